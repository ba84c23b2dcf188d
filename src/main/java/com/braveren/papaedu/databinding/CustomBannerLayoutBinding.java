/*
 * Wraps custom_banner_layout, whose root is itself a RoundImageView with no child lookups, so bind
 * only checks for null and then casts.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class CustomBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundImageView root;

  private CustomBannerLayoutBinding(@NonNull RoundImageView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return root;
  }

  @NonNull
  public static CustomBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; with attachToParent true it must be non-null, since
    // the root is added to it explicitly.
    View root = inflater.inflate(R.layout.custom_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBannerLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case checked, and the exception message
    // is just "rootView"; a root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomBannerLayoutBinding((RoundImageView) rootView);
  }
}
