/*
 * Binds the fragment_forecast layout, a LinearLayout root holding one RecyclerView, to a typed
 * object. inflate builds the tree and forwards its root to bind, which checks for the one required
 * child and otherwise throws with that child's resource name.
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

public final class FragmentForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView forecastRv;

  private FragmentForecastBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView forecastRv) {
    this.rootView = rootView;
    this.forecastRv = forecastRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than the
    // parent; attachToParent is then applied through addView.
    View root = inflater.inflate(R.layout.fragment_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.forecast_rv;
      RecyclerView forecastRv = rootView.findViewById(id);
      if (forecastRv == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new FragmentForecastBinding((LinearLayout) rootView, forecastRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
