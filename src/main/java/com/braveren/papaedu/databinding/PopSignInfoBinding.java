/*
 * Gives typed access to the pop_sign_info layout: a LinearLayout root and one required ImageView,
 * pop_cancel_iv. Both inflate overloads end in bind, which either returns a binding holding that
 * view or throws when it is absent.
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

public final class PopSignInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popCancelIv;

  private PopSignInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView popCancelIv) {
    this.rootView = rootView;
    this.popCancelIv = popCancelIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_sign_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSignInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_cancel_iv;
      ImageView popCancelIv = (ImageView) rootView.findViewById(id);
      if (popCancelIv == null) {
        break missingId;
      }

      // Only reached when pop_cancel_iv was found; the root is cast, not looked up, so a root that
      // is not a LinearLayout throws ClassCastException.
      return new PopSignInfoBinding((LinearLayout) rootView, popCancelIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
