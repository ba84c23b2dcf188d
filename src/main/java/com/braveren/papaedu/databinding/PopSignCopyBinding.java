/*
 * Binds the pop_sign_copy layout, a LinearLayout root with a close TextView and a copy TextView.
 * The inflate methods inflate the layout and hand its root to bind, which finds both ids and
 * builds the binding, or throws naming the first id that is missing.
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

public final class PopSignCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView copyTv;

  /**
   * Called only from bind after both views are found, so neither argument is null.
   */
  private PopSignCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
      @NonNull TextView copyTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.copyTv = copyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSignCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSignCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own view; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pop_sign_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSignCopyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // close_tv is looked up before copy_tv, so if both are missing only close_tv appears in the
    // message.
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopSignCopyBinding((LinearLayout) rootView, closeTv, copyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
