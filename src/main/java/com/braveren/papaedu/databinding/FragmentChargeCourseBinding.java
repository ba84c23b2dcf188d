/*
 * Binds the fragment_charge_course layout: a LinearLayout root holding a SlidingTabLayout and a
 * ViewPager. The inflate overloads create the tree and delegate to bind, which callers can also
 * use on an existing view. bind checks course_tab and then course_vp. It returns a binding only
 * when both exist and otherwise throws, naming the first absent id.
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

public final class FragmentChargeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout courseTab;

  @NonNull
  public final ViewPager courseVp;

  private FragmentChargeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout courseTab, @NonNull ViewPager courseVp) {
    this.rootView = rootView;
    this.courseTab = courseTab;
    this.courseVp = courseVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; addView below does the attaching, so passing true
    // for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charge_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.course_tab;
      SlidingTabLayout courseTab = rootView.findViewById(id);
      if (courseTab == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so if course_tab is found but course_vp is not, the
      // exception reports course_vp rather than course_tab.
      id = R.id.course_vp;
      ViewPager courseVp = rootView.findViewById(id);
      if (courseVp == null) {
        break missingId;
      }

      // The cast requires the LinearLayout root of this layout.
      return new FragmentChargeCourseBinding((LinearLayout) rootView, courseTab, courseVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
