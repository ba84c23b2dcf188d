/*
 * Turns the layout R.layout.activity_change_password into a typed holder for two EditTexts, two
 * ImageViews and a TextView. inflate builds the views, and bind finds each child by id in a fixed
 * order. bind throws on the first child it cannot find and names that child, so a returned binding
 * always has all five set. The root must be a LinearLayout, since bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four input-related fields are independent references. Nothing here connects an ImageView
   * to an EditText; any such wiring is left to the caller.
   */
  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final ImageView newVisibleIv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final EditText oldPasswordEt;

  @NonNull
  public final ImageView oldVisibleIv;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText newPasswordEt, @NonNull ImageView newVisibleIv, @NonNull TextView okTv,
      @NonNull EditText oldPasswordEt, @NonNull ImageView oldVisibleIv) {
    this.rootView = rootView;
    this.newPasswordEt = newPasswordEt;
    this.newVisibleIv = newVisibleIv;
    this.okTv = okTv;
    this.oldPasswordEt = oldPasswordEt;
    this.oldVisibleIv = oldVisibleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The new_* views are searched before the old_* ones, so if both are absent the error names
    // new_password_et.
    missingId: {
      id = R.id.new_password_et;
      EditText newPasswordEt = (EditText) rootView.findViewById(id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.new_visible_iv;
      ImageView newVisibleIv = (ImageView) rootView.findViewById(id);
      if (newVisibleIv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = (TextView) rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.old_password_et;
      EditText oldPasswordEt = (EditText) rootView.findViewById(id);
      if (oldPasswordEt == null) {
        break missingId;
      }

      id = R.id.old_visible_iv;
      ImageView oldVisibleIv = (ImageView) rootView.findViewById(id);
      if (oldVisibleIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrongly typed root
      // fails here rather than earlier.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, newPasswordEt, newVisibleIv,
          okTv, oldPasswordEt, oldVisibleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
