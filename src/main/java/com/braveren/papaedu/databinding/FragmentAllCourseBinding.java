/*
 * Holds typed references to the fragment_all_course layout: its FrameLayout root, a RecyclerView
 * and a SmartRefreshLayout. The inflate overloads build the tree and hand it to bind, which can
 * also be called on an existing tree. bind looks up each child by id in a fixed order. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first id it
 * could not find.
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

public final class FragmentAllCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allCourseRv;

  @NonNull
  public final SmartRefreshLayout allCourseSl;

  private FragmentAllCourseBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView allCourseRv,
      @NonNull SmartRefreshLayout allCourseSl) {
    this.rootView = rootView;
    this.allCourseRv = allCourseRv;
    this.allCourseSl = allCourseSl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params to the inflated root; attaching happens below, so
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.all_course_rv;
      RecyclerView allCourseRv = rootView.findViewById(id);
      if (allCourseRv == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it still names the failing view.
      // For example, if all_course_rv is found but all_course_sl is not, the message reports
      // all_course_sl.
      id = R.id.all_course_sl;
      SmartRefreshLayout allCourseSl = rootView.findViewById(id);
      if (allCourseSl == null) {
        break missingId;
      }

      return new FragmentAllCourseBinding((FrameLayout) rootView, allCourseRv, allCourseSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
