/*
 * Wraps the activity_word_study layout, whose ConstraintLayout root is the only view this binding
 * exposes. inflate builds the tree and bind wraps its root without looking up any child views.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityWordStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWordStudyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordStudyBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, so this explicit check keeps
    // a null from being stored behind the @NonNull root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
    return new ActivityWordStudyBinding((ConstraintLayout) rootView);
  }
}
