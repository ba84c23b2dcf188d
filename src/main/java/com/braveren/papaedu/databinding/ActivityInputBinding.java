/*
 * Binds the input screen, whose LinearLayout root holds a CustomInputLayout. bind needs just one
 * lookup, so it checks it inline instead of using a labeled block, and it reuses the root as
 * inputLl.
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
import com.braveren.papaedu.view.CustomInputLayout;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomInputLayout inputLayout;

  @NonNull
  public final LinearLayout inputLl;

  private ActivityInputBinding(@NonNull LinearLayout rootView, @NonNull CustomInputLayout inputLayout,
      @NonNull LinearLayout inputLl) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.inputLl = inputLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    // parent must be non-null here; the layout is inflated detached first so bind always gets its
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    CustomInputLayout inputLayout = rootView.findViewById(R.id.input_layout);
    // A missing input_layout aborts binding with its resource name in the message.
    if (inputLayout == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root view itself is the input_ll layout.
    LinearLayout inputLl = (LinearLayout) rootView;

    // rootView and inputLl are the same object, so getRoot() and inputLl return one view; the cast
    // fails with ClassCastException if the root is not a LinearLayout.
    return new ActivityInputBinding((LinearLayout) rootView, inputLayout, inputLl);
  }
}
