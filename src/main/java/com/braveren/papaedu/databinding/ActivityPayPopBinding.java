/*
 * Binds the activity_pay_pop layout: under a RelativeLayout root it exposes three option rows
 * (aliPayLl, jdPayLl, wechatPayLl), each with its own select ImageView. It also exposes a close
 * icon, price and title TextViews, and the views v1 to v4. inflate builds the tree and calls bind,
 * which resolves thirteen ids in order and returns only when every one is found. The final fields
 * stay bound to the one tree passed to bind.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityPayPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout aliPayLl;

  @NonNull
  public final ImageView aliPaySelectIv;

  @NonNull
  public final ImageView closePopIv;

  @NonNull
  public final LinearLayout jdPayLl;

  @NonNull
  public final ImageView jdPaySelectIv;

  @NonNull
  public final TextView payPriceTv;

  @NonNull
  public final TextView payTitleTv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final LinearLayout wechatPayLl;

  @NonNull
  public final ImageView wechatPaySelectIv;

  /**
   * Many parameters share a type (four View, four ImageView, three LinearLayout, two TextView), so
   * argument order must match the field order exactly; a swap would still compile.
   */
  private ActivityPayPopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aliPayLl,
      @NonNull ImageView aliPaySelectIv, @NonNull ImageView closePopIv,
      @NonNull LinearLayout jdPayLl, @NonNull ImageView jdPaySelectIv,
      @NonNull TextView payPriceTv, @NonNull TextView payTitleTv, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull LinearLayout wechatPayLl,
      @NonNull ImageView wechatPaySelectIv) {
    this.root = rootView;
    this.aliPayLl = aliPayLl;
    this.aliPaySelectIv = aliPaySelectIv;
    this.closePopIv = closePopIv;
    this.jdPayLl = jdPayLl;
    this.jdPaySelectIv = jdPaySelectIv;
    this.payPriceTv = payPriceTv;
    this.payTitleTv = payTitleTv;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.wechatPayLl = wechatPayLl;
    this.wechatPaySelectIv = wechatPaySelectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPayPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it; passing parent
    // with attach false still lets the root take that parent's layout params.
    View root = inflater.inflate(R.layout.activity_pay_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ali_pay_ll;
      LinearLayout aliPayLl = (LinearLayout) rootView.findViewById(id);
      if (aliPayLl == null) {
        break missingId;
      }

      id = R.id.ali_pay_select_iv;
      ImageView aliPaySelectIv = (ImageView) rootView.findViewById(id);
      if (aliPaySelectIv == null) {
        break missingId;
      }

      id = R.id.close_pop_iv;
      ImageView closePopIv = (ImageView) rootView.findViewById(id);
      if (closePopIv == null) {
        break missingId;
      }

      id = R.id.jd_pay_ll;
      LinearLayout jdPayLl = (LinearLayout) rootView.findViewById(id);
      if (jdPayLl == null) {
        break missingId;
      }

      id = R.id.jd_pay_select_iv;
      ImageView jdPaySelectIv = (ImageView) rootView.findViewById(id);
      if (jdPaySelectIv == null) {
        break missingId;
      }

      id = R.id.pay_price_tv;
      TextView payPriceTv = (TextView) rootView.findViewById(id);
      if (payPriceTv == null) {
        break missingId;
      }

      // The title view is looked up under id t, which differs from the field name payTitleTv, so a
      // missing title gives a message that ends in id/t rather than anything like the field name.
      id = R.id.t;
      TextView payTitleTv = (TextView) rootView.findViewById(id);
      if (payTitleTv == null) {
        break missingId;
      }

      // v1 to v4 are typed as plain View, so no cast is applied and any widget at those ids
      // passes; only their absence fails.
      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.wechat_pay_ll;
      LinearLayout wechatPayLl = (LinearLayout) rootView.findViewById(id);
      if (wechatPayLl == null) {
        break missingId;
      }

      id = R.id.wechat_pay_select_iv;
      ImageView wechatPaySelectIv = (ImageView) rootView.findViewById(id);
      if (wechatPaySelectIv == null) {
        break missingId;
      }

      // Reaching here means all thirteen lookups succeeded; the root cast requires the layout's
      // top element to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityPayPopBinding((RelativeLayout) rootView, aliPayLl, aliPaySelectIv,
          closePopIv, jdPayLl, jdPaySelectIv, payPriceTv, payTitleTv, v1, v2, v3, v4, wechatPayLl,
          wechatPaySelectIv);
    }
    // id holds the lookup that failed. For example, if jd_pay_ll is absent, the checks for
    // ali_pay_ll, ali_pay_select_iv and close_pop_iv pass first and the message names jd_pay_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
