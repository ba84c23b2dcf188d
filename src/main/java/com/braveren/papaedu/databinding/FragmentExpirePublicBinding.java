/*
 * Binds the fragment_expire_public layout, a LinearLayout root, to a SlidingTabLayout from the
 * flyco library and a support ViewPager. Inflation feeds bind, which checks course_tab and then
 * course_vp. It throws naming whichever view is found missing first.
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

public final class FragmentExpirePublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout courseTab;

  @NonNull
  public final ViewPager courseVp;

  private FragmentExpirePublicBinding(@NonNull LinearLayout rootView,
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
  public static FragmentExpirePublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpirePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; attachToParent is applied through addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_expire_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirePublicBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    missingId: {
      // Checked before course_vp, so if both are missing the message names only course_tab.
      SlidingTabLayout courseTab = rootView.findViewById(R.id.course_tab);
      if (courseTab == null) {
        id = R.id.course_tab;
        break missingId;
      }
      ViewPager courseVp = rootView.findViewById(R.id.course_vp);
      if (courseVp == null) {
        id = R.id.course_vp;
        break missingId;
      }
      // Both views are non-null here; a root that is not a LinearLayout fails at the cast.
      return new FragmentExpirePublicBinding((LinearLayout) rootView, courseTab, courseVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
