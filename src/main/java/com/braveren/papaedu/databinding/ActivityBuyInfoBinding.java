/*
 * Gives typed access to the views of the activity_buy_info layout. The inflate methods inflate
 * that layout and hand its root to bind, which looks up five required ids in order and throws on
 * the first one that is missing. The nav bar is wrapped in its own binding, and phoneEt and
 * wechatEt hold the same EditText instances as buyPhoneEt and buyWechatEt.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityBuyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText buyPhoneEt;

  @NonNull
  public final LinearLayout buyPhoneLl;

  @NonNull
  public final EditText buyWechatEt;

  /**
   * This is the binding of the nav bar section, built in bind from the view with id nav_bar.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView okTv;

  /**
   * Bound from R.id.buy_phone_et, the same view as buyPhoneEt; the field name differs from the
   * id.
   */
  @NonNull
  public final EditText phoneEt;

  /**
   * Bound from R.id.buy_wechat_et, the same view as buyWechatEt; the field name differs from the
   * id.
   */
  @NonNull
  public final EditText wechatEt;

  /**
   * Only bind calls this constructor. It passes buyPhoneEt and buyWechatEt twice each, so the
   * alias fields point at the same edit texts.
   */
  private ActivityBuyInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText buyPhoneEt,
      @NonNull LinearLayout buyPhoneLl, @NonNull EditText buyWechatEt,
      @NonNull NavBarLayoutBinding navBar, @NonNull TextView okTv, @NonNull EditText phoneEt,
      @NonNull EditText wechatEt) {
    this.rootView = rootView;
    this.buyPhoneEt = buyPhoneEt;
    this.buyPhoneLl = buyPhoneLl;
    this.buyWechatEt = buyWechatEt;
    this.navBar = navBar;
    this.okTv = okTv;
    this.phoneEt = phoneEt;
    this.wechatEt = wechatEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityBuyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, parent only supplies layout params. The view is
    // attached by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. Falling through to the return
    // means all five views were found.
    missingId: {
      id = R.id.buy_phone_et;
      EditText buyPhoneEt = rootView.findViewById(id);
      if (buyPhoneEt == null) {
        break missingId;
      }

      id = R.id.buy_phone_ll;
      LinearLayout buyPhoneLl = rootView.findViewById(id);
      if (buyPhoneLl == null) {
        break missingId;
      }

      id = R.id.buy_wechat_et;
      EditText buyWechatEt = rootView.findViewById(id);
      if (buyWechatEt == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityBuyInfoBinding((LinearLayout) rootView, buyPhoneEt, buyPhoneLl,
          buyWechatEt, binding_navBar, okTv, buyPhoneEt, buyWechatEt);
    }
    // id is the first id not found, so the message names a single view even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
