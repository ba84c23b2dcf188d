/*
 * Binds header_sign_detail: three RoundImageViews, an ImageView and a TextView are found under a
 * LinearLayout root and held in final fields. inflate makes the views and calls bind. bind either
 * returns a binding with all five present or throws naming the first absent ID, and callers then
 * use the fields without further lookups.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class HeaderSignDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * icon1, icon2 and icon3 come from the IDs of the same names, and each must resolve to a
   * RoundImageView, since the assignment casts the lookup result.
   */
  @NonNull
  public final RoundImageView icon1;

  @NonNull
  public final RoundImageView icon2;

  @NonNull
  public final RoundImageView icon3;

  @NonNull
  public final ImageView signDetailImageIv;

  @NonNull
  public final TextView signNumTv;

  private HeaderSignDetailBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView icon1,
      @NonNull RoundImageView icon2, @NonNull RoundImageView icon3,
      @NonNull ImageView signDetailImageIv, @NonNull TextView signNumTv) {
    this.root = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.signDetailImageIv = signDetailImageIv;
    this.signNumTv = signNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied; whoever later adds
    // getRoot() to a container provides its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_sign_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSignDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      RoundImageView icon1 = rootView.findViewById(R.id.icon1);
      if (icon1 == null) {
        id = R.id.icon1;
        break missingId;
      }

      RoundImageView icon2 = rootView.findViewById(R.id.icon2);
      if (icon2 == null) {
        id = R.id.icon2;
        break missingId;
      }

      RoundImageView icon3 = rootView.findViewById(R.id.icon3);
      if (icon3 == null) {
        id = R.id.icon3;
        break missingId;
      }

      // Example: if icon2 and sign_detail_image_iv are both absent, the break at icon2 skips this
      // check, and the message names icon2.
      ImageView signDetailImageIv = rootView.findViewById(R.id.sign_detail_image_iv);
      if (signDetailImageIv == null) {
        id = R.id.sign_detail_image_iv;
        break missingId;
      }

      TextView signNumTv = rootView.findViewById(R.id.sign_num_tv);
      if (signNumTv == null) {
        id = R.id.sign_num_tv;
        break missingId;
      }

      return new HeaderSignDetailBinding((LinearLayout) rootView, icon1, icon2, icon3,
          signDetailImageIv, signNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
