/*
 * Binds header_sign_record, a LinearLayout holding one TextView with ID sign_record_num_tv.
 * inflate creates the views and hands them to bind. bind finds the TextView, throws a
 * NullPointerException naming the ID if it is absent, and otherwise stores it with the root.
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

public final class HeaderSignRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView signRecordNumTv;

  private HeaderSignRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView signRecordNumTv) {
    this.root = rootView;
    this.signRecordNumTv = signRecordNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_sign_record, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a non-null
    // parent. Attaching here rather than in inflate keeps the layout root, not the parent, as the
    // view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSignRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      TextView signRecordNumTv = rootView.findViewById(R.id.sign_record_num_tv);
      if (signRecordNumTv == null) {
        id = R.id.sign_record_num_tv;
        break missingId;
      }

      return new HeaderSignRecordBinding((LinearLayout) rootView, signRecordNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
