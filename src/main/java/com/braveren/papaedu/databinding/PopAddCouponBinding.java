/*
 * Binds a coupon-entry popup layout rooted at an androidx CardView, exposing an EditText between a
 * cancel and an OK TextView. Both inflate overloads hand the inflated root to bind. bind finds the
 * three children by id in a fixed order, throws naming the first one absent, and otherwise builds
 * the binding.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopAddCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView couponCancelTextView;

  @NonNull
  public final EditText couponEditText;

  @NonNull
  public final TextView couponOkTextView;

  private PopAddCouponBinding(@NonNull CardView rootView, @NonNull TextView couponCancelTv,
      @NonNull EditText couponEt, @NonNull TextView couponOkTv) {
    this.rootView = rootView;
    this.couponCancelTextView = couponCancelTv;
    this.couponEditText = couponEt;
    this.couponOkTextView = couponOkTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card as the view given to bind, with parent only supplying layout
    // params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_add_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order is cancel, edit field, then OK. If both the edit field and the OK view were missing,
      // the message would name coupon_et.
      id = R.id.coupon_cancel_tv;
      TextView couponCancelTv = rootView.findViewById(id);
      if (couponCancelTv == null) {
        break missingId;
      }

      id = R.id.coupon_et;
      // The view under this id must be an EditText or a subclass; otherwise the assignment throws
      // ClassCastException.
      EditText couponEt = rootView.findViewById(id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.coupon_ok_tv;
      TextView couponOkTv = rootView.findViewById(id);
      if (couponOkTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new PopAddCouponBinding((CardView) rootView, couponCancelTv, couponEt, couponOkTv);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
