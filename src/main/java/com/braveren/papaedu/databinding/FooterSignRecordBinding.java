/*
 * Wraps the footer_sign_record layout so callers get its LinearLayout root and the sign_rule_tv
 * TextView as typed fields. Both inflate overloads build the view tree and pass it to bind.
 * Callers that already hold the tree call bind directly. bind checks for the one required child
 * and throws if it is absent.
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

public final class FooterSignRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signRuleTv;

  private FooterSignRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView signRuleTv) {
    this.rootView = rootView;
    this.signRuleTv = signRuleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSignRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.sign_rule_tv;
      TextView signRuleTv = rootView.findViewById(id);
      if (signRuleTv == null) {
        break missingId;
      }

      // The cast requires the LinearLayout root of this layout itself, not one of its children.
      return new FooterSignRecordBinding((LinearLayout) rootView, signRuleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
