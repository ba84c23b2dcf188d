/*
 * Binds the pop_share_preview layout, a RelativeLayout root holding a WebView from
 * com.tencent.smtt.sdk, a cancel icon and three LinearLayouts. The inflate methods inflate the
 * layout and pass the root to bind, which resolves the five ids in order and builds the binding
 * only when every one is found.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.tencent.smtt.sdk.WebView;

public final class PopSharePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as com.tencent.smtt.sdk.WebView rather than android.webkit.WebView, so code using this
   * field works with that class's API.
   */
  @NonNull
  public final WebView popSharePreviewWb;

  @NonNull
  public final ImageView shareCancelIv;

  @NonNull
  public final LinearLayout shareLl;

  @NonNull
  public final LinearLayout wechatCircleLl;

  @NonNull
  public final LinearLayout wechatFriendLl;

  private PopSharePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView popSharePreviewWb, @NonNull ImageView shareCancelIv,
      @NonNull LinearLayout shareLl, @NonNull LinearLayout wechatCircleLl,
      @NonNull LinearLayout wechatFriendLl) {
    this.rootView = rootView;
    this.popSharePreviewWb = popSharePreviewWb;
    this.shareCancelIv = shareCancelIv;
    this.shareLl = shareLl;
    this.wechatCircleLl = wechatCircleLl;
    this.wechatFriendLl = wechatFriendLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view itself; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.pop_share_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSharePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.pop_share_preview_wb;
      // The view under pop_share_preview_wb must be of the imported WebView class; any other class
      // throws ClassCastException here rather than being reported as missing.
      WebView popSharePreviewWb = rootView.findViewById(id);
      if (popSharePreviewWb == null) {
        break missingId;
      }

      id = R.id.share_cancel_iv;
      ImageView shareCancelIv = rootView.findViewById(id);
      if (shareCancelIv == null) {
        break missingId;
      }

      id = R.id.share_ll;
      LinearLayout shareLl = rootView.findViewById(id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.wechat_circle_ll;
      LinearLayout wechatCircleLl = rootView.findViewById(id);
      if (wechatCircleLl == null) {
        break missingId;
      }

      id = R.id.wechat_friend_ll;
      LinearLayout wechatFriendLl = rootView.findViewById(id);
      if (wechatFriendLl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new PopSharePreviewBinding((RelativeLayout) rootView, popSharePreviewWb, shareCancelIv,
          shareLl, wechatCircleLl, wechatFriendLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
