/*
 * Binds the activity_expire_course layout to a SlidingTabLayout, a ViewPager and an included nav
 * bar, all read from a LinearLayout root. bindView checks course_tab, course_vp and nav_bar in
 * that order, wraps nav_bar in NavBarLayoutBinding, and throws naming the first absent id. The
 * inflate overloads only create the tree and call bindView.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

public final class ActivityExpireCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tab strip and pager are only stored here; this binding does not connect courseTab to
   * courseVp.
   */
  @NonNull
  public final SlidingTabLayout courseTab;

  @NonNull
  public final ViewPager courseVp;

  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivityExpireCourseBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout courseTab, @NonNull ViewPager courseVp,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.courseTab = courseTab;
    this.courseVp = courseVp;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpireCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpireCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. When attachToParent is true, the root is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_expire_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityExpireCourseBinding bindView(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.course_tab;
      SlidingTabLayout courseTab = rootView.findViewById(id);
      if (courseTab == null) {
        break missingId;
      }

      id = R.id.course_vp;
      ViewPager courseVp = rootView.findViewById(id);
      if (courseVp == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      return new ActivityExpireCourseBinding((LinearLayout) rootView, courseTab, courseVp,
          binding_navBar);
    }
    // Runs only after a break, turning id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
