/*
 * Holds typed references to the views of home_list_grid_item: a LinearLayout root, a
 * RoundImageView and a TextView. Both inflate overloads end in bind, which finds the two children
 * by ID and passes them to the private constructor.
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
import com.braveren.papaedu.view.RoundImageView;

public final class HomeListGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView gridTeacherIconIv;

  @NonNull
  public final TextView gridTeacherNameTv;

  private HomeListGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView gridTeacherIconIv, @NonNull TextView gridTeacherNameTv) {
    this.rootView = rootView;
    this.gridTeacherIconIv = gridTeacherIconIv;
    this.gridTeacherNameTv = gridTeacherNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; addView below does the attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_list_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If both children are missing, grid_teacher_icon_iv is the ID reported, since it is looked up
    // first.
    missingId: {
      id = R.id.grid_teacher_icon_iv;
      RoundImageView gridTeacherIconIv = rootView.findViewById(id);
      if (gridTeacherIconIv == null) {
        break missingId;
      }

      id = R.id.grid_teacher_name_tv;
      TextView gridTeacherNameTv = rootView.findViewById(id);
      if (gridTeacherNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HomeListGridItemBinding((LinearLayout) rootView, gridTeacherIconIv,
          gridTeacherNameTv);
    }
    // getResourceName gives a readable name such as package:id/grid_teacher_name_tv for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
