/*
 * Binds the pop_web_share layout: a LinearLayout root holding six TextViews, one of them a close
 * control. The inflate overloads create the tree and pass it to bind. bind checks each child by id
 * in a fixed order and either returns a binding with every field set or throws for the first view
 * it could not find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopWebShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCloseTv;

  @NonNull
  public final TextView webExplorerTv;

  @NonNull
  public final TextView webLinkTv;

  @NonNull
  public final TextView webWechatCircleTv;

  @NonNull
  public final TextView webWechatTv;

  @NonNull
  public final TextView webWeiboTv;

  private PopWebShareBinding(@NonNull LinearLayout rootView, @NonNull TextView popCloseTv,
      @NonNull TextView webExplorerTv, @NonNull TextView webLinkTv,
      @NonNull TextView webWechatCircleTv, @NonNull TextView webWechatTv,
      @NonNull TextView webWeiboTv) {
    this.rootView = rootView;
    this.popCloseTv = popCloseTv;
    this.webExplorerTv = webExplorerTv;
    this.webLinkTv = webLinkTv;
    this.webWechatCircleTv = webWechatCircleTv;
    this.webWechatTv = webWechatTv;
    this.webWeiboTv = webWeiboTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWebShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and sized only by its own attributes
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root, which bind searches and casts;
    // true would return the parent instead. The explicit addView needs parent to be non-null.
    View view = inflater.inflate(R.layout.pop_web_share, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopWebShareBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one exit: the first null breaks out with id still naming that view,
    // and later views are not searched.
    missingId: {
      id = R.id.pop_close_tv;
      TextView popCloseTv = (TextView) rootView.findViewById(id);
      if (popCloseTv == null) {
        break missingId;
      }

      id = R.id.web_explorer_tv;
      TextView webExplorerTv = (TextView) rootView.findViewById(id);
      if (webExplorerTv == null) {
        break missingId;
      }

      id = R.id.web_link_tv;
      TextView webLinkTv = (TextView) rootView.findViewById(id);
      if (webLinkTv == null) {
        break missingId;
      }

      id = R.id.web_wechat_circle_tv;
      TextView webWechatCircleTv = (TextView) rootView.findViewById(id);
      if (webWechatCircleTv == null) {
        break missingId;
      }

      id = R.id.web_wechat_tv;
      TextView webWechatTv = (TextView) rootView.findViewById(id);
      if (webWechatTv == null) {
        break missingId;
      }

      id = R.id.web_weibo_tv;
      TextView webWeiboTv = (TextView) rootView.findViewById(id);
      if (webWeiboTv == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout.
      return new PopWebShareBinding((LinearLayout) rootView, popCloseTv, webExplorerTv, webLinkTv,
          webWechatCircleTv, webWechatTv, webWeiboTv);
    }
    // getResourceName gives the package-qualified form, e.g. "com.braveren.papaedu:id/web_link_tv"
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
