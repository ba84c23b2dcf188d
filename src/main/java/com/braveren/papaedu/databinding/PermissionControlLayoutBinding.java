/*
 * Binds a permission-control layout: a RelativeLayout root containing one TextView used as a close
 * button. Both inflate overloads reach bind, which requires that TextView and throws naming its id
 * when it is missing.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PermissionControlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeApplyButton;

  private PermissionControlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeApplyBtn) {
    this.rootView = rootView;
    this.closeApplyButton = closeApplyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's own view; parent only provides
    // layout params. Attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionControlLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The single required child; its id is the one any failure reports.
      id = R.id.close_apply_btn;
      TextView closeApplyBtn = rootView.findViewById(id);
      if (closeApplyBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PermissionControlLayoutBinding((RelativeLayout) rootView, closeApplyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
