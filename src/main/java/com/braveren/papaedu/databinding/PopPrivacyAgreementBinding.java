/*
 * Binds the pop_privacy_agreement layout, a RelativeLayout root that holds a title, a tip, and
 * cancel and ok text views. The inflate overloads inflate the layout and pass its root to bind,
 * which finds the four ids under that root and builds the binding; getRoot returns that same root.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView privacyCancelTv;

  @NonNull
  public final TextView privacyOkTv;

  @NonNull
  public final TextView privacyTip;

  @NonNull
  public final TextView privacyTitleTv;

  /**
   * Called only from bind, so every argument has already passed its null check.
   */
  private PopPrivacyAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView privacyCancelTv, @NonNull TextView privacyOkTv, @NonNull TextView privacyTip,
      @NonNull TextView privacyTitleTv) {
    this.rootView = rootView;
    this.privacyCancelTv = privacyCancelTv;
    this.privacyOkTv = privacyOkTv;
    this.privacyTip = privacyTip;
    this.privacyTitleTv = privacyTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view manually so root stays the layout's root view; parent may be
    // null only while attachToParent is false, otherwise the addView call fails on null.
    View root = inflater.inflate(R.layout.pop_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order privacy_cancel_tv, privacy_ok_tv, privacy_tip, privacy_title_tv;
    // the first one missing leaves its value in id and jumps past the return.
    missingId: {
      id = R.id.privacy_cancel_tv;
      TextView privacyCancelTv = rootView.findViewById(id);
      if (privacyCancelTv == null) {
        break missingId;
      }

      id = R.id.privacy_ok_tv;
      TextView privacyOkTv = rootView.findViewById(id);
      if (privacyOkTv == null) {
        break missingId;
      }

      id = R.id.privacy_tip;
      TextView privacyTip = rootView.findViewById(id);
      if (privacyTip == null) {
        break missingId;
      }

      id = R.id.privacy_title_tv;
      TextView privacyTitleTv = rootView.findViewById(id);
      if (privacyTitleTv == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopPrivacyAgreementBinding((RelativeLayout) rootView, privacyCancelTv,
          privacyOkTv, privacyTip, privacyTitleTv);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
