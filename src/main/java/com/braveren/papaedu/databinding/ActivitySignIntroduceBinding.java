/*
 * Binds the views of the activity_sign_introduce layout, rooted in a RelativeLayout, to typed
 * fields. The inflate overloads load the layout and pass its root to bind, which finds each
 * required id in field order. bind wraps bar and loading_view in their own NavBarLayoutBinding and
 * LoadingViewBinding and stores the other views as found. The private constructor runs only after
 * all ten lookups succeed, so a returned instance never holds a null field, and a missing id ends
 * in an exception instead.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivitySignIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NavBarLayoutBinding bar;

  @NonNull
  public final TextView joinSignTv;

  /**
   * Typed only as View, so any widget carrying the line id satisfies this lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final TextView signCustomerServiceTv;

  /**
   * This is the WebView from com.tencent.smtt.sdk, not the platform android.webkit one, so the
   * sign_detail_web view must be of that class or assigning the lookup result throws a
   * ClassCastException.
   */
  @NonNull
  public final WebView signDetailWeb;

  @NonNull
  public final RelativeLayout signOriginalServiceRl;

  @NonNull
  public final TextView signPriceTv;

  @NonNull
  public final ProgressBar webPb;

  private ActivitySignIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull NavBarLayoutBinding bar, @NonNull TextView joinSignTv, @NonNull View line,
      @NonNull LinearLayout ll, @NonNull LoadingViewBinding loadingView,
      @NonNull TextView signCustomerServiceTv, @NonNull WebView signDetailWeb,
      @NonNull RelativeLayout signOriginalServiceRl, @NonNull TextView signPriceTv,
      @NonNull ProgressBar webPb) {
    this.rootView = rootView;
    this.bar = bar;
    this.joinSignTv = joinSignTv;
    this.line = line;
    this.ll = ll;
    this.loadingView = loadingView;
    this.signCustomerServiceTv = signCustomerServiceTv;
    this.signDetailWeb = signDetailWeb;
    this.signOriginalServiceRl = signOriginalServiceRl;
    this.signPriceTv = signPriceTv;
    this.webPb = webPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the view is attached separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order, and the first null stops the search; if both loading_view
    // and web_pb are missing, the message names loading_view.
    missingId: {
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }
      // NavBarLayoutBinding.bind receives the included view itself, and any exception it throws
      // propagates before join_sign_tv is looked up.
      NavBarLayoutBinding binding_bar = NavBarLayoutBinding.bind(bar);

      id = R.id.join_sign_tv;
      TextView joinSignTv = rootView.findViewById(id);
      if (joinSignTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.sign_customer_service_tv;
      TextView signCustomerServiceTv = rootView.findViewById(id);
      if (signCustomerServiceTv == null) {
        break missingId;
      }

      id = R.id.sign_detail_web;
      WebView signDetailWeb = rootView.findViewById(id);
      if (signDetailWeb == null) {
        break missingId;
      }

      id = R.id.sign_original_service_rl;
      RelativeLayout signOriginalServiceRl = rootView.findViewById(id);
      if (signOriginalServiceRl == null) {
        break missingId;
      }

      id = R.id.sign_price_tv;
      TextView signPriceTv = rootView.findViewById(id);
      if (signPriceTv == null) {
        break missingId;
      }

      id = R.id.web_pb;
      ProgressBar webPb = rootView.findViewById(id);
      if (webPb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ActivitySignIntroduceBinding((RelativeLayout) rootView, binding_bar, joinSignTv,
          line, ll, binding_loadingView, signCustomerServiceTv, signDetailWeb, signOriginalServiceRl,
          signPriceTv, webPb);
    }
    // Reached only by a break, so id still holds the id whose lookup failed, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
