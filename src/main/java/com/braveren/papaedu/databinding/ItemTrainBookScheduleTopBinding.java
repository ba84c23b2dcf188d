/*
 * Wraps the item_train_book_schedule_top layout: inflate builds its FrameLayout root and bind
 * finds the one TextView, topTv. The result holds that reference so callers can fill the cell
 * directly.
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

public final class ItemTrainBookScheduleTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView topTv;

  private ItemTrainBookScheduleTopBinding(@NonNull FrameLayout rootView, @NonNull TextView topTv) {
    this.rootView = rootView;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainBookScheduleTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainBookScheduleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.item_train_book_schedule_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainBookScheduleTopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only top_tv is required; any failure here always reports that id.
    missingId: {
      id = R.id.top_tv;
      TextView topTv = (TextView) rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemTrainBookScheduleTopBinding((FrameLayout) rootView, topTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
