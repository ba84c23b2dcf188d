/*
 * Wraps the view_blank resource, whose LinearLayout root has no child views bound, so the binding
 * holds only the root. inflate creates the tree and calls bind, which checks for a null root and
 * casts it, with no lookups that could fail.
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

public final class ViewBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Private so that instances come only from bind, after its null check.
   */
  private ViewBlankBinding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlankBinding bind(@NonNull View rootView) {
    // No child lookup runs, so this explicit check is the only way bind reports a missing view;
    // without it a null root would pass through the cast into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ViewBlankBinding((LinearLayout) rootView);
  }
}
