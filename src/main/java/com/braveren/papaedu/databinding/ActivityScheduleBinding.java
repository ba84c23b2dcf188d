/*
 * Gives typed access to the activity_schedule layout: a LinearLayout root, a nested navigation-bar
 * binding and a FrameLayout. Both inflate overloads inflate the layout and pass the root to bind.
 * bind checks nav_bar first and then schedule_fl, and throws with the name of the first missing
 * id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the nav_bar view rather than the view itself.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FrameLayout scheduleFl;

  private ActivityScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull FrameLayout scheduleFl) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.scheduleFl = scheduleFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Adding the root afterwards keeps the parent's layout params
    // while bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Built only after the null check, so NavBarLayoutBinding.bind is handed an existing view. A
      // missing schedule_fl still throws after this step.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.schedule_fl;
      FrameLayout scheduleFl = rootView.findViewById(id);
      if (scheduleFl == null) {
        break missingId;
      }

      return new ActivityScheduleBinding((LinearLayout) rootView, binding_navBar, scheduleFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
