/*
 * Gives typed access to the pop_tip_edit layout: a LinearLayout root with an EditText and four
 * TextViews. bind finds the five views by id in a fixed order, and the constructor stores them
 * under field names that differ from their ids. Both inflate overloads end in bind.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopTipEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are named after the ids and fields are not: pop_cancel_tv to cancelText,
   * pop_content_et to contentEdit, pop_ok_tv to okText, pop_tip_tv to tipText and pop_title_tv to
   * titleText.
   */
  private PopTipEditBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancelTv,
      @NonNull EditText popContentEt, @NonNull TextView popOkTv, @NonNull TextView popTipTv,
      @NonNull TextView popTitleTv) {
    this.rootView = rootView;
    this.cancelText = popCancelTv;
    this.contentEdit = popContentEt;
    this.okText = popOkTv;
    this.tipText = popTipTv;
    this.titleText = popTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_tip_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_cancel_tv;
      TextView popCancelTv = (TextView) rootView.findViewById(id);
      if (popCancelTv == null) {
        break missingId;
      }

      id = R.id.pop_content_et;
      // contentEdit is the only EditText; a non-null view of another type under pop_content_et
      // throws ClassCastException here rather than reaching the missing-id exception.
      EditText popContentEt = (EditText) rootView.findViewById(id);
      if (popContentEt == null) {
        break missingId;
      }

      id = R.id.pop_ok_tv;
      TextView popOkTv = (TextView) rootView.findViewById(id);
      if (popOkTv == null) {
        break missingId;
      }

      id = R.id.pop_tip_tv;
      TextView popTipTv = (TextView) rootView.findViewById(id);
      if (popTipTv == null) {
        break missingId;
      }

      id = R.id.pop_title_tv;
      TextView popTitleTv = (TextView) rootView.findViewById(id);
      if (popTitleTv == null) {
        break missingId;
      }

      return new PopTipEditBinding((LinearLayout) rootView, popCancelTv, popContentEt, popOkTv,
          popTipTv, popTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
