/*
 * Holds typed references to the views of the fragment_public_course layout: a FrameLayout root
 * containing a RecyclerView and a SmartRefreshLayout. Callers can inflate the layout through
 * either inflate overload, or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each required child by ID and builds the immutable holder.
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

public final class FragmentPublicCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView publicCourseRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPublicCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView publicCourseRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.publicCourseRv = publicCourseRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent lets the parent supply layout
    // parameters without adding the view, so the optional addView below is the only attach step
    // and runs at most once.
    View root = inflater.inflate(R.layout.fragment_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID being searched; if refresh_layout is absent, id equals R.id.refresh_layout and
    // its resource name goes into the message.
    missingId: {
      id = R.id.public_course_rv;
      RecyclerView publicCourseRv = rootView.findViewById(id);
      if (publicCourseRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentPublicCourseBinding((FrameLayout) rootView, publicCourseRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
