/*
 * Binds the fragment_excellent_course layout, a LinearLayout root, to a SmartRefreshLayout, a
 * RecyclerView and a nested ClassFilterLayoutBinding for the included filter layout. Inflation
 * goes through bind, which finds views in order and throws for the first missing id. The filter
 * view goes to ClassFilterLayoutBinding.bind only after the other two views are found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentExcellentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout courseSl;

  @NonNull
  public final RecyclerView excellentCourseRv;

  /**
   * Wraps the view found under filter_layout in its own binding instead of exposing it as a raw
   * view.
   */
  @NonNull
  public final ClassFilterLayoutBinding filterLayout;

  private FragmentExcellentCourseBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout courseSl, @NonNull RecyclerView excellentCourseRv,
      @NonNull ClassFilterLayoutBinding filterLayout) {
    this.rootView = rootView;
    this.courseSl = courseSl;
    this.excellentCourseRv = excellentCourseRv;
    this.filterLayout = filterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExcellentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcellentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so an optional parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_excellent_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcellentCourseBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // The order is course_sl, excellent_course_rv, filter_layout; with course_sl and filter_layout
    // both missing, only course_sl is reported.
    missingId: {
      SmartRefreshLayout courseSl = rootView.findViewById(R.id.course_sl);
      if (courseSl == null) {
        id = R.id.course_sl;
        break missingId;
      }
      RecyclerView excellentCourseRv = rootView.findViewById(R.id.excellent_course_rv);
      if (excellentCourseRv == null) {
        id = R.id.excellent_course_rv;
        break missingId;
      }
      View filterLayout = rootView.findViewById(R.id.filter_layout);
      if (filterLayout == null) {
        id = R.id.filter_layout;
        break missingId;
      }
      // Any exception raised inside this nested bind propagates directly and bypasses the message
      // built below.
      ClassFilterLayoutBinding binding_filterLayout = ClassFilterLayoutBinding.bind(filterLayout);
      // The cast requires the layout root to be a LinearLayout.
      return new FragmentExcellentCourseBinding((LinearLayout) rootView, courseSl,
          excellentCourseRv, binding_filterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
