/*
 * Wraps the fragment_personal_live_schedule layout, a LinearLayout root, exposing a TextView, a
 * RecyclerView and an included layout wrapped in its own BottomMyCourseLayoutBinding. bind finds
 * the included view by id and hands it to BottomMyCourseLayoutBinding.bind. It then checks the
 * other two children and builds the object only when all three lookups succeed.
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

public final class FragmentPersonalLiveScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the view found at R.id.control_layout, not the raw view itself.
   */
  @NonNull
  public final BottomMyCourseLayoutBinding controlLayout;

  @NonNull
  public final TextView noBookNumTv;

  @NonNull
  public final RecyclerView scheduleRv;

  /**
   * Bound from R.id.control_layout, the same view as controlLayout; the field name differs from the
   * id.
   */
  @NonNull
  public final BottomMyCourseLayoutBinding detail2Layout;

  private FragmentPersonalLiveScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull BottomMyCourseLayoutBinding controlLayout, @NonNull TextView noBookNumTv,
      @NonNull RecyclerView scheduleRv, @NonNull BottomMyCourseLayoutBinding detail2Layout) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.noBookNumTv = noBookNumTv;
    this.scheduleRv = scheduleRv;
    this.detail2Layout = detail2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_live_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalLiveScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.control_layout;
      // The included layout is first found as a plain View, since its binding is created from it
      // in the next step.
      View controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }
      // Built right after the null check, before no_book_num_tv and schedule_rv are looked up.
      BottomMyCourseLayoutBinding binding_controlLayout = BottomMyCourseLayoutBinding.bind(controlLayout);

      id = R.id.no_book_num_tv;
      TextView noBookNumTv = rootView.findViewById(id);
      if (noBookNumTv == null) {
        break missingId;
      }

      id = R.id.schedule_rv;
      RecyclerView scheduleRv = rootView.findViewById(id);
      if (scheduleRv == null) {
        break missingId;
      }

      // The same nested binding is passed twice, so controlLayout and detail2Layout refer to one
      // object, and a change made through either is seen through the other.
      return new FragmentPersonalLiveScheduleBinding((LinearLayout) rootView, binding_controlLayout,
          noBookNumTv, scheduleRv, binding_controlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
