/*
 * Wraps the fragment_order_sign layout, a FrameLayout root with a RecyclerView and a
 * SmartRefreshLayout, as two final fields. bind performs both lookups and builds the object only
 * when both succeed; otherwise it throws with the resource name of the first missing id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mySignRv;

  @NonNull
  public final SmartRefreshLayout mySignSl;

  /**
   * Private, so the two fields are only ever set from views that bind has already checked for
   * null.
   */
  private FragmentOrderSignBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView mySignRv,
      @NonNull SmartRefreshLayout mySignSl) {
    this.rootView = rootView;
    this.mySignRv = mySignRv;
    this.mySignSl = mySignSl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; it is attached separately below if
    // requested.
    View root = inflater.inflate(R.layout.fragment_order_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If my_sign_rv is found but my_sign_sl is not, id has been reassigned to R.id.my_sign_sl,
    // which is the name put in the exception.
    missingId: {
      id = R.id.my_sign_rv;
      RecyclerView mySignRv = rootView.findViewById(id);
      if (mySignRv == null) {
        break missingId;
      }

      id = R.id.my_sign_sl;
      SmartRefreshLayout mySignSl = rootView.findViewById(id);
      if (mySignSl == null) {
        break missingId;
      }

      return new FragmentOrderSignBinding((FrameLayout) rootView, mySignRv, mySignSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
