/*
 * Binds the pop_share_layout layout, a LinearLayout root with two TextViews, shareWechat and
 * shareWechatCircle. Both inflate paths end in bind, which requires both ids and returns the
 * binding, or throws NullPointerException naming the first one missing.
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

public final class PopShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView shareWechatCircle;

  private PopShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView shareWechat,
      @NonNull TextView shareWechatCircle) {
    this.rootView = rootView;
    this.shareWechat = shareWechat;
    this.shareWechatCircle = shareWechatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own view; the parent only supplies
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // share_wechat is looked up first, so it is the one reported if both views are absent.
    missingId: {
      id = R.id.share_wechat;
      TextView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_wechat_circle;
      TextView shareWechatCircle = rootView.findViewById(id);
      if (shareWechatCircle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails with ClassCastException before any
      // binding is returned.
      return new PopShareLayoutBinding((LinearLayout) rootView, shareWechat, shareWechatCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
