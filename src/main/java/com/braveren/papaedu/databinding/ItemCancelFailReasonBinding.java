/*
 * Wraps the item_cancel_fail_reason layout, a LinearLayout root with two TextViews, and checks
 * both when binding. Both inflate overloads route through bind, so a layout lacking either view
 * fails at once with that view's resource name in the message.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemCancelFailReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView titleTv;

  private ItemCancelFailReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView reasonTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.reasonTv = reasonTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelFailReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelFailReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the value returned and passed to
    // bind is always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.item_cancel_fail_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelFailReasonBinding bind(@NonNull View rootView) {
    int id;
    // reason_tv is checked before title_tv, so when both are absent the message names reason_tv.
    missingId: {
      TextView reasonTv = rootView.findViewById(R.id.reason_tv);
      if (reasonTv == null) {
        id = R.id.reason_tv;
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCancelFailReasonBinding((LinearLayout) rootView, reasonTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
