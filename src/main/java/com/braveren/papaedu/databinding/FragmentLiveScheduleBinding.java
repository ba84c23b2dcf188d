/*
 * Binds the fragment_live_schedule layout, exposing a calendar container, its calendar view and a
 * schedule list as typed fields. Both inflate overloads create the tree and end in bind. bind
 * resolves the three children in a fixed order and builds the binding only if all are found;
 * otherwise it throws and names the first absent id. getRoot hands back the FrameLayout that bind
 * received.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.braveren.papaedu.R;

public final class FragmentLiveScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView scheduleRv;

  private FragmentLiveScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull RecyclerView scheduleRv) {
    this.root = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.scheduleRv = scheduleRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent is
    // still used for layout params when given.
    View root = inflater.inflate(R.layout.fragment_live_schedule, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this call, since addView is made on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScheduleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is calendarLayout, calendar_view, schedule_rv; if the last two are both
    // missing, the message names calendar_view because it is checked first.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.schedule_rv;
      RecyclerView scheduleRv = rootView.findViewById(id);
      if (scheduleRv == null) {
        break missingId;
      }

      // Succeeds only when the root is a FrameLayout; otherwise the cast throws before any binding
      // exists.
      return new FragmentLiveScheduleBinding((FrameLayout) rootView, calendarLayout, calendarView,
          scheduleRv);
    }
    // getResourceName returns the qualified package:type/entry name, which reads more clearly in
    // the message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
