/*
 * Binds the activity_new_public layout, whose top element is itself the one FrameLayout this
 * binding exposes.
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

public final class ActivityNewPublicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout newPublic;

  private ActivityNewPublicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout newPublic) {
    this.root = rootView;
    this.newPublic = newPublic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNewPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPublicBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names rootView. There are no child ids
    // to look up, so apart from this check the only failure is a ClassCastException from the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // newPublic and root are the same object, so getRoot() and newPublic always refer to one view.
    FrameLayout newPublic = (FrameLayout) rootView;

    return new ActivityNewPublicBinding((FrameLayout) rootView, newPublic);
  }
}
