/*
 * Gives typed access to the fragment_forecast_detail layout: a LinearLayout root containing a
 * WebView and a TextView. Both inflate overloads end in bind. bind requires both children and
 * reports the first absent one by its resource name instead of returning a partly filled object.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentForecastDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView forecastWb;

  @NonNull
  public final TextView titleTv;

  private FragmentForecastDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView forecastWb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.forecastWb = forecastWb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forecast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order forecast_wb, then title_tv; if both were absent only forecast_wb
    // would be named, because the break happens before title_tv is searched.
    missingId: {
      id = R.id.forecast_wb;
      WebView forecastWb = rootView.findViewById(id);
      if (forecastWb == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentForecastDetailBinding((LinearLayout) rootView, forecastWb, titleTv);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
