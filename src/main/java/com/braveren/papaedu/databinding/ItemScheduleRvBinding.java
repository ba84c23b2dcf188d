/*
 * Binds the item_schedule_rv layout, a RelativeLayout root with a course name text view and a
 * course teacher text view. Either inflate overload builds the layout and passes its root to bind.
 * bind finds both views under that root and constructs the binding only if both exist; otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemScheduleRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseTeacherTv;

  private ItemScheduleRvBinding(@NonNull RelativeLayout rootView, @NonNull TextView courseNameTv,
      @NonNull TextView courseTeacherTv) {
    this.rootView = rootView;
    this.courseNameTv = courseNameTv;
    this.courseTeacherTv = courseTeacherTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleRvBinding bind(@NonNull View rootView) {
    // Look up each required view in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      // IDs are resolved only within this root's subtree, so the course_name_tv ID also used by
      // the schedule live layout does not clash.
      id = R.id.course_name_tv;
      TextView courseNameTv = rootView.findViewById(id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_teacher_tv;
      TextView courseTeacherTv = rootView.findViewById(id);
      if (courseTeacherTv == null) {
        break missingId;
      }

      // If course_name_tv was found but course_teacher_tv was not, control skips this line and the
      // message names course_teacher_tv.
      return new ItemScheduleRvBinding((RelativeLayout) rootView, courseNameTv, courseTeacherTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
