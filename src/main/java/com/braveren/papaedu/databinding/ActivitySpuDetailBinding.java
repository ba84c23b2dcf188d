/*
 * Binds the spu-detail layout, whose root view is itself the only bound view. bind performs no
 * child lookups: it checks the root for null and casts it to FrameLayout, so rootView and
 * detailLayout always refer to the same object.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivitySpuDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout detailLayout;

  private ActivitySpuDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailLayout) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_spu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpuDetailBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, there is no ID lookup that can fail, so the only checks are this
    // null test and the FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a FrameLayout.
    FrameLayout detailLayout = (FrameLayout) rootView;

    return new ActivitySpuDetailBinding((FrameLayout) rootView, detailLayout);
  }
}
