/*
 * Holds the material_rv list and the nav_bar subtree of the activity_course_material layout. bind
 * checks both in that order and wraps nav_bar in a NavBarLayoutBinding. If either is missing, it
 * throws a NullPointerException naming the first missing ID instead of building a partial holder.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

@SuppressWarnings("ALL")
public final class ActivityCourseMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView materialRv;

  /**
   * Nested binding over the nav_bar child; its inner fields come from NavBarLayoutBinding.bind.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivityCourseMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView materialRv, @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.materialRv = materialRv;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_material, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // If material_rv is missing, nav_bar is never looked up and the message names material_rv.
    missingId: {
      id = R.id.material_rv;
      RecyclerView materialRv = rootView.findViewById(id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityCourseMaterialBinding((LinearLayout) rootView, materialRv, binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
