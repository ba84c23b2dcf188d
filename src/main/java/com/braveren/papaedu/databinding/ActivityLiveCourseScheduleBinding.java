/*
 * Binds the live course schedule screen: a LinearLayout root holding three included layouts and a
 * schedule FrameLayout. bind finds each included layout's root view by its id in rootView, then
 * hands it to that layout's own binding class, which binds the views inside it. The nested
 * bindings are kept as fields, so callers reach inner views through blankPageLayout, courseInfo
 * and navBar. The FrameLayout is stored directly.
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

public final class ActivityLiveCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under blank_page_layout rather than being a view itself; its getRoot
   * gives the included view.
   */
  @NonNull
  public final BlankPageLayoutBinding blankPageLayout;

  @NonNull
  public final ItemMyPersonalCourseListBinding courseInfo;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FrameLayout scheduleFl;

  private ActivityLiveCourseScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull BlankPageLayoutBinding blankPageLayout,
      @NonNull ItemMyPersonalCourseListBinding courseInfo, @NonNull NavBarLayoutBinding navBar,
      @NonNull FrameLayout scheduleFl) {
    this.rootView = rootView;
    this.blankPageLayout = blankPageLayout;
    this.courseInfo = courseInfo;
    this.navBar = navBar;
    this.scheduleFl = scheduleFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_live_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCourseScheduleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // The null check comes before each nested bind, so a missing include is reported by this
    // method with its own id. Once the include is found, the nested bind does its own lookups.
    missingId: {
      id = R.id.blank_page_layout;
      View blankPageLayout = rootView.findViewById(R.id.blank_page_layout);
      if (blankPageLayout == null) {
        break missingId;
      }
      BlankPageLayoutBinding blankPageLayoutBinding = BlankPageLayoutBinding.bind(blankPageLayout);

      id = R.id.course_info;
      View courseInfo = rootView.findViewById(R.id.course_info);
      if (courseInfo == null) {
        break missingId;
      }
      ItemMyPersonalCourseListBinding itemMyPersonalCourseListBinding = ItemMyPersonalCourseListBinding.bind(courseInfo);

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(R.id.nav_bar);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding navBarLayoutBinding = NavBarLayoutBinding.bind(navBar);

      id = R.id.schedule_fl;
      FrameLayout scheduleFl = rootView.findViewById(R.id.schedule_fl);
      if (scheduleFl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException; the nested
      // bindings are passed in place of their raw views.
      return new ActivityLiveCourseScheduleBinding((LinearLayout) rootView, blankPageLayoutBinding,
          itemMyPersonalCourseListBinding, navBarLayoutBinding, scheduleFl);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
