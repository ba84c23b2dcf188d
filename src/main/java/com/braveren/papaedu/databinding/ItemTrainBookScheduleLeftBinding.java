/*
 * Wraps the item_train_book_schedule_left layout: inflate builds its FrameLayout root and bind
 * finds the single TextView leftTv. Callers set that cell's text through the field without
 * searching the tree again.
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

public final class ItemTrainBookScheduleLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftTv;

  private ItemTrainBookScheduleLeftBinding(@NonNull FrameLayout rootView,
      @NonNull TextView leftTv) {
    this.rootView = rootView;
    this.leftTv = leftTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainBookScheduleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainBookScheduleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_train_book_schedule_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainBookScheduleLeftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only left_tv is required, so any failure always names that id.
    missingId: {
      id = R.id.left_tv;
      TextView leftTv = (TextView) rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemTrainBookScheduleLeftBinding((FrameLayout) rootView, leftTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
