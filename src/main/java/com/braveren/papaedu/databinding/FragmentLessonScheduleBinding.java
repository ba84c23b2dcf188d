/*
 * Binds the fragment_lesson_schedule layout, a LinearLayout root containing a RecyclerView and a
 * TextView, to typed final fields. Both inflate forms inflate without attaching, add the root to
 * the parent if asked, then call bind. bind stops at the first missing id and throws.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentLessonScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lessonListRv;

  @NonNull
  public final TextView noBookNumTv;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure both arguments
   * were found.
   */
  private FragmentLessonScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lessonListRv, @NonNull TextView noBookNumTv) {
    this.rootView = rootView;
    this.lessonListRv = lessonListRv;
    this.noBookNumTv = noBookNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree the caller
    // must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.lesson_list_rv;
      RecyclerView lessonListRv = rootView.findViewById(id);
      if (lessonListRv == null) {
        break missingId;
      }

      id = R.id.no_book_num_tv;
      TextView noBookNumTv = rootView.findViewById(id);
      if (noBookNumTv == null) {
        break missingId;
      }

      return new FragmentLessonScheduleBinding((LinearLayout) rootView, lessonListRv, noBookNumTv);
    }
    // Reached only by a break; id holds whichever lookup failed, for example R.id.no_book_num_tv
    // when only the TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
