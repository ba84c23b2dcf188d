/*
 * Binds the footer_order_detail layout, six TextViews under a LinearLayout root, into final public
 * fields. The two inflate overloads read the layout and delegate to bind. bind resolves the six
 * ids in a fixed order and throws a NullPointerException naming the first one missing, so a
 * successful binding has every field non-null. The holder keeps no state beyond these references.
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

/**
 * Fields are final and are set only through the private constructor, which bind alone calls.
 */
public final class FooterOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCloseTv;

  @NonNull
  public final TextView orderCouponTv;

  @NonNull
  public final TextView orderCreateTimeTv;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderPayTimeTv;

  @NonNull
  public final TextView orderServiceTv;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FooterOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView orderCloseTv,
      @NonNull TextView orderCouponTv, @NonNull TextView orderCreateTimeTv,
      @NonNull TextView orderNumTv, @NonNull TextView orderPayTimeTv,
      @NonNull TextView orderServiceTv) {
    this.rootView = rootView;
    this.orderCloseTv = orderCloseTv;
    this.orderCouponTv = orderCouponTv;
    this.orderCreateTimeTv = orderCreateTimeTv;
    this.orderNumTv = orderNumTv;
    this.orderPayTimeTv = orderPayTimeTv;
    this.orderServiceTv = orderServiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_order_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, a layout lacking only order_pay_time_tv passes the first four checks and
      // breaks out on the fifth, and the message names order_pay_time_tv.
      id = R.id.order_close_tv;
      TextView orderCloseTv = rootView.findViewById(id);
      if (orderCloseTv == null) {
        break missingId;
      }

      id = R.id.order_coupon_tv;
      TextView orderCouponTv = rootView.findViewById(id);
      if (orderCouponTv == null) {
        break missingId;
      }

      id = R.id.order_create_time_tv;
      TextView orderCreateTimeTv = rootView.findViewById(id);
      if (orderCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.order_num_tv;
      TextView orderNumTv = rootView.findViewById(id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.order_pay_time_tv;
      TextView orderPayTimeTv = rootView.findViewById(id);
      if (orderPayTimeTv == null) {
        break missingId;
      }

      id = R.id.order_service_tv;
      TextView orderServiceTv = rootView.findViewById(id);
      if (orderServiceTv == null) {
        break missingId;
      }

      return new FooterOrderDetailBinding((LinearLayout) rootView, orderCloseTv, orderCouponTv,
          orderCreateTimeTv, orderNumTv, orderPayTimeTv, orderServiceTv);
    }
    // id still holds the value from the failed lookup, because each assignment comes before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
