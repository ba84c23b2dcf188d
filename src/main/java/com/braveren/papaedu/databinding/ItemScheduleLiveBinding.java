/*
 * Holds the views of the item_schedule_live layout: six course text views, a RelativeLayout
 * container and one more text view, all under a LinearLayout root. Creation always runs through
 * bind, either directly on an existing view or after one of the inflate overloads builds the
 * layout. bind resolves all eight IDs under the root in a fixed order and returns a binding only
 * when each one is found, so the public fields are non-null for the binding's whole life. A
 * missing view yields a NullPointerException naming its resource; a root of another type yields a
 * ClassCastException at construction.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemScheduleLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseLongTv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseStatusTv;

  @NonNull
  public final TextView courseSubjectNameTv;

  @NonNull
  public final TextView courseTimeTv;

  @NonNull
  public final TextView courseTypeTv;

  /**
   * Looked up by ID, so it is a separate view nested under the LinearLayout root, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout itemScheduleRl;

  @NonNull
  public final TextView scheduleMoreTv;

  private ItemScheduleLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView courseLongTv,
      @NonNull TextView courseNameTv, @NonNull TextView courseStatusTv,
      @NonNull TextView courseSubjectNameTv, @NonNull TextView courseTimeTv,
      @NonNull TextView courseTypeTv, @NonNull RelativeLayout itemScheduleRl,
      @NonNull TextView scheduleMoreTv) {
    this.rootView = rootView;
    this.courseLongTv = courseLongTv;
    this.courseNameTv = courseNameTv;
    this.courseStatusTv = courseStatusTv;
    this.courseSubjectNameTv = courseSubjectNameTv;
    this.courseTimeTv = courseTimeTv;
    this.courseTypeTv = courseTypeTv;
    this.itemScheduleRl = itemScheduleRl;
    this.scheduleMoreTv = scheduleMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true; because the add is done by
    // hand, bind always receives the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.item_schedule_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleLiveBinding bind(@NonNull View rootView) {
    // Look up each required view in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.course_long_tv;
      TextView courseLongTv = rootView.findViewById(id);
      if (courseLongTv == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = rootView.findViewById(id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_status_tv;
      TextView courseStatusTv = rootView.findViewById(id);
      if (courseStatusTv == null) {
        break missingId;
      }

      id = R.id.course_subject_name_tv;
      TextView courseSubjectNameTv = rootView.findViewById(id);
      if (courseSubjectNameTv == null) {
        break missingId;
      }

      id = R.id.course_time_tv;
      TextView courseTimeTv = rootView.findViewById(id);
      if (courseTimeTv == null) {
        break missingId;
      }

      id = R.id.course_type_tv;
      TextView courseTypeTv = rootView.findViewById(id);
      if (courseTypeTv == null) {
        break missingId;
      }

      // The lookup searches the root and all its descendants, so this view may sit at any depth in
      // the layout.
      id = R.id.item_schedule_rl;
      RelativeLayout itemScheduleRl = rootView.findViewById(id);
      if (itemScheduleRl == null) {
        break missingId;
      }

      id = R.id.schedule_more_tv;
      TextView scheduleMoreTv = rootView.findViewById(id);
      if (scheduleMoreTv == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups; the ID lookups work on any View, so a
      // wrong root type is caught here and not earlier.
      return new ItemScheduleLiveBinding((LinearLayout) rootView, courseLongTv, courseNameTv,
          courseStatusTv, courseSubjectNameTv, courseTimeTv, courseTypeTv, itemScheduleRl,
          scheduleMoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
