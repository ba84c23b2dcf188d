/*
 * Binds the fragment_score_tab layout: a FrameLayout root holding a blank-page view, a content
 * LinearLayout, a SlidingTabLayout and a ViewPager. bind looks the four children up in a fixed
 * order, stops at the first missing one and reports its resource name. The blank-page child is not
 * kept as a raw view but wrapped in its own BlankPageLayoutBinding, so callers reach its inner
 * views through that nested object.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

public final class FragmentScoreTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlankPageLayoutBinding blankPageView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final SlidingTabLayout excellentCourseSl;

  @NonNull
  public final ViewPager excellentCourseVp;

  private FragmentScoreTabBinding(@NonNull FrameLayout rootView,
      @NonNull BlankPageLayoutBinding blankPageView, @NonNull LinearLayout contentLl,
      @NonNull SlidingTabLayout excellentCourseSl, @NonNull ViewPager excellentCourseVp) {
    this.rootView = rootView;
    this.blankPageView = blankPageView;
    this.contentLl = contentLl;
    this.excellentCourseSl = excellentCourseSl;
    this.excellentCourseVp = excellentCourseVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false applies the parent's layout parameters
    // without attaching; the addView below attaches at most once.
    View root = inflater.inflate(R.layout.fragment_score_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blank_page_view;
      View blankPageView = rootView.findViewById(id);
      if (blankPageView == null) {
        break missingId;
      }
      // The nested binding is created before content_ll is checked, so it runs even when a later
      // lookup fails and this method throws.
      BlankPageLayoutBinding binding_blankPageView = BlankPageLayoutBinding.bind(blankPageView);

      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.excellent_course_sl;
      SlidingTabLayout excellentCourseSl = rootView.findViewById(id);
      if (excellentCourseSl == null) {
        break missingId;
      }

      id = R.id.excellent_course_vp;
      ViewPager excellentCourseVp = rootView.findViewById(id);
      if (excellentCourseVp == null) {
        break missingId;
      }

      // All four references are non-null at this point; the root must be a FrameLayout for the
      // cast to succeed.
      return new FragmentScoreTabBinding((FrameLayout) rootView, binding_blankPageView, contentLl,
          excellentCourseSl, excellentCourseVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
