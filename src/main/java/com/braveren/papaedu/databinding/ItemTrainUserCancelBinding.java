/*
 * Holds the six text views of the item_train_user_cancel layout, whose root is a ConstraintLayout.
 * Either inflate overload creates the layout and delegates to bind. bind finds each view by ID in
 * a fixed order, stops at the first one absent, and otherwise builds an instance that keeps these
 * references for as long as the binding lives. bind also accepts a view inflated elsewhere,
 * provided its root is a ConstraintLayout and it contains every required ID.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemTrainUserCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTimeTitleTv;

  @NonNull
  public final TextView cancelTimeTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemTrainUserCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTimeTitleTv, @NonNull TextView cancelTimeTv,
      @NonNull TextView statusTv, @NonNull TextView timeTitleTv, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTimeTitleTv = cancelTimeTitleTv;
    this.cancelTimeTv = cancelTimeTv;
    this.statusTv = statusTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainUserCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are generated for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainUserCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Inflating with attach false
    // returns the item root instead of the parent, and attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_train_user_cancel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainUserCancelBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, throws with that view's resource name.
    int id;
    // The lookup order is cancel_time_title_tv, cancel_time_tv, status_tv, time_title_tv, time_tv,
    // then title_tv. Because id is overwritten before each search, a tree lacking both status_tv
    // and time_tv reports only status_tv.
    missingId: {
      id = R.id.cancel_time_title_tv;
      TextView cancelTimeTitleTv = rootView.findViewById(id);
      if (cancelTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.cancel_time_tv;
      TextView cancelTimeTv = rootView.findViewById(id);
      if (cancelTimeTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = rootView.findViewById(id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view error, if every ID is present but the
      // root is not a ConstraintLayout.
      return new ItemTrainUserCancelBinding((ConstraintLayout) rootView, cancelTimeTitleTv,
          cancelTimeTv, statusTv, timeTitleTv, timeTv, titleTv);
    }
    // getResourceName gives the full package:type/entry form of the ID, which makes the exception
    // message identify the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
