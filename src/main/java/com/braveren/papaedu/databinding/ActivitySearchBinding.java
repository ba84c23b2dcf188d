/*
 * Gives typed access to the views of the activity_search layout under a LinearLayout root: a
 * search field with back and cancel controls, and three RecyclerView lists along with layouts,
 * texts and images. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up eleven children by id in a fixed order and throws a NullPointerException naming the
 * first one missing. Only bind calls the private constructor, so no field of a returned binding is
 * left unset.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBarIv;

  @NonNull
  public final TextView searchCancelTv;

  /**
   * An EditText, so bind casts the search_et view to it. A plain TextView with that id throws
   * ClassCastException.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchHistoryDeleteIv;

  /**
   * Typed RelativeLayout, so the view under search_history_ll must be a RelativeLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout searchHistoryLl;

  @NonNull
  public final RecyclerView searchHistoryRv;

  @NonNull
  public final TextView searchHistoryTitleTv;

  @NonNull
  public final LinearLayout searchLabelLl;

  @NonNull
  public final RecyclerView searchLabelRv;

  @NonNull
  public final LinearLayout searchResultLl;

  @NonNull
  public final RecyclerView searchResultRv;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBarIv,
      @NonNull TextView searchCancelTv, @NonNull EditText searchEt,
      @NonNull ImageView searchHistoryDeleteIv, @NonNull RelativeLayout searchHistoryLl,
      @NonNull RecyclerView searchHistoryRv, @NonNull TextView searchHistoryTitleTv,
      @NonNull LinearLayout searchLabelLl, @NonNull RecyclerView searchLabelRv,
      @NonNull LinearLayout searchResultLl, @NonNull RecyclerView searchResultRv) {
    this.rootView = rootView;
    this.backBarIv = backBarIv;
    this.searchCancelTv = searchCancelTv;
    this.searchEt = searchEt;
    this.searchHistoryDeleteIv = searchHistoryDeleteIv;
    this.searchHistoryLl = searchHistoryLl;
    this.searchHistoryRv = searchHistoryRv;
    this.searchHistoryTitleTv = searchHistoryTitleTv;
    this.searchLabelLl = searchLabelLl;
    this.searchLabelRv = searchLabelRv;
    this.searchResultLl = searchResultLl;
    this.searchResultRv = searchResultRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, giving an unattached root with no layout params from a container.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root. The root is added to
    // parent below only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. If back_bar_iv and search_cancel_tv resolve but search_et does
   * not, id holds search_et at the break and search_history_delete_iv onward is never searched.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_bar_iv;
      ImageView backBarIv = rootView.findViewById(id);
      if (backBarIv == null) {
        break missingId;
      }

      id = R.id.search_cancel_tv;
      TextView searchCancelTv = rootView.findViewById(id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_history_delete_iv;
      ImageView searchHistoryDeleteIv = rootView.findViewById(id);
      if (searchHistoryDeleteIv == null) {
        break missingId;
      }

      id = R.id.search_history_ll;
      RelativeLayout searchHistoryLl = rootView.findViewById(id);
      if (searchHistoryLl == null) {
        break missingId;
      }

      id = R.id.search_history_rv;
      RecyclerView searchHistoryRv = rootView.findViewById(id);
      if (searchHistoryRv == null) {
        break missingId;
      }

      id = R.id.search_history_title_tv;
      TextView searchHistoryTitleTv = rootView.findViewById(id);
      if (searchHistoryTitleTv == null) {
        break missingId;
      }

      id = R.id.search_label_ll;
      LinearLayout searchLabelLl = rootView.findViewById(id);
      if (searchLabelLl == null) {
        break missingId;
      }

      id = R.id.search_label_rv;
      RecyclerView searchLabelRv = rootView.findViewById(id);
      if (searchLabelRv == null) {
        break missingId;
      }

      id = R.id.search_result_ll;
      LinearLayout searchResultLl = rootView.findViewById(id);
      if (searchResultLl == null) {
        break missingId;
      }

      id = R.id.search_result_rv;
      RecyclerView searchResultRv = rootView.findViewById(id);
      if (searchResultRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ActivitySearchBinding((LinearLayout) rootView, backBarIv, searchCancelTv,
          searchEt, searchHistoryDeleteIv, searchHistoryLl, searchHistoryRv, searchHistoryTitleTv,
          searchLabelLl, searchLabelRv, searchResultLl, searchResultRv);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
