/*
 * Binds the splash layout, holding its two image views and the skip text view along with the
 * RelativeLayout root. bind finds the three children by ID in order and builds the instance, or
 * throws a NullPointerException naming the first ID it cannot find. Both inflate methods inflate
 * the layout and end in bind.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashAdvIv;

  @NonNull
  public final ImageView splashIconIv;

  @NonNull
  public final TextView splashSkipTv;

  /**
   * Reachable only from bind, which has already checked all three views for null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashAdvIv,
      @NonNull ImageView splashIconIv, @NonNull TextView splashSkipTv) {
    this.rootView = rootView;
    this.splashAdvIv = splashAdvIv;
    this.splashIconIv = splashIconIv;
    this.splashSkipTv = splashSkipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment depends solely on attachToParent, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // With splash_adv_iv found but splash_icon_iv missing, the break leaves id at
      // R.id.splash_icon_iv, and that name goes into the message.
      id = R.id.splash_adv_iv;
      ImageView splashAdvIv = rootView.findViewById(id);
      if (splashAdvIv == null) {
        break missingId;
      }

      id = R.id.splash_icon_iv;
      ImageView splashIconIv = rootView.findViewById(id);
      if (splashIconIv == null) {
        break missingId;
      }

      id = R.id.splash_skip_tv;
      TextView splashSkipTv = rootView.findViewById(id);
      if (splashSkipTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashAdvIv, splashIconIv,
          splashSkipTv);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
