/*
 * Binds the address list screen: a text view, a RecyclerView and an included navigation bar.
 * inflate loads R.layout.activity_address_list and delegates to bind. bind looks up the three ids
 * in order. It wraps the found nav_bar view in its own NavBarLayoutBinding, so callers reach the
 * bar's children through navBar and not through raw views. Any required id that is not found ends
 * the lookup with a NullPointerException that names it.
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

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addAddressTv;

  @NonNull
  public final RecyclerView addressRv;

  /**
   * Holds a nested binding rather than a view, so its root and children are reached through this
   * object.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAddressTv, @NonNull RecyclerView addressRv,
      @NonNull NavBarLayoutBinding navBar) {
    this.root = rootView;
    this.addAddressTv = addAddressTv;
    this.addressRv = addressRv;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_address_tv;
      TextView addAddressTv = rootView.findViewById(id);
      if (addAddressTv == null) {
        break missingId;
      }

      id = R.id.address_rv;
      RecyclerView addressRv = rootView.findViewById(id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // The include is fetched as a plain View, because its own binding class types and checks its
      // children.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Runs only once nav_bar is found. Any exception thrown inside the nested bind propagates
      // unchanged, not through the missing-id path below.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      return new ActivityAddressListBinding((LinearLayout) rootView, addAddressTv, addressRv,
          binding_navBar);
    }
    // Reached only by a break, so id is the first required view not found. For example, if
    // address_rv is absent, the message names address_rv even when nav_bar is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
