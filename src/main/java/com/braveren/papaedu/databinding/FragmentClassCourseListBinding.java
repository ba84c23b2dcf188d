/*
 * Binds the fragment_class_course_list layout, a FrameLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to typed fields. Both inflate methods end in bind. bind requires both ids
 * and throws a NullPointerException naming the first id it fails to find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentClassCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentClassCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.courseRv = courseRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params for it. The manual
    // addView below then attaches the root only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassCourseListBinding bind(@NonNull View rootView) {
    int id;
    // course_rv is looked up before refresh_layout, so when both are missing, the message names
    // course_rv.
    missingId: {
      id = R.id.course_rv;
      RecyclerView courseRv = rootView.findViewById(id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new FragmentClassCourseListBinding((FrameLayout) rootView, courseRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
