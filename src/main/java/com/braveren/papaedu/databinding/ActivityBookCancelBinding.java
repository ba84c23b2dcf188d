/*
 * Binds the booking-cancel screen layout: inflate builds R.layout.activity_book_cancel and passes
 * its root to bind. bind looks up the add text view, the list RecyclerView and the included nav
 * bar, and fails on the first one that is absent. The resulting binding keeps the LinearLayout
 * root and those three views as final fields.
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

public final class ActivityBookCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Nested binding for the included nav bar, built by bind from the view found under R.id.nav_bar.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivityBookCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView addTv,
      @NonNull RecyclerView listRv, @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.listRv = listRv;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCancelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw after the labeled block names the first absent
    // view; lookups run add_tv, list_rv, nav_bar in that order.
    int id;
    missingId: {
      id = R.id.add_tv;
      TextView addTv = (TextView) rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) rootView.findViewById(id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The include's root view is wrapped by NavBarLayoutBinding.bind so its children are reached
      // through navBar.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The root is cast to LinearLayout only here, after all three lookups succeed.
      return new ActivityBookCancelBinding((LinearLayout) rootView, addTv, listRv, binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
