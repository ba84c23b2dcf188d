/*
 * Wraps the fragment_spu_course layout: it inflates or accepts a root FrameLayout, finds the
 * RecyclerView with ID related_lesson_rv, and keeps both for direct field access. Both inflate
 * overloads lead into bind, the only place views are looked up, so a layout without that ID fails
 * when the binding is created rather than later at first use.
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

public final class FragmentSpuCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView relatedLessonRv;

  private FragmentSpuCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView relatedLessonRv) {
    this.rootLayout = rootView;
    this.relatedLessonRv = relatedLessonRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSpuCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpuCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching nothing lets the inflater give the root the parent's layout
    // params without adding it twice; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_spu_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpuCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.related_lesson_rv;
      RecyclerView relatedLessonRv = rootView.findViewById(id);
      if (relatedLessonRv == null) {
        break missingId;
      }

      return new FragmentSpuCourseBinding((FrameLayout) rootView, relatedLessonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
