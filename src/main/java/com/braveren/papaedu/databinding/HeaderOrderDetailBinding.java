/*
 * Binds the header_order_detail layout: one LinearLayout and four TextViews are located under a
 * LinearLayout root and exposed as final public fields. inflate creates the view tree and
 * delegates to bind, and bind can also be used alone on a view already inflated from this layout.
 * Every view is required.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class HeaderOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout orderAddressLl;

  @NonNull
  public final TextView orderAddressTv;

  @NonNull
  public final TextView orderNamePhoneTv;

  @NonNull
  public final TextView orderNoAddressTv;

  @NonNull
  public final TextView orderPayStatusTv;

  private HeaderOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderAddressLl, @NonNull TextView orderAddressTv,
      @NonNull TextView orderNamePhoneTv, @NonNull TextView orderNoAddressTv,
      @NonNull TextView orderPayStatusTv) {
    this.root = rootView;
    this.orderAddressLl = orderAddressLl;
    this.orderAddressTv = orderAddressTv;
    this.orderNamePhoneTv = orderNamePhoneTv;
    this.orderNoAddressTv = orderNoAddressTv;
    this.orderPayStatusTv = orderPayStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching here would make inflate
    // return the parent, so attaching is done afterwards with addView and the layout's own root
    // goes to bind.
    View root = inflater.inflate(R.layout.header_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // findViewById also matches rootView itself and any descendant; if an ID appears more than
      // once, it returns the first match it finds.
      LinearLayout orderAddressLl = rootView.findViewById(R.id.order_address_ll);
      if (orderAddressLl == null) {
        id = R.id.order_address_ll;
        break missingId;
      }

      TextView orderAddressTv = rootView.findViewById(R.id.order_address_tv);
      if (orderAddressTv == null) {
        id = R.id.order_address_tv;
        break missingId;
      }

      TextView orderNamePhoneTv = rootView.findViewById(R.id.order_name_phone_tv);
      if (orderNamePhoneTv == null) {
        id = R.id.order_name_phone_tv;
        break missingId;
      }

      TextView orderNoAddressTv = rootView.findViewById(R.id.order_no_address_tv);
      if (orderNoAddressTv == null) {
        id = R.id.order_no_address_tv;
        break missingId;
      }

      // order_pay_status_tv is checked last, so it is reported only when the four earlier views
      // all exist.
      TextView orderPayStatusTv = rootView.findViewById(R.id.order_pay_status_tv);
      if (orderPayStatusTv == null) {
        id = R.id.order_pay_status_tv;
        break missingId;
      }

      return new HeaderOrderDetailBinding((LinearLayout) rootView, orderAddressLl, orderAddressTv,
          orderNamePhoneTv, orderNoAddressTv, orderPayStatusTv);
    }
    // getResourceName turns the int ID into its full package:type/entry name, for example one
    // ending in id/order_no_address_tv. The exception therefore says which view is missing rather
    // than giving a raw number, and the throw leaves bind without a result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
