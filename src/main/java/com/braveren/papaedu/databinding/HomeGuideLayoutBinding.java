/*
 * Holds typed references to the views of home_guide_layout: a RelativeLayout root, two ImageViews
 * and a TextView. Both inflate overloads end in bind, which finds each child by ID and passes them
 * to the private constructor, so all three fields are non-null once an instance exists.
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

public final class HomeGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final ImageView guideKnowIv;

  @NonNull
  public final TextView skipTv;

  private HomeGuideLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideIv,
      @NonNull ImageView guideKnowIv, @NonNull TextView skipTv) {
    this.rootView = rootView;
    this.guideIv = guideIv;
    this.guideKnowIv = guideKnowIv;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Order matters for the message: if guide_iv and skip_tv are both absent, guide_iv is the one
    // reported.
    missingId: {
      id = R.id.guide_iv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.guide_know_iv;
      ImageView guideKnowIv = rootView.findViewById(id);
      if (guideKnowIv == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = rootView.findViewById(id);
      if (skipTv == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of another type throws ClassCastException.
      return new HomeGuideLayoutBinding((RelativeLayout) rootView, guideIv, guideKnowIv, skipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
