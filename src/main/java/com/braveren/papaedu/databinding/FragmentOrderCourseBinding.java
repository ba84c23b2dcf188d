/*
 * Wraps the fragment_order_course layout: a FrameLayout root containing a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and passes it to bind, which looks up both children
 * in turn and builds the instance only when each is present.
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

public final class FragmentOrderCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView myOrderRv;

  @NonNull
  public final SmartRefreshLayout orderSl;

  private FragmentOrderCourseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView myOrderRv, @NonNull SmartRefreshLayout orderSl) {
    this.rootView = rootView;
    this.myOrderRv = myOrderRv;
    this.orderSl = orderSl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attachment under this method's control while
    // still using the parent for layout params.
    View root = inflater.inflate(R.layout.fragment_order_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run list first, then refresh layout; when both are missing, only my_order_rv is
    // reported because the block is left at the first failure.
    missingId: {
      id = R.id.my_order_rv;
      RecyclerView myOrderRv = rootView.findViewById(id);
      if (myOrderRv == null) {
        break missingId;
      }

      id = R.id.order_sl;
      SmartRefreshLayout orderSl = rootView.findViewById(id);
      if (orderSl == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException here.
      return new FragmentOrderCourseBinding((FrameLayout) rootView, myOrderRv, orderSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
