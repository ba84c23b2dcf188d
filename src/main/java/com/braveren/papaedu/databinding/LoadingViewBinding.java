/*
 * Holds typed references to the two child views of the loading_view layout, a TextView and a
 * ProgressBar under a LinearLayout root. Both inflate overloads create the layout and hand its
 * root to bind. Bind looks up each child by id, so every instance passes bind's checks.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTipTv;

  @NonNull
  public final ProgressBar pbHeadView;

  private LoadingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingTipTv,
      @NonNull ProgressBar pbHeadView) {
    this.rootView = rootView;
    this.loadingTipTv = loadingTipTv;
    this.pbHeadView = pbHeadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent.
    // Attaching is done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loading_tip_tv;
      TextView loadingTipTv = rootView.findViewById(id);
      if (loadingTipTv == null) {
        break missingId;
      }

      id = R.id.pb_head_view;
      ProgressBar pbHeadView = rootView.findViewById(id);
      if (pbHeadView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; binding a view of another class throws
      // ClassCastException instead of returning.
      return new LoadingViewBinding((LinearLayout) rootView, loadingTipTv, pbHeadView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
