/*
 * Binds the fragment_live_schedule_home layout, giving typed access to a calendar container, its
 * calendar view, two text views and a schedule list. Either inflate overload produces the view
 * tree and passes it to bind. bind checks the five ids one after another and returns a binding
 * only when each is present; the first lookup that returns null leads to a NullPointerException
 * naming that id. The root is held as a LinearLayout and returned from getRoot.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.braveren.papaedu.R;

public final class FragmentLiveScheduleHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Looked up from R.id.course_more_tv.
   */
  @NonNull
  public final TextView courseMoreTv;

  /**
   * Looked up from R.id.course_num_tv.
   */
  @NonNull
  public final TextView courseNumTv;

  @NonNull
  public final RecyclerView scheduleRv;

  private FragmentLiveScheduleHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull TextView courseMoreTv, @NonNull TextView courseNumTv,
      @NonNull RecyclerView scheduleRv) {
    this.root = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.courseMoreTv = courseMoreTv;
    this.courseNumTv = courseNumTv;
    this.scheduleRv = scheduleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLiveScheduleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScheduleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, which bind needs;
    // the parent only contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_live_schedule_home, parent, false);
    // When true, the caller must pass a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScheduleHomeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run calendarLayout, calendar_view, course_more_tv, course_num_tv, schedule_rv; if
    // course_more_tv and schedule_rv were both absent, the exception would name course_more_tv,
    // the earlier check.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        // Leaving the labelled block skips the constructor and falls through to the error path
        // with id still holding this view's id.
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.course_more_tv;
      TextView courseMoreTv = rootView.findViewById(id);
      if (courseMoreTv == null) {
        break missingId;
      }

      id = R.id.course_num_tv;
      TextView courseNumTv = rootView.findViewById(id);
      if (courseNumTv == null) {
        break missingId;
      }

      id = R.id.schedule_rv;
      RecyclerView scheduleRv = rootView.findViewById(id);
      if (scheduleRv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout or it throws ClassCastException.
      return new FragmentLiveScheduleHomeBinding((LinearLayout) rootView, calendarLayout,
          calendarView, courseMoreTv, courseNumTv, scheduleRv);
    }
    // The qualified resource name, in package:type/entry form, makes the failing id readable in
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
