/*
 * Binds fragment_study_new, whose root is a DrawerLayout, to eight child views: an AppBarLayout
 * with a CollapsingToolbarLayout, a SlidingTabLayout and a ViewPager, a TextView, an ImageView, a
 * FrameLayout and a SmartRefreshLayout. inflate creates the tree and calls bind. bind looks up
 * each ID in a set order and builds the instance only when all eight are present. Fields are final
 * and public, so callers read them directly and the references never change after creation.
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

public final class FragmentStudyNewBinding implements ViewBinding {
  /**
   * Held apart from the children so getRoot can return the DrawerLayout type itself; it is the
   * same object that was passed to bind.
   */
  @NonNull
  private final DrawerLayout rootLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SlidingTabLayout myCourseSl;

  @NonNull
  public final ViewPager myCourseVp;

  @NonNull
  public final TextView myExpireCourseTv;

  @NonNull
  public final FrameLayout scheduleLiveFl;

  @NonNull
  public final AppBarLayout studyAppBar;

  @NonNull
  public final ImageView studyExpandIv;

  @NonNull
  public final SmartRefreshLayout studySl;

  private FragmentStudyNewBinding(@NonNull DrawerLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SlidingTabLayout myCourseSl, @NonNull ViewPager myCourseVp,
      @NonNull TextView myExpireCourseTv, @NonNull FrameLayout scheduleLiveFl,
      @NonNull AppBarLayout studyAppBar, @NonNull ImageView studyExpandIv,
      @NonNull SmartRefreshLayout studySl) {
    this.rootLayout = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.myCourseSl = myCourseSl;
    this.myCourseVp = myCourseVp;
    this.myExpireCourseTv = myExpireCourseTv;
    this.scheduleLiveFl = scheduleLiveFl;
    this.studyAppBar = studyAppBar;
    this.studyExpandIv = studyExpandIv;
    this.studySl = studySl;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentStudyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the explicit addView below
    // leaves attachment under the flag's control.
    View root = inflater.inflate(R.layout.fragment_study_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Eight lookups follow, each guarded the same way. The order matters only for reporting: the
    // first missing ID is the one named, and the rest are never checked.
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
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

      id = R.id.schedule_live_fl;
      FrameLayout scheduleLiveFl = rootView.findViewById(id);
      if (scheduleLiveFl == null) {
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

      id = R.id.study_sl;
      SmartRefreshLayout studySl = rootView.findViewById(id);
      if (studySl == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the root cast throws ClassCastException if the
      // layout root is not a DrawerLayout.
      return new FragmentStudyNewBinding((DrawerLayout) rootView, collapsingToolbarLayout,
          myCourseSl, myCourseVp, myExpireCourseTv, scheduleLiveFl, studyAppBar, studyExpandIv,
          studySl);
    }
    // Worked case: if every view through study_expand_iv exists but study_sl is absent, id still
    // holds R.id.study_sl and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
