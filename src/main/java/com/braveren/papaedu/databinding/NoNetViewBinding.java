/*
 * Binds a no-network view: a LinearLayout root with one reload TextView. Both inflate paths reach
 * bind, which requires that single child to be present.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class NoNetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reloadTextView;

  private NoNetViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.reloadTextView = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_net_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only one lookup, so any failure message names this id.
      id = R.id.tv_reload;
      TextView reloadTextView = rootView.findViewById(id);
      if (reloadTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NoNetViewBinding((LinearLayout) rootView, reloadTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
