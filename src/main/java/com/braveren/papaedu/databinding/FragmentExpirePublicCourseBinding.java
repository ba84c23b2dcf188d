/*
 * Binds the fragment_expire_public_course layout, a FrameLayout root, to one typed RecyclerView
 * field named courseRv. Both inflate overloads route through bind, the single place that looks up
 * course_rv and builds the instance.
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

public final class FragmentExpirePublicCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in any instance, since bind throws before construction when course_rv is absent.
   */
  @NonNull
  public final RecyclerView courseRv;

  private FragmentExpirePublicCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseRv) {
    this.rootView = rootView;
    this.courseRv = courseRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirePublicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpirePublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expire_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirePublicCourseBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants for course_rv.
      RecyclerView courseRv = rootView.findViewById(R.id.course_rv);
      if (courseRv == null) {
        id = R.id.course_rv;
        break missingId;
      }
      return new FragmentExpirePublicCourseBinding((FrameLayout) rootView, courseRv);
    }
    // The exception names the missing view by resource name, such as package:id/course_rv, rather
    // than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
