/*
 * Wraps the fragment_user layout, whose root is a ScrollView. inflate creates the view tree from
 * that layout and always finishes by calling bind. bind resolves twenty child views by id: text
 * views, image views, relative layouts and one RoundImageView. The constructor runs only after all
 * twenty are found, so every public field is non-null for the life of the instance. Callers reach
 * the root through getRoot and the children through the final fields. If any id is missing, bind
 * throws an exception naming that id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns ScrollView so callers get the scrolling
   * container's own type without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final RelativeLayout myAddressRl;

  @NonNull
  public final RelativeLayout myCartRl;

  @NonNull
  public final TextView myCollectionTv;

  @NonNull
  public final RelativeLayout myCouponRl;

  @NonNull
  public final TextView myDownloadTv;

  @NonNull
  public final TextView myGroupTv;

  @NonNull
  public final TextView myOrderTv;

  @NonNull
  public final TextView noReadTipTv;

  @NonNull
  public final ImageView serviceNext;

  @NonNull
  public final RelativeLayout serviceNextIv;

  @NonNull
  public final ImageView settingNext;

  @NonNull
  public final RelativeLayout settingNextIv;

  @NonNull
  public final RelativeLayout shareNextIv;

  @NonNull
  public final RelativeLayout signNextIv;

  @NonNull
  public final ImageView usNext;

  @NonNull
  public final RelativeLayout usNextRl;

  @NonNull
  public final TextView usTipTv;

  @NonNull
  public final RoundImageView userHeaderIv;

  @NonNull
  public final TextView userLoginTv;

  /**
   * Takes the root plus twenty children in the same order bind looks them up. Private, so the null
   * checks in bind cannot be skipped.
   */
  private FragmentUserBinding(@NonNull ScrollView rootView, @NonNull TextView loginTv,
      @NonNull RelativeLayout myAddressRl, @NonNull RelativeLayout myCartRl,
      @NonNull TextView myCollectionTv, @NonNull RelativeLayout myCouponRl,
      @NonNull TextView myDownloadTv, @NonNull TextView myGroupTv, @NonNull TextView myOrderTv,
      @NonNull TextView noReadTipTv, @NonNull ImageView serviceNext,
      @NonNull RelativeLayout serviceNextIv, @NonNull ImageView settingNext,
      @NonNull RelativeLayout settingNextIv, @NonNull RelativeLayout shareNextIv,
      @NonNull RelativeLayout signNextIv, @NonNull ImageView usNext,
      @NonNull RelativeLayout usNextRl, @NonNull TextView usTipTv,
      @NonNull RoundImageView userHeaderIv, @NonNull TextView userLoginTv) {
    this.rootView = rootView;
    this.loginTv = loginTv;
    this.myAddressRl = myAddressRl;
    this.myCartRl = myCartRl;
    this.myCollectionTv = myCollectionTv;
    this.myCouponRl = myCouponRl;
    this.myDownloadTv = myDownloadTv;
    this.myGroupTv = myGroupTv;
    this.myOrderTv = myOrderTv;
    this.noReadTipTv = noReadTipTv;
    this.serviceNext = serviceNext;
    this.serviceNextIv = serviceNextIv;
    this.settingNext = settingNext;
    this.settingNextIv = settingNextIv;
    this.shareNextIv = shareNextIv;
    this.signNextIv = signNextIv;
    this.usNext = usNext;
    this.usNextRl = usNextRl;
    this.usTipTv = usTipTv;
    this.userHeaderIv = userHeaderIv;
    this.userLoginTv = userLoginTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Overrides the ViewBinding method with a ScrollView return type; the declared View return
    // type allows this narrowing.
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent. The root then gets no LayoutParams from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a parent only supplies LayoutParams for the root. Actual
    // attachment is the addView below, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor with one break, leaving id on
    // the view that was not found. Lookups run in the order written and the first null wins. For
    // example, if both my_cart_rl and us_next were absent, only my_cart_rl would be reported,
    // because it is checked third and us_next seventeenth.
    missingId: {
      id = R.id.login_tv;
      // findViewById searches rootView itself and all its descendants. The result type comes from
      // the variable it is assigned to, so a view of a different class under this id fails with
      // ClassCastException, not null.
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.my_address_rl;
      RelativeLayout myAddressRl = rootView.findViewById(id);
      if (myAddressRl == null) {
        break missingId;
      }

      id = R.id.my_cart_rl;
      RelativeLayout myCartRl = rootView.findViewById(id);
      if (myCartRl == null) {
        break missingId;
      }

      id = R.id.my_collection_tv;
      TextView myCollectionTv = rootView.findViewById(id);
      if (myCollectionTv == null) {
        break missingId;
      }

      id = R.id.my_coupon_rl;
      RelativeLayout myCouponRl = rootView.findViewById(id);
      if (myCouponRl == null) {
        break missingId;
      }

      id = R.id.my_download_tv;
      TextView myDownloadTv = rootView.findViewById(id);
      if (myDownloadTv == null) {
        break missingId;
      }

      id = R.id.my_group_tv;
      TextView myGroupTv = rootView.findViewById(id);
      if (myGroupTv == null) {
        break missingId;
      }

      id = R.id.my_order_tv;
      TextView myOrderTv = rootView.findViewById(id);
      if (myOrderTv == null) {
        break missingId;
      }

      id = R.id.no_read_tip_tv;
      TextView noReadTipTv = rootView.findViewById(id);
      if (noReadTipTv == null) {
        break missingId;
      }

      id = R.id.service_next;
      ImageView serviceNext = rootView.findViewById(id);
      if (serviceNext == null) {
        break missingId;
      }

      id = R.id.service_next_iv;
      RelativeLayout serviceNextIv = rootView.findViewById(id);
      if (serviceNextIv == null) {
        break missingId;
      }

      id = R.id.setting_next;
      ImageView settingNext = rootView.findViewById(id);
      if (settingNext == null) {
        break missingId;
      }

      id = R.id.setting_next_iv;
      RelativeLayout settingNextIv = rootView.findViewById(id);
      if (settingNextIv == null) {
        break missingId;
      }

      id = R.id.share_next_iv;
      RelativeLayout shareNextIv = rootView.findViewById(id);
      if (shareNextIv == null) {
        break missingId;
      }

      id = R.id.sign_next_iv;
      RelativeLayout signNextIv = rootView.findViewById(id);
      if (signNextIv == null) {
        break missingId;
      }

      id = R.id.us_next;
      ImageView usNext = rootView.findViewById(id);
      if (usNext == null) {
        break missingId;
      }

      id = R.id.us_next_rl;
      RelativeLayout usNextRl = rootView.findViewById(id);
      if (usNextRl == null) {
        break missingId;
      }

      id = R.id.us_tip_tv;
      TextView usTipTv = rootView.findViewById(id);
      if (usTipTv == null) {
        break missingId;
      }

      id = R.id.user_header_iv;
      // The app's own RoundImageView class is required here. A plain ImageView carrying
      // user_header_iv would pass the id lookup but fail the assignment cast.
      RoundImageView userHeaderIv = rootView.findViewById(id);
      if (userHeaderIv == null) {
        break missingId;
      }

      id = R.id.user_login_tv;
      TextView userLoginTv = rootView.findViewById(id);
      if (userLoginTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; another root type throws
      // ClassCastException here instead of taking the missing-id path.
      return new FragmentUserBinding((ScrollView) rootView, loginTv, myAddressRl, myCartRl,
          myCollectionTv, myCouponRl, myDownloadTv, myGroupTv, myOrderTv, noReadTipTv, serviceNext,
          serviceNextIv, settingNext, settingNextIv, shareNextIv, signNextIv, usNext, usNextRl,
          usTipTv, userHeaderIv, userLoginTv);
    }
    // Runs only after a break, with id holding the first id that was not found. getResourceName
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so callers see the same
    // exception type as the null root check used elsewhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
