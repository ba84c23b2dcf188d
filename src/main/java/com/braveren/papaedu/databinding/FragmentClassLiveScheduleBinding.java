/*
 * Binds the fragment_class_live_schedule layout, a LinearLayout root with a RecyclerView and an
 * included view wrapped in a BottomMyCourseLayoutBinding. bind looks up control_layout and
 * schedule_rv in that order, and throws a NullPointerException naming the first one missing. Two
 * public fields are set from that single nested binding.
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

public final class FragmentClassLiveScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id control_layout, created once in bind.
   */
  @NonNull
  public final BottomMyCourseLayoutBinding controlLayout;

  @NonNull
  public final RecyclerView scheduleRv;

  /**
   * Bound from R.id.control_layout, the same view as controlLayout; the field name differs from the
   * id.
   */
  @NonNull
  public final BottomMyCourseLayoutBinding headerLayout;

  private FragmentClassLiveScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull BottomMyCourseLayoutBinding controlLayout, @NonNull RecyclerView scheduleRv,
      @NonNull BottomMyCourseLayoutBinding headerLayout) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.scheduleRv = scheduleRv;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_live_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassLiveScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.control_layout;
      View controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found and before schedule_rv is checked, so
      // this nested bind runs even when binding later fails.
      BottomMyCourseLayoutBinding binding_controlLayout = BottomMyCourseLayoutBinding.bind(controlLayout);

      id = R.id.schedule_rv;
      RecyclerView scheduleRv = rootView.findViewById(id);
      if (scheduleRv == null) {
        break missingId;
      }

      // binding_controlLayout is passed twice, so controlLayout and headerLayout refer to one
      // object. A change made through either field shows through the other.
      return new FragmentClassLiveScheduleBinding((LinearLayout) rootView, binding_controlLayout,
          scheduleRv, binding_controlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
