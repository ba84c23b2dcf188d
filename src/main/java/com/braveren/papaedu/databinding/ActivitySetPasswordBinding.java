/*
 * Gives typed access to the nine required children of the activity_set_password layout under its
 * ConstraintLayout root: four TextViews, two ImageViews, one EditText, one LinearLayout and one
 * plain View. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up each child once, in a fixed order, and builds the object only when all nine are found.
 * Otherwise it throws a NullPointerException that names the first missing id, so a returned
 * binding never holds a null view.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Kept as a plain View, so any widget type carrying the line id passes the check in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView passwordClearIv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final LinearLayout passwordLl;

  @NonNull
  public final ImageView passwordVisibleIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tv;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * has returned non-null.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull View line, @NonNull TextView okTv, @NonNull ImageView passwordClearIv,
      @NonNull EditText passwordEt, @NonNull LinearLayout passwordLl,
      @NonNull ImageView passwordVisibleIv, @NonNull TextView titleTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.line = line;
    this.okTv = okTv;
    this.passwordClearIv = passwordClearIv;
    this.passwordEt = passwordEt;
    this.passwordLl = passwordLl;
    this.passwordVisibleIv = passwordVisibleIv;
    this.titleTv = titleTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater derive layout params from parent,
    // but returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break carries the id of the view just found
      // missing; if several are absent, only the first in this order is reported (cancel_tv before
      // line, and so on).
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(R.id.ok_tv);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.password_clear_iv;
      ImageView passwordClearIv = rootView.findViewById(R.id.password_clear_iv);
      if (passwordClearIv == null) {
        break missingId;
      }

      id = R.id.password_et;
      // The EditText is matched by type only at assignment; a view of another class under
      // password_et would fail with ClassCastException here, not with the missing-id message.
      EditText passwordEt = rootView.findViewById(R.id.password_et);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_ll;
      LinearLayout passwordLl = rootView.findViewById(R.id.password_ll);
      if (passwordLl == null) {
        break missingId;
      }

      id = R.id.password_visible_iv;
      ImageView passwordVisibleIv = rootView.findViewById(R.id.password_visible_iv);
      if (passwordVisibleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the type getRoot returns.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, cancelTv, line, okTv,
          passwordClearIv, passwordEt, passwordLl, passwordVisibleIv, titleTv, tv);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so a missing
    // password_et is reported by that name instead of by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
