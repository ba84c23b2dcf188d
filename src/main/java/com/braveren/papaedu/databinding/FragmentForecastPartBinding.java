/*
 * Wraps the fragment_forecast_part layout, a FrameLayout root around one RecyclerView, in a typed
 * binding. inflate creates the tree and delegates to bind. bind finds forecast_part_rv under the
 * root and either returns the binding or throws NullPointerException naming the missing id.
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

import com.braveren.papaedu.R;

public final class FragmentForecastPartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView forecastPartRv;

  private FragmentForecastPartBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView forecastPartRv) {
    this.rootView = rootView;
    this.forecastPartRv = forecastPartRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forecast_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastPartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // findViewById matches the root itself as well as its descendants, so the lookup succeeds as
    // long as forecast_part_rv is anywhere in this tree.
    missingId: {
      id = R.id.forecast_part_rv;
      RecyclerView forecastPartRv = rootView.findViewById(id);
      if (forecastPartRv == null) {
        break missingId;
      }

      return new FragmentForecastPartBinding((FrameLayout) rootView, forecastPartRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
