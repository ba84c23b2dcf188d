/*
 * Inflates activity_edit_name and keeps its edit field and confirm text view as final fields. bind
 * resolves both by id under the root and fails fast on the first one that is absent.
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

public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNameEt;

  @NonNull
  public final TextView editOkTv;

  private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText editNameEt,
      @NonNull TextView editOkTv) {
    this.rootView = rootView;
    this.editNameEt = editNameEt;
    this.editOkTv = editOkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; attaching is left to the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // If edit_name_et is missing, edit_ok_tv is never looked up and the error names edit_name_et.
    missingId: {
      id = R.id.edit_name_et;
      EditText editNameEt = rootView.findViewById(id);
      if (editNameEt == null) {
        break missingId;
      }

      id = R.id.edit_ok_tv;
      TextView editOkTv = rootView.findViewById(id);
      if (editOkTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditNameBinding((LinearLayout) rootView, editNameEt, editOkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
