/*
 * Binds the activity_cancel_fail layout's nav bar, reasonRv list and titleTv to fields. inflate
 * builds the view tree and passes its root to bind. bind finds the three ids in order and throws,
 * naming the first one that is missing.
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

public final class ActivityCancelFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the binding of the nav bar section rather than a view, made from the view with id
   * nav_bar.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView titleTv;

  private ActivityCancelFailBinding(@NonNull LinearLayout rootView, @NonNull NavBarLayoutBinding navBar,
      @NonNull RecyclerView reasonRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.reasonRv = reasonRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityCancelFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelFailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block can name the view that
    // was not found.
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.reason_rv;
      RecyclerView reasonRv = rootView.findViewById(id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new ActivityCancelFailBinding((LinearLayout) rootView, binding_navBar, reasonRv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
