/*
 * Holds the views of the fragment_sign_all layout: a FrameLayout root with a RecyclerView and a
 * SmartRefreshLayout. Every instance is built by bind, which both inflate overloads call after
 * inflating, so a holder never exists with a missing child.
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

public final class FragmentSignAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView signAllRv;

  @NonNull
  public final SmartRefreshLayout signAllSl;

  private FragmentSignAllBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView signAllRv,
      @NonNull SmartRefreshLayout signAllSl) {
    this.rootView = rootView;
    this.signAllRv = signAllRv;
    this.signAllSl = signAllSl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here; attachment happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignAllBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the break reaches the error path with the failing ID;
    // if only sign_all_sl is missing, the message names sign_all_sl.
    missingId: {
      id = R.id.sign_all_rv;
      RecyclerView signAllRv = rootView.findViewById(id);
      if (signAllRv == null) {
        break missingId;
      }

      id = R.id.sign_all_sl;
      SmartRefreshLayout signAllSl = rootView.findViewById(id);
      if (signAllSl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FragmentSignAllBinding((FrameLayout) rootView, signAllRv, signAllSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
