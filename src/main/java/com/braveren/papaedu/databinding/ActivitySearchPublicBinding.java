/*
 * Gives typed access to the activity_search_public layout, which exposes only its LinearLayout
 * root and no child views. Both inflate overloads inflate the layout and pass the root to bind,
 * which does no id lookups.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivitySearchPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySearchPublicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPublicBinding bind(@NonNull View rootView) {
    // This check is needed because no lookup runs. A null root would pass the cast below and be
    // stored, and getRoot would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySearchPublicBinding((LinearLayout) rootView);
  }
}
