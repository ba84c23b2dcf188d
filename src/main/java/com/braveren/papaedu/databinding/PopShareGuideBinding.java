/*
 * Binds the pop_share_guide layout, a LinearLayout root with two ImageViews: a cancel icon and a
 * title image. The inflate methods inflate the layout and delegate to bind, which finds both ids
 * and builds the binding, or throws naming the first id that is missing.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopShareGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popShareGuideCancelIv;

  /**
   * Typed as an ImageView, so its content is set through ImageView methods rather than text
   * methods.
   */
  @NonNull
  public final ImageView shareGuideTitle;

  private PopShareGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popShareGuideCancelIv, @NonNull ImageView shareGuideTitle) {
    this.rootView = rootView;
    this.popShareGuideCancelIv = popShareGuideCancelIv;
    this.shareGuideTitle = shareGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view itself; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.pop_share_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // pop_share_guide_cancel_iv is checked before share_guide_title, so if both are missing only
    // the first is reported.
    missingId: {
      id = R.id.pop_share_guide_cancel_iv;
      ImageView popShareGuideCancelIv = rootView.findViewById(id);
      if (popShareGuideCancelIv == null) {
        break missingId;
      }

      id = R.id.share_guide_title;
      ImageView shareGuideTitle = rootView.findViewById(id);
      if (shareGuideTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PopShareGuideBinding((LinearLayout) rootView, popShareGuideCancelIv,
          shareGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
