/*
 * Binds the fragment_course_schedule layout, whose root is a FrameLayout, to one typed
 * RecyclerView field so callers skip repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up the list, checks it and constructs the instance, and it also
 * works on a tree inflated some other way.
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

public final class FragmentCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView scheduleRv;

  private FragmentCourseScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView scheduleRv) {
    this.rootView = rootView;
    this.scheduleRv = scheduleRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the parent only supplies layout params; addView
    // attaches when asked, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseScheduleBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    missingId: {
      RecyclerView scheduleRv = rootView.findViewById(R.id.schedule_rv);
      if (scheduleRv == null) {
        id = R.id.schedule_rv;
        break missingId;
      }
      return new FragmentCourseScheduleBinding((FrameLayout) rootView, scheduleRv);
    }
    // Turns the numeric id into a name such as package:id/schedule_rv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
