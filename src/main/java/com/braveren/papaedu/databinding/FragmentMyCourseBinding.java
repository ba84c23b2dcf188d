/*
 * Binds the fragment_my_course layout, whose root is a DrawerLayout. Typed fields cover a
 * collapsing app bar, a refresh container, a tab strip with its pager, and a few smaller views.
 * Both inflate overloads build the tree and end in bind. bind resolves eight ids in sequence,
 * builds the binding once each is found, and otherwise throws a NullPointerException naming the
 * first id whose lookup came back null. getRoot returns the DrawerLayout given to bind.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyCourseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  /**
   * Looked up from R.id.collapsing_toolbar_layout.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SmartRefreshLayout courseRefresh;

  /**
   * Looked up from R.id.my_course_sl.
   */
  @NonNull
  public final SlidingTabLayout myCourseSl;

  /**
   * Looked up from R.id.my_course_vp.
   */
  @NonNull
  public final ViewPager myCourseVp;

  @NonNull
  public final TextView myExpireCourseTv;

  /**
   * Looked up from R.id.schedule_fl; the field is a container for other views.
   */
  @NonNull
  public final FrameLayout scheduleFl;

  @NonNull
  public final AppBarLayout studyAppBar;

  @NonNull
  public final ImageView studyExpandIv;

  private FragmentMyCourseBinding(@NonNull DrawerLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SmartRefreshLayout courseRefresh, @NonNull SlidingTabLayout myCourseSl,
      @NonNull ViewPager myCourseVp, @NonNull TextView myExpireCourseTv,
      @NonNull FrameLayout scheduleFl, @NonNull AppBarLayout studyAppBar,
      @NonNull ImageView studyExpandIv) {
    this.root = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.courseRefresh = courseRefresh;
    this.myCourseSl = myCourseSl;
    this.myCourseVp = myCourseVp;
    this.myExpireCourseTv = myExpireCourseTv;
    this.scheduleFl = scheduleFl;
    this.studyAppBar = studyAppBar;
    this.studyExpandIv = studyExpandIv;
  }

  /**
   * Returns the root typed as DrawerLayout rather than View, so callers can use drawer methods
   * without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the drawer root itself, not the parent,
    // while the parent still informs layout params.
    View root = inflater.inflate(R.layout.fragment_my_course, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so the two arguments must be
      // consistent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCourseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is collapsing_toolbar_layout, course_refresh, my_course_sl, my_course_vp,
    // my_expire_course_tv, schedule_fl, study_app_bar, study_expand_iv; if my_course_vp and
    // study_app_bar are both missing, my_course_vp is reported.
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.course_refresh;
      SmartRefreshLayout courseRefresh = rootView.findViewById(id);
      if (courseRefresh == null) {
        break missingId;
      }

      id = R.id.my_course_sl;
      SlidingTabLayout myCourseSl = rootView.findViewById(id);
      if (myCourseSl == null) {
        break missingId;
      }

      id = R.id.my_course_vp;
      ViewPager myCourseVp = rootView.findViewById(id);
      if (myCourseVp == null) {
        break missingId;
      }

      id = R.id.my_expire_course_tv;
      TextView myExpireCourseTv = rootView.findViewById(id);
      if (myExpireCourseTv == null) {
        break missingId;
      }

      id = R.id.schedule_fl;
      FrameLayout scheduleFl = rootView.findViewById(id);
      if (scheduleFl == null) {
        break missingId;
      }

      id = R.id.study_app_bar;
      AppBarLayout studyAppBar = rootView.findViewById(id);
      if (studyAppBar == null) {
        break missingId;
      }

      id = R.id.study_expand_iv;
      ImageView studyExpandIv = rootView.findViewById(id);
      if (studyExpandIv == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a DrawerLayout or this cast
      // throws ClassCastException.
      return new FragmentMyCourseBinding((DrawerLayout) rootView, collapsingToolbarLayout,
          courseRefresh, myCourseSl, myCourseVp, myExpireCourseTv, scheduleFl, studyAppBar,
          studyExpandIv);
    }
    // The qualified package:type/entry name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
