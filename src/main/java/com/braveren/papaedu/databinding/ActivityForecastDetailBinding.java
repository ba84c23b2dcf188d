/*
 * Wraps the activity_forecast_detail layout and exposes its RelativeLayout root, a nested nav bar
 * binding, a RecyclerView, a LinearLayout and a TextView as final fields. inflate builds the view
 * tree and always finishes in bind, and bind also accepts an existing tree. bind looks up every
 * required child and constructs the instance only when all are present; otherwise it throws
 * NullPointerException naming the absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityForecastDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of NavBarLayoutBinding.bind on the view with ID bar, not the raw view, so
   * callers reach the nav bar's children through that binding.
   */
  @NonNull
  public final NavBarLayoutBinding bar;

  @NonNull
  public final RecyclerView forecastDetailRv;

  @NonNull
  public final LinearLayout guideLl;

  @NonNull
  public final TextView okTv;

  private ActivityForecastDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NavBarLayoutBinding bar, @NonNull RecyclerView forecastDetailRv,
      @NonNull LinearLayout guideLl, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.bar = bar;
    this.forecastDetailRv = forecastDetailRv;
    this.guideLl = guideLl;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForecastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so parent only supplies layout parameters, then adds the
   * root by hand; attachToParent true with a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static ActivityForecastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forecast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForecastDetailBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first one missing is reported by its ID.
    int id;
    // Unlike the later checks, bar's lookup does not set id first; when bar is null the if body is
    // skipped and id becomes R.id.bar after it, so the error still names bar.
    missingId: {
      View bar;
      bar = rootView.findViewById(R.id.bar);
      if (bar != null) {
        NavBarLayoutBinding bar_ = NavBarLayoutBinding.bind(bar);
        id = R.id.forecast_detail_rv;
        RecyclerView forecastDetailRv = rootView.findViewById(id);
        if (forecastDetailRv == null) {
          break missingId;
        }

        id = R.id.guide_ll;
        LinearLayout guideLl = rootView.findViewById(id);
        if (guideLl == null) {
          break missingId;
        }

        id = R.id.ok_tv;
        TextView okTv = rootView.findViewById(id);
        if (okTv == null) {
          break missingId;
        }

        return new ActivityForecastDetailBinding((RelativeLayout) rootView, bar_, forecastDetailRv,
            guideLl, okTv);
      }
      id = R.id.bar;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
