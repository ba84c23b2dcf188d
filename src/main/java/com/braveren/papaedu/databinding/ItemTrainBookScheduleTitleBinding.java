/*
 * Wraps the item_train_book_schedule_title layout: a FrameLayout root holding two TextViews,
 * leftTitleTv and topTitleTv. inflate builds the tree and calls bind, which checks both ids in
 * order and stops at the first missing one. Only a fully resolved set reaches the private
 * constructor.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemTrainBookScheduleTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftTitleTv;

  @NonNull
  public final TextView topTitleTv;

  private ItemTrainBookScheduleTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView leftTitleTv, @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.leftTitleTv = leftTitleTv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainBookScheduleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainBookScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true flag then adds the root by hand and needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_train_book_schedule_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainBookScheduleTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // left_title_tv is checked before top_title_tv, so if both are absent only left_title_tv is
    // named.
    missingId: {
      id = R.id.left_title_tv;
      TextView leftTitleTv = (TextView) rootView.findViewById(id);
      if (leftTitleTv == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = (TextView) rootView.findViewById(id);
      if (topTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemTrainBookScheduleTitleBinding((FrameLayout) rootView, leftTitleTv,
          topTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
