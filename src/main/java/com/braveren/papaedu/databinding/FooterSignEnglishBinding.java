/*
 * Binds the footer_sign_english layout: a TextView and an ImageView found under a LinearLayout
 * root. Inflation passes the root to bind, which looks up footer_count_down_tv and then
 * footer_sign_flag_iv. It throws a NullPointerException naming the first one absent.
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

public final class FooterSignEnglishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerCountDownTv;

  @NonNull
  public final ImageView footerSignFlagIv;

  private FooterSignEnglishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView footerCountDownTv, @NonNull ImageView footerSignFlagIv) {
    this.rootView = rootView;
    this.footerCountDownTv = footerCountDownTv;
    this.footerSignFlagIv = footerSignFlagIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSignEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSignEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the optional addView below is the only attachment. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.footer_sign_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSignEnglishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.footer_count_down_tv;
      TextView footerCountDownTv = rootView.findViewById(id);
      if (footerCountDownTv == null) {
        break missingId;
      }

      id = R.id.footer_sign_flag_iv;
      // A view with this id that is not an ImageView fails the implied cast with
      // ClassCastException instead of reaching the missing-view path.
      ImageView footerSignFlagIv = rootView.findViewById(id);
      if (footerSignFlagIv == null) {
        break missingId;
      }

      return new FooterSignEnglishBinding((LinearLayout) rootView, footerCountDownTv,
          footerSignFlagIv);
    }
    // The exception type is NullPointerException even though no null is dereferenced, so callers
    // that catch a missing layout view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
