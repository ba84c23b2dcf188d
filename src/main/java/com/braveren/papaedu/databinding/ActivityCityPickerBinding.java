/*
 * Binds the city picker screen: inflate builds R.layout.activity_city_picker and passes its root
 * to bind. bind finds the list, the side index bar, the overlay text and the included nav bar,
 * wrapping the nav bar in its own NavBarLayoutBinding. If any of these is absent, bind throws
 * NullPointerException naming the first missing id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.SideIndexBar;

public final class ActivityCityPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final SideIndexBar indexBar;

  /**
   * A nested binding for the included nav_bar view, not the View itself; the bar's children are
   * reached through this binding's fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView overlayTv;

  private ActivityCityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cityRv, @NonNull SideIndexBar indexBar,
      @NonNull NavBarLayoutBinding navBar, @NonNull TextView overlayTv) {
    this.rootView = rootView;
    this.cityRv = cityRv;
    this.indexBar = indexBar;
    this.navBar = navBar;
    this.overlayTv = overlayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; adding to parent, if asked for,
    // happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.city_rv;
      RecyclerView cityRv = rootView.findViewById(id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.index_bar;
      SideIndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Bound right after its own presence check, so an exception from the nested bind leaves this
      // method before overlay_tv is looked up.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.overlay_tv;
      TextView overlayTv = rootView.findViewById(id);
      if (overlayTv == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // passes the missing-view checks and then fails with ClassCastException.
      return new ActivityCityPickerBinding((ConstraintLayout) rootView, cityRv, indexBar,
          binding_navBar, overlayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
