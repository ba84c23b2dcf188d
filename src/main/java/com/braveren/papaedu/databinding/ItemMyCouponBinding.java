/*
 * Binds the item_my_coupon layout, whose root is an androidx CardView, to eight typed child
 * references. inflate builds the tree from that layout and hands its root to bind. bind resolves
 * each id once, in a fixed order, and constructs the binding only when all eight are present. A
 * layout without any of those ids makes bind throw a NullPointerException naming the first one
 * missing, so no binding ever holds a null child.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemMyCouponBinding implements ViewBinding {

  /**
   * getRoot returns this as a CardView, so callers get the card's own API without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout couponInfoLl;

  @NonNull
  public final TextView couponInfoTv;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final ImageView infoMoreIv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView useRuleTv;

  /**
   * Private; bind supplies every argument after its null check.
   */
  private ItemMyCouponBinding(@NonNull CardView rootView, @NonNull LinearLayout couponInfoLl,
      @NonNull TextView couponInfoTv, @NonNull TextView couponNameTv,
      @NonNull TextView couponPriceTv, @NonNull TextView couponTimeTv,
      @NonNull ImageView infoMoreIv, @NonNull TextView tv, @NonNull TextView useRuleTv) {
    this.rootView = rootView;
    this.couponInfoLl = couponInfoLl;
    this.couponInfoTv = couponInfoTv;
    this.couponNameTv = couponNameTv;
    this.couponPriceTv = couponPriceTv;
    this.couponTimeTv = couponTimeTv;
    this.infoMoreIv = infoMoreIv;
    this.tv = tv;
    this.useRuleTv = useRuleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself. When attachToParent is
    // true the card is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id behind. Assigning to a typed
      // local casts, so a view of the wrong class throws ClassCastException instead.
      id = R.id.coupon_info_ll;
      LinearLayout couponInfoLl = rootView.findViewById(id);
      if (couponInfoLl == null) {
        break missingId;
      }

      id = R.id.coupon_info_tv;
      TextView couponInfoTv = rootView.findViewById(id);
      if (couponInfoTv == null) {
        break missingId;
      }

      id = R.id.coupon_name_tv;
      TextView couponNameTv = rootView.findViewById(id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.coupon_price_tv;
      TextView couponPriceTv = rootView.findViewById(id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.coupon_time_tv;
      TextView couponTimeTv = rootView.findViewById(id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.info_more_iv;
      ImageView infoMoreIv = rootView.findViewById(id);
      if (infoMoreIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.use_rule_tv;
      TextView useRuleTv = rootView.findViewById(id);
      if (useRuleTv == null) {
        break missingId;
      }

      // Reached once all eight lookups succeed; rootView must be a CardView for this cast.
      return new ItemMyCouponBinding((CardView) rootView, couponInfoLl, couponInfoTv, couponNameTv,
          couponPriceTv, couponTimeTv, infoMoreIv, tv, useRuleTv);
    }
    // Example: if use_rule_tv is absent, seven lookups succeed, the eighth breaks out with id set
    // to it, and the message names use_rule_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
