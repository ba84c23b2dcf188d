/*
 * Binds fragment_spu_schedule: a LinearLayout root with a SegmentTabLayout, order_tab, and two
 * RecyclerViews, schedule_rv and time_rv. Callers either inflate, which creates the tree and
 * delegates to bind, or pass an existing root straight to bind. The lookups run order_tab,
 * schedule_rv, time_rv. The first null breaks out of the labeled block and becomes a
 * NullPointerException naming that ID, so one layout defect is reported per attempt.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.braveren.papaedu.R;

public final class FragmentSpuScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SegmentTabLayout orderTab;

  @NonNull
  public final RecyclerView scheduleRv;

  @NonNull
  public final RecyclerView timeRv;

  private FragmentSpuScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentTabLayout orderTab, @NonNull RecyclerView scheduleRv,
      @NonNull RecyclerView timeRv) {
    this.rootLayout = rootView;
    this.orderTab = orderTab;
    this.scheduleRv = scheduleRv;
    this.timeRv = timeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSpuScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpuScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spu_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpuScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.order_tab;
      SegmentTabLayout orderTab = rootView.findViewById(id);
      if (orderTab == null) {
        break missingId;
      }

      id = R.id.schedule_rv;
      RecyclerView scheduleRv = rootView.findViewById(id);
      if (scheduleRv == null) {
        break missingId;
      }

      id = R.id.time_rv;
      RecyclerView timeRv = rootView.findViewById(id);
      if (timeRv == null) {
        break missingId;
      }

      return new FragmentSpuScheduleBinding((LinearLayout) rootView, orderTab, scheduleRv, timeRv);
    }
    // id still holds the ID of the lookup that came back null, since each step assigns it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
