/*
 * Wraps the bottom_buy layout, a LinearLayout root, in a binding with six typed child fields. Both
 * inflate overloads inflate without attaching, optionally add the root to the given parent, and
 * then call bind. bind checks the six ids one after another and constructs the binding only when
 * every one resolves, otherwise throwing NullPointerException with the resource name of the first
 * id it could not find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class BottomBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView buyCartNumTv;

  @NonNull
  public final ImageView buyConsultIv;

  @NonNull
  public final TextView buyConsultTv;

  @NonNull
  public final TextView buyNowTv;

  @NonNull
  public final ImageView buyShoppingCarIv;

  @NonNull
  public final TextView joinCarTv;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private BottomBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView buyCartNumTv,
      @NonNull ImageView buyConsultIv, @NonNull TextView buyConsultTv, @NonNull TextView buyNowTv,
      @NonNull ImageView buyShoppingCarIv, @NonNull TextView joinCarTv) {
    this.rootLayout = rootView;
    this.buyCartNumTv = buyCartNumTv;
    this.buyConsultIv = buyConsultIv;
    this.buyConsultTv = buyConsultTv;
    this.buyNowTv = buyNowTv;
    this.buyShoppingCarIv = buyShoppingCarIv;
    this.joinCarTv = joinCarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attach set to false, lets the root take layout params suited to
    // that parent while the addView below decides whether it is actually attached.
    View root = inflater.inflate(R.layout.bottom_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order, so if, say, both buy_cart_num_tv and join_car_tv are absent,
      // the exception names buy_cart_num_tv.
      id = R.id.buy_cart_num_tv;
      TextView buyCartNumTv = rootView.findViewById(id);
      if (buyCartNumTv == null) {
        break missingId;
      }

      id = R.id.buy_consult_iv;
      ImageView buyConsultIv = rootView.findViewById(id);
      if (buyConsultIv == null) {
        break missingId;
      }

      id = R.id.buy_consult_tv;
      TextView buyConsultTv = rootView.findViewById(id);
      if (buyConsultTv == null) {
        break missingId;
      }

      id = R.id.buy_now_tv;
      TextView buyNowTv = rootView.findViewById(id);
      if (buyNowTv == null) {
        break missingId;
      }

      id = R.id.buy_shopping_car_iv;
      ImageView buyShoppingCarIv = rootView.findViewById(id);
      if (buyShoppingCarIv == null) {
        break missingId;
      }

      id = R.id.join_car_tv;
      TextView joinCarTv = rootView.findViewById(id);
      if (joinCarTv == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-id message.
      return new BottomBuyBinding((LinearLayout) rootView, buyCartNumTv, buyConsultIv, buyConsultTv,
          buyNowTv, buyShoppingCarIv, joinCarTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
