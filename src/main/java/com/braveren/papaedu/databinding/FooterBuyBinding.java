/*
 * Gives typed, final access to sixteen views of the footer_buy layout, all found under a
 * LinearLayout root: eleven TextViews, three RelativeLayouts, one CheckBox and one EditText. Both
 * inflate overloads read the layout and pass its root to bind. bind resolves every id in a fixed
 * order and either builds the holder or throws on the first one absent. Callers then read or set
 * the public fields directly. The binding keeps no other state and never queries the tree again,
 * so views replaced after binding are not reflected in its fields.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FooterBuyBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(); this is the view to place in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyAddressEditTv;

  @NonNull
  public final RelativeLayout buyAddressRl;

  @NonNull
  public final TextView buyAddressTitleTv;

  @NonNull
  public final TextView buyAddressTv;

  @NonNull
  public final RelativeLayout buyCouponRl;

  @NonNull
  public final TextView buyCouponTitleTv;

  @NonNull
  public final TextView buyCouponTv;

  @NonNull
  public final CheckBox buyDealCb;

  @NonNull
  public final TextView buyInfoEditTv;

  @NonNull
  public final RelativeLayout buyInfoRl;

  @NonNull
  public final TextView buyInfoTitleTv;

  @NonNull
  public final TextView buyPhoneTv;

  @NonNull
  public final TextView buyWechatTv;

  @NonNull
  public final TextView dealTv;

  @NonNull
  public final EditText noteEt;

  @NonNull
  public final TextView selectCouponTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FooterBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView buyAddressEditTv,
      @NonNull RelativeLayout buyAddressRl, @NonNull TextView buyAddressTitleTv,
      @NonNull TextView buyAddressTv, @NonNull RelativeLayout buyCouponRl,
      @NonNull TextView buyCouponTitleTv, @NonNull TextView buyCouponTv, @NonNull CheckBox buyDealCb,
      @NonNull TextView buyInfoEditTv, @NonNull RelativeLayout buyInfoRl,
      @NonNull TextView buyInfoTitleTv, @NonNull TextView buyPhoneTv, @NonNull TextView buyWechatTv,
      @NonNull TextView dealTv, @NonNull EditText noteEt, @NonNull TextView selectCouponTv) {
    this.rootView = rootView;
    this.buyAddressEditTv = buyAddressEditTv;
    this.buyAddressRl = buyAddressRl;
    this.buyAddressTitleTv = buyAddressTitleTv;
    this.buyAddressTv = buyAddressTv;
    this.buyCouponRl = buyCouponRl;
    this.buyCouponTitleTv = buyCouponTitleTv;
    this.buyCouponTv = buyCouponTv;
    this.buyDealCb = buyDealCb;
    this.buyInfoEditTv = buyInfoEditTv;
    this.buyInfoRl = buyInfoRl;
    this.buyInfoTitleTv = buyInfoTitleTv;
    this.buyPhoneTv = buyPhoneTv;
    this.buyWechatTv = buyWechatTv;
    this.dealTv = dealTv;
    this.noteEt = noteEt;
    this.selectCouponTv = selectCouponTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment is handled below and the parent, if given,
    // only supplies layout params. Calling with attachToParent true and a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.footer_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in declaration order. For example, if both buy_coupon_rl and note_et are
      // absent, the exception names buy_coupon_rl, because the block breaks out at the first
      // failure.
      id = R.id.buy_address_edit_tv;
      TextView buyAddressEditTv = rootView.findViewById(id);
      if (buyAddressEditTv == null) {
        break missingId;
      }

      id = R.id.buy_address_rl;
      RelativeLayout buyAddressRl = rootView.findViewById(id);
      if (buyAddressRl == null) {
        break missingId;
      }

      id = R.id.buy_address_title_tv;
      TextView buyAddressTitleTv = rootView.findViewById(id);
      if (buyAddressTitleTv == null) {
        break missingId;
      }

      id = R.id.buy_address_tv;
      TextView buyAddressTv = rootView.findViewById(id);
      if (buyAddressTv == null) {
        break missingId;
      }

      id = R.id.buy_coupon_rl;
      RelativeLayout buyCouponRl = rootView.findViewById(id);
      if (buyCouponRl == null) {
        break missingId;
      }

      id = R.id.buy_coupon_title_tv;
      TextView buyCouponTitleTv = rootView.findViewById(id);
      if (buyCouponTitleTv == null) {
        break missingId;
      }

      id = R.id.buy_coupon_tv;
      TextView buyCouponTv = rootView.findViewById(id);
      if (buyCouponTv == null) {
        break missingId;
      }

      id = R.id.buy_deal_cb;
      // findViewById returns the view cast to the declared type. A view with this id that is not a
      // CheckBox therefore fails with ClassCastException rather than with the missing-view
      // exception.
      CheckBox buyDealCb = rootView.findViewById(id);
      if (buyDealCb == null) {
        break missingId;
      }

      id = R.id.buy_info_edit_tv;
      TextView buyInfoEditTv = rootView.findViewById(id);
      if (buyInfoEditTv == null) {
        break missingId;
      }

      id = R.id.buy_info_rl;
      RelativeLayout buyInfoRl = rootView.findViewById(id);
      if (buyInfoRl == null) {
        break missingId;
      }

      id = R.id.buy_info_title_tv;
      TextView buyInfoTitleTv = rootView.findViewById(id);
      if (buyInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.buy_phone_tv;
      TextView buyPhoneTv = rootView.findViewById(id);
      if (buyPhoneTv == null) {
        break missingId;
      }

      id = R.id.buy_wechat_tv;
      TextView buyWechatTv = rootView.findViewById(id);
      if (buyWechatTv == null) {
        break missingId;
      }

      id = R.id.deal_tv;
      TextView dealTv = rootView.findViewById(id);
      if (dealTv == null) {
        break missingId;
      }

      id = R.id.note_et;
      EditText noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.select_coupon_tv;
      TextView selectCouponTv = rootView.findViewById(id);
      if (selectCouponTv == null) {
        break missingId;
      }

      // The root is cast again here, so a root that is not a LinearLayout fails with
      // ClassCastException only after all sixteen lookups have succeeded.
      return new FooterBuyBinding((LinearLayout) rootView, buyAddressEditTv, buyAddressRl,
          buyAddressTitleTv, buyAddressTv, buyCouponRl, buyCouponTitleTv, buyCouponTv, buyDealCb,
          buyInfoEditTv, buyInfoRl, buyInfoTitleTv, buyPhoneTv, buyWechatTv, dealTv, noteEt,
          selectCouponTv);
    }
    // Reached only through a break, so id holds the first absent view's id. getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
