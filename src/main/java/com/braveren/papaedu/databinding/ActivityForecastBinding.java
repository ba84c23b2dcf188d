/*
 * Binds the activity_forecast layout to a TextView, a ViewPager and a SlidingTabLayout under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bindView. bindView looks
 * up forecast_time_tv, forecast_vp and part_tab_tl in that order and stops at the first one
 * absent, throwing with its resource name.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

public final class ActivityForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forecastTimeTv;

  @NonNull
  public final ViewPager forecastVp;

  @NonNull
  public final SlidingTabLayout partTabTl;

  /**
   * Called only from bindView after every lookup succeeded, so each argument is non-null.
   */
  private ActivityForecastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forecastTimeTv, @NonNull ViewPager forecastVp,
      @NonNull SlidingTabLayout partTabTl) {
    this.rootView = rootView;
    this.forecastTimeTv = forecastTimeTv;
    this.forecastVp = forecastVp;
    this.partTabTl = partTabTl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityForecastBinding bindView(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The labelled block gives a single exit for every failure: any break skips the return and
    // falls through to the throw below. For example, an absent forecast_vp leaves id at
    // R.id.forecast_vp.
    missingId: {
      id = R.id.forecast_time_tv;
      TextView forecastTimeTv = rootView.findViewById(id);
      if (forecastTimeTv == null) {
        break missingId;
      }

      id = R.id.forecast_vp;
      ViewPager forecastVp = rootView.findViewById(id);
      if (forecastVp == null) {
        break missingId;
      }

      id = R.id.part_tab_tl;
      SlidingTabLayout partTabTl = rootView.findViewById(id);
      if (partTabTl == null) {
        break missingId;
      }

      return new ActivityForecastBinding((LinearLayout) rootView, forecastTimeTv, forecastVp,
          partTabTl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
