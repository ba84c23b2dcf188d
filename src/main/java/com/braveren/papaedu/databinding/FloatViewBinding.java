/*
 * Binds the float_view layout, whose LinearLayout root is itself the floatView field, and a
 * help_btn ImageView found beneath it. inflate reads the layout and delegates to bind, which
 * throws a NullPointerException naming help_btn when that view is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout floatView;

  @NonNull
  public final ImageView helpBtn;

  private FloatViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout floatView,
      @NonNull ImageView helpBtn) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.helpBtn = helpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; if attachToParent is true
    // and parent is null, the next addView throws.
    View root = inflater.inflate(R.layout.float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // floatView needs no lookup because it is the root cast to LinearLayout, so floatView and
      // getRoot() return the same object. A root of another type fails here with
      // ClassCastException before any id check.
      LinearLayout floatView = (LinearLayout) rootView;

      id = R.id.help_btn;
      ImageView helpBtn = rootView.findViewById(id);
      if (helpBtn == null) {
        break missingId;
      }

      return new FloatViewBinding((LinearLayout) rootView, floatView, helpBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
