/*
 * Wraps the header_forecast_detail layout in a typed holder. inflate turns the layout into views,
 * and bind looks up the single ContentViewPager under R.id.forecast_detail_vp inside the
 * LinearLayout root. The private constructor stores both as final fields, so callers read
 * forecastDetailVp directly instead of calling findViewById again.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.ContentViewPager;

public final class HeaderForecastDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ContentViewPager forecastDetailVp;

  private HeaderForecastDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ContentViewPager forecastDetailVp) {
    this.root = rootView;
    this.forecastDetailVp = forecastDetailVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderForecastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderForecastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent's layout params apply while
    // keeping the layout's own root as the return value. Inflating with attach true would return
    // the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.header_forecast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderForecastDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      ContentViewPager forecastDetailVp = rootView.findViewById(R.id.forecast_detail_vp);
      if (forecastDetailVp == null) {
        id = R.id.forecast_detail_vp;
        break missingId;
      }

      return new HeaderForecastDetailBinding((LinearLayout) rootView, forecastDetailVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
