/*
 * Wraps the address screen layout in an object holding its add-address text view and its
 * RecyclerView. inflate creates the view tree and always hands it to bind. bind checks each
 * required id in turn and builds the holder only when both are found. Otherwise it stops at the
 * first absent view and throws with that view's resource name.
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

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addAddressTv;

  @NonNull
  public final RecyclerView addressRv;

  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addAddressTv,
      @NonNull RecyclerView addressRv) {
    this.root = rootView;
    this.addAddressTv = addAddressTv;
    this.addressRv = addressRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by hand below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_address_tv;
      // Looks up in the order the fields are declared. A null result jumps straight past the
      // constructor call to the exception code.
      TextView addAddressTv = rootView.findViewById(id);
      if (addAddressTv == null) {
        break missingId;
      }

      id = R.id.address_rv;
      RecyclerView addressRv = rootView.findViewById(id);
      if (addressRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A tree with any other root type
      // throws ClassCastException here after both lookups succeed.
      return new ActivityAddressBinding((LinearLayout) rootView, addAddressTv, addressRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
