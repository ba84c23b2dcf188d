/*
 * Binds the activity_radio_down_all layout and exposes a close TextView, a RecyclerView, an inner
 * LinearLayout and two more TextViews. inflate builds the tree and calls bind. bind checks the
 * five IDs in a fixed order, throws naming the first one not found, and otherwise constructs the
 * binding. It uses the same IDs and field types as ActivityRadioDownloadAllBinding but inflates a
 * different layout resource.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityRadioDownAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RecyclerView downloadListRv;

  /**
   * This LinearLayout is a child found by ID download_ll. It is distinct from the root, which is
   * also a LinearLayout.
   */
  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final TextView selectNumTv;

  private ActivityRadioDownAllBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
      @NonNull RecyclerView downloadListRv, @NonNull LinearLayout downloadLl,
      @NonNull TextView selectAllTv, @NonNull TextView selectNumTv) {
    this.root = rootView;
    this.closeTv = closeTv;
    this.downloadListRv = downloadListRv;
    this.downloadLl = downloadLl;
    this.selectAllTv = selectAllTv;
    this.selectNumTv = selectNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRadioDownAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioDownAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_radio_down_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioDownAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Checks run close_tv, download_list_rv, download_ll, select_all_tv, select_num_tv. Example:
    // if both download_ll and select_num_tv are missing, only download_ll is reported, because the
    // first break ends the block.
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.download_list_rv;
      RecyclerView downloadListRv = rootView.findViewById(id);
      if (downloadListRv == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = rootView.findViewById(id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.select_all_tv;
      TextView selectAllTv = rootView.findViewById(id);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.select_num_tv;
      TextView selectNumTv = rootView.findViewById(id);
      if (selectNumTv == null) {
        break missingId;
      }

      // Reached only when all five views exist. A root other than LinearLayout fails the cast with
      // ClassCastException.
      return new ActivityRadioDownAllBinding((LinearLayout) rootView, closeTv, downloadListRv,
          downloadLl, selectAllTv, selectNumTv);
    }
    // id keeps the value from the failed check, so the message names exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
