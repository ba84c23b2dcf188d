/*
 * Holds typed references to the views of the activity_buy layout, so callers read them as fields
 * instead of looking up ids. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required id under the root in a fixed order. It stops at the first id that is not
 * found and throws with that id's resource name; otherwise it builds the binding from every view.
 * The nav bar and order info sections are wrapped in their own binding objects, and eight fields
 * alias views already held under buy-prefixed names.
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

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from; a re-inflated layout needs a new binding.
 */
public final class ActivityBuyBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind; it is reachable only through getRoot, not
   * as a public field.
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
  public final TextView buyPriceTv;

  @NonNull
  public final TextView buyWechatTv;

  @NonNull
  public final TextView dealTv;

  /**
   * This is not a view but the binding of the nav bar section, built in bind from the view with id
   * nav_bar.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final EditText noteEt;

  /**
   * This is a binding object rather than a view, built by ItemOrderDetailBinding.bind from the
   * view with id order_info_layout.
   */
  @NonNull
  public final ItemOrderDetailBinding orderInfoLayout;

  @NonNull
  public final TextView selectCouponTv;

  /**
   * Bound from R.id.buy_address_rl, the same view as buyAddressRl; the field name differs from the
   * id.
   */
  @NonNull
  public final RelativeLayout addressRl;

  /**
   * Bound from R.id.buy_price_tv, the same view as buyPriceTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView priceTv;

  /**
   * Bound from R.id.buy_address_tv, the same view as buyAddressTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView addressTv;

  /**
   * Bound from R.id.buy_deal_cb, the same view as buyDealCb; the field name differs from the
   * id.
   */
  @NonNull
  public final CheckBox dealCb;

  /**
   * Bound from R.id.buy_phone_tv, the same view as buyPhoneTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView phoneTv;

  /**
   * Bound from R.id.buy_wechat_tv, the same view as buyWechatTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView wechatTv;

  /**
   * Bound from R.id.buy_info_edit_tv, the same view as buyInfoEditTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView infoEditTv;

  /**
   * Bound from R.id.buy_address_edit_tv, the same view as buyAddressEditTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView addressEditTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. bind passes the
   * same instances for the last eight parameters as for their buy-prefixed counterparts, so for
   * example addressRl and buyAddressRl hold one RelativeLayout.
   */
  private ActivityBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView buyAddressEditTv,
      @NonNull RelativeLayout buyAddressRl, @NonNull TextView buyAddressTitleTv,
      @NonNull TextView buyAddressTv, @NonNull RelativeLayout buyCouponRl,
      @NonNull TextView buyCouponTitleTv, @NonNull TextView buyCouponTv,
      @NonNull CheckBox buyDealCb, @NonNull TextView buyInfoEditTv,
      @NonNull RelativeLayout buyInfoRl, @NonNull TextView buyInfoTitleTv,
      @NonNull TextView buyPhoneTv, @NonNull TextView buyPriceTv, @NonNull TextView buyWechatTv,
      @NonNull TextView dealTv, @NonNull NavBarLayoutBinding navBar, @NonNull EditText noteEt,
      @NonNull ItemOrderDetailBinding orderInfoLayout, @NonNull TextView selectCouponTv,
      @NonNull RelativeLayout addressRl, @NonNull TextView priceTv, @NonNull TextView addressTv,
      @NonNull CheckBox dealCb, @NonNull TextView phoneTv, @NonNull TextView wechatTv,
      @NonNull TextView infoEditTv, @NonNull TextView addressEditTv) {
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
    this.buyPriceTv = buyPriceTv;
    this.buyWechatTv = buyWechatTv;
    this.dealTv = dealTv;
    this.navBar = navBar;
    this.noteEt = noteEt;
    this.orderInfoLayout = orderInfoLayout;
    this.selectCouponTv = selectCouponTv;
    this.addressRl = addressRl;
    this.priceTv = priceTv;
    this.addressTv = addressTv;
    this.dealCb = dealCb;
    this.phoneTv = phoneTv;
    this.wechatTv = wechatTv;
    this.infoEditTv = infoEditTv;
    this.addressEditTv = addressEditTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container supplies layout params for the root; use the
    // three-argument form when the view will be placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent is used only to build layout params.
    // Attaching is done by the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves the child views from this root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block. Reaching the return inside
    // means all nineteen required ids were found.
    missingId: {
      id = R.id.buy_address_edit_tv;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // local type, so a view of another class under this id fails with ClassCastException rather
      // than returning null.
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

      id = R.id.buy_price_tv;
      TextView buyPriceTv = rootView.findViewById(id);
      if (buyPriceTv == null) {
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

      id = R.id.nav_bar;
      // Kept as a plain View because it is handed whole to NavBarLayoutBinding.bind; only the
      // resulting binding is stored.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.note_et;
      EditText noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.order_info_layout;
      View orderInfoLayout = rootView.findViewById(id);
      if (orderInfoLayout == null) {
        break missingId;
      }
      // Same pattern as the nav bar: the found view is wrapped by ItemOrderDetailBinding.bind, and
      // only that binding reaches the constructor.
      ItemOrderDetailBinding binding_orderInfoLayout = ItemOrderDetailBinding.bind(orderInfoLayout);

      id = R.id.select_coupon_tv;
      TextView selectCouponTv = rootView.findViewById(id);
      if (selectCouponTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. The last eight arguments
      // repeat earlier locals; for example, buyAddressRl fills both buyAddressRl and addressRl.
      return new ActivityBuyBinding((LinearLayout) rootView, buyAddressEditTv, buyAddressRl,
          buyAddressTitleTv, buyAddressTv, buyCouponRl, buyCouponTitleTv, buyCouponTv, buyDealCb,
          buyInfoEditTv, buyInfoRl, buyInfoTitleTv, buyPhoneTv, buyPriceTv, buyWechatTv, dealTv,
          binding_navBar, noteEt, binding_orderInfoLayout, selectCouponTv, buyAddressRl,
          buyPriceTv, buyAddressTv, buyDealCb, buyPhoneTv, buyWechatTv, buyInfoEditTv,
          buyAddressEditTv);
    }
    // Reached only through a break, so id names the lookup that failed. For example, if
    // buy_coupon_tv is absent, every check before it passed and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, at bind time, so no field of a returned binding is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
