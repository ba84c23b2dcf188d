/*
 * Binds the four views of the activity_sign_success layout, rooted in a RelativeLayout, to fields.
 * The inflate overloads load the layout and pass its root to bind. bind finds close_iv,
 * share_image_iv, share_text_tv and sign_share_iv in that order and builds the instance only after
 * all are found. The first missing id is named in a thrown NullPointerException.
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
import com.braveren.papaedu.view.RoundImageView;

public final class ActivitySignSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as the app's RoundImageView, so the share_image_iv view in the layout must be of that
   * class for the lookup's assignment to succeed.
   */
  @NonNull
  public final RoundImageView shareImageIv;

  @NonNull
  public final TextView shareTextTv;

  @NonNull
  public final ImageView signShareIv;

  private ActivitySignSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull RoundImageView shareImageIv, @NonNull TextView shareTextTv,
      @NonNull ImageView signShareIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.shareImageIv = shareImageIv;
    this.shareTextTv = shareTextTv;
    this.signShareIv = signShareIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.share_image_iv;
      RoundImageView shareImageIv = rootView.findViewById(id);
      if (shareImageIv == null) {
        break missingId;
      }

      id = R.id.share_text_tv;
      TextView shareTextTv = rootView.findViewById(id);
      if (shareTextTv == null) {
        break missingId;
      }

      id = R.id.sign_share_iv;
      ImageView signShareIv = rootView.findViewById(id);
      if (signShareIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivitySignSuccessBinding((RelativeLayout) rootView, closeIv, shareImageIv,
          shareTextTv, signShareIv);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
