/*
 * Inflates activity_enter, a RelativeLayout-rooted screen, and exposes four text views and one
 * image view as final fields. inflate feeds the root to bind, which resolves each id in turn. bind
 * throws a NullPointerException naming the first absent view, so only a full set reaches the
 * constructor.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView oneLoginTv;

  @NonNull
  public final TextView papaRuleTv;

  @NonNull
  public final TextView passwordLoginTv;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final ImageView wechatLoginIv;

  private ActivityEnterBinding(@NonNull RelativeLayout rootView, @NonNull TextView oneLoginTv,
      @NonNull TextView papaRuleTv, @NonNull TextView passwordLoginTv,
      @NonNull TextView registerTv, @NonNull ImageView wechatLoginIv) {
    this.rootView = rootView;
    this.oneLoginTv = oneLoginTv;
    this.papaRuleTv = papaRuleTv;
    this.passwordLoginTv = passwordLoginTv;
    this.registerTv = registerTv;
    this.wechatLoginIv = wechatLoginIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order written; if both register_tv and wechat_login_iv are absent, for
    // example, register_tv is the one reported.
    missingId: {
      id = R.id.one_login_tv;
      TextView oneLoginTv = rootView.findViewById(id);
      if (oneLoginTv == null) {
        break missingId;
      }

      id = R.id.papa_rule_tv;
      TextView papaRuleTv = rootView.findViewById(id);
      if (papaRuleTv == null) {
        break missingId;
      }

      id = R.id.password_login_tv;
      TextView passwordLoginTv = rootView.findViewById(id);
      if (passwordLoginTv == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = rootView.findViewById(id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.wechat_login_iv;
      ImageView wechatLoginIv = rootView.findViewById(id);
      if (wechatLoginIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityEnterBinding((RelativeLayout) rootView, oneLoginTv, papaRuleTv,
          passwordLoginTv, registerTv, wechatLoginIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName rather than the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
