/*
 * Turns the layout R.layout.activity_change_choose into a typed holder for a FrameLayout, a
 * TextView and the nav bar. inflate builds the views, and bind looks each child up by id in a
 * fixed order. The nav bar is an included sub-layout, so bind wraps it with NavBarLayoutBinding
 * and stores that binding instead of the raw view. A missing child makes bind throw with that
 * child's resource name.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityChangeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout changeFl;

  @NonNull
  public final TextView confirmChangeTv;

  /**
   * This is a nested binding, so callers reach the nav bar's children through navBar rather than
   * by searching the root.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivityChangeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout changeFl, @NonNull TextView confirmChangeTv,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.changeFl = changeFl;
    this.confirmChangeTv = confirmChangeTv;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // attaching it. The attach happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_change_choose, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.change_fl;
      FrameLayout changeFl = (FrameLayout) rootView.findViewById(id);
      if (changeFl == null) {
        break missingId;
      }

      id = R.id.confirm_change_tv;
      TextView confirmChangeTv = (TextView) rootView.findViewById(id);
      if (confirmChangeTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // This line runs only after nav_bar was found, so NavBarLayoutBinding.bind never receives
      // null from here.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      return new ActivityChangeChooseBinding((LinearLayout) rootView, changeFl, confirmChangeTv,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
