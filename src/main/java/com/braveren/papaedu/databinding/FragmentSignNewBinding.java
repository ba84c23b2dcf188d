/*
 * Binds the fragment_sign_new layout, whose root is a ScrollView, to eight typed child references
 * covering text, image, layout and rating-bar views. bind checks the children one after another in
 * a fixed order and aborts at the first absent one with a NullPointerException naming that ID. The
 * inflate overloads only build the view tree and delegate to bind, so every holder contains all
 * eight non-null references.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class FragmentSignNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as ScrollView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView goSignTv;

  @NonNull
  public final RoundImageView signCoverImgIv;

  @NonNull
  public final TextView signDayTv;

  @NonNull
  public final ImageView signFlagIv;

  @NonNull
  public final LinearLayout signHardLl;

  @NonNull
  public final RatingBar signHardRb;

  @NonNull
  public final TextView signSectionTitleTv;

  @NonNull
  public final TextView signTitleTv;

  private FragmentSignNewBinding(@NonNull ScrollView rootView, @NonNull TextView goSignTv,
      @NonNull RoundImageView signCoverImgIv, @NonNull TextView signDayTv,
      @NonNull ImageView signFlagIv, @NonNull LinearLayout signHardLl,
      @NonNull RatingBar signHardRb, @NonNull TextView signSectionTitleTv,
      @NonNull TextView signTitleTv) {
    this.rootView = rootView;
    this.goSignTv = goSignTv;
    this.signCoverImgIv = signCoverImgIv;
    this.signDayTv = signDayTv;
    this.signFlagIv = signFlagIv;
    this.signHardLl = signHardLl;
    this.signHardRb = signHardRb;
    this.signSectionTitleTv = signSectionTitleTv;
    this.signTitleTv = signTitleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false gives the root the parent's layout parameters
    // but leaves it unattached until the explicit addView.
    View root = inflater.inflate(R.layout.fragment_sign_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignNewBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if both sign_flag_iv and sign_title_tv
    // are missing, id is R.id.sign_flag_iv at the break, so that name appears in the message.
    missingId: {
      id = R.id.go_sign_tv;
      TextView goSignTv = rootView.findViewById(id);
      if (goSignTv == null) {
        break missingId;
      }

      id = R.id.sign_cover_img_iv;
      // The lookup is typed as RoundImageView, so the view with this ID must be that class or a
      // subclass, or the assignment fails with a ClassCastException.
      RoundImageView signCoverImgIv = rootView.findViewById(id);
      if (signCoverImgIv == null) {
        break missingId;
      }

      id = R.id.sign_day_tv;
      TextView signDayTv = rootView.findViewById(id);
      if (signDayTv == null) {
        break missingId;
      }

      id = R.id.sign_flag_iv;
      ImageView signFlagIv = rootView.findViewById(id);
      if (signFlagIv == null) {
        break missingId;
      }

      id = R.id.sign_hard_ll;
      LinearLayout signHardLl = rootView.findViewById(id);
      if (signHardLl == null) {
        break missingId;
      }

      id = R.id.sign_hard_rb;
      RatingBar signHardRb = rootView.findViewById(id);
      if (signHardRb == null) {
        break missingId;
      }

      id = R.id.sign_section_title_tv;
      TextView signSectionTitleTv = rootView.findViewById(id);
      if (signSectionTitleTv == null) {
        break missingId;
      }

      id = R.id.sign_title_tv;
      TextView signTitleTv = rootView.findViewById(id);
      if (signTitleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new FragmentSignNewBinding((ScrollView) rootView, goSignTv, signCoverImgIv, signDayTv,
          signFlagIv, signHardLl, signHardRb, signSectionTitleTv, signTitleTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
