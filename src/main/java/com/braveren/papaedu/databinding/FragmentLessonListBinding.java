/*
 * Provides typed access to the fragment_lesson_list layout: a LinearLayout root holding a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree and passes the root to bind.
 * bind requires both ids to be present and otherwise throws NullPointerException with the absent
 * id's resource name.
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

public final class FragmentLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRv;

  /**
   * Kept as a field separate from courseRv; whether the RecyclerView sits inside this refresh
   * layout is decided by the layout, not by this class.
   */
  @NonNull
  public final SmartRefreshLayout courseSl;

  private FragmentLessonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRv, @NonNull SmartRefreshLayout courseSl) {
    this.rootView = rootView;
    this.courseRv = courseRv;
    this.courseSl = courseSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson_list, parent, false);
    // Adding happens only after inflating without attaching, so the inflated root, not the parent,
    // reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // course_rv is checked before course_sl, so when both are absent the message names course_rv.
    missingId: {
      id = R.id.course_rv;
      RecyclerView courseRv = rootView.findViewById(id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.course_sl;
      SmartRefreshLayout courseSl = rootView.findViewById(id);
      if (courseSl == null) {
        break missingId;
      }

      return new FragmentLessonListBinding((LinearLayout) rootView, courseRv, courseSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
