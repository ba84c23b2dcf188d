/*
 * Binds the activity_sign_subscribe layout to fields: a LinearLayout root holding a blank_view
 * include, a text view, a RecyclerView and a SmartRefreshLayout. inflate loads the layout and
 * calls bind, which checks each id in field order and wraps blank_view in a
 * BlankPageLayoutBinding. bind constructs the instance only when all four lookups succeed; a
 * missing id ends in a NullPointerException naming it.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySignSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the BlankPageLayoutBinding built from the blank_view view, not that view itself.
   */
  @NonNull
  public final BlankPageLayoutBinding blankView;

  @NonNull
  public final TextView signGoTv;

  @NonNull
  public final RecyclerView signSubscribeRv;

  @NonNull
  public final SmartRefreshLayout signSubscribeSl;

  private ActivitySignSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull BlankPageLayoutBinding blankView, @NonNull TextView signGoTv,
      @NonNull RecyclerView signSubscribeRv, @NonNull SmartRefreshLayout signSubscribeSl) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.signGoTv = signGoTv;
    this.signSubscribeRv = signSubscribeRv;
    this.signSubscribeSl = signSubscribeSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null lookup stops the search; if sign_go_tv and sign_subscribe_sl are both absent,
    // the exception names sign_go_tv.
    missingId: {
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }
      // Any exception from BlankPageLayoutBinding.bind propagates before the remaining three ids
      // are checked.
      BlankPageLayoutBinding binding_blankView = BlankPageLayoutBinding.bind(blankView);

      id = R.id.sign_go_tv;
      TextView signGoTv = rootView.findViewById(id);
      if (signGoTv == null) {
        break missingId;
      }

      id = R.id.sign_subscribe_rv;
      RecyclerView signSubscribeRv = rootView.findViewById(id);
      if (signSubscribeRv == null) {
        break missingId;
      }

      id = R.id.sign_subscribe_sl;
      SmartRefreshLayout signSubscribeSl = rootView.findViewById(id);
      if (signSubscribeSl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws a
      // ClassCastException here.
      return new ActivitySignSubscribeBinding((LinearLayout) rootView, binding_blankView, signGoTv,
          signSubscribeRv, signSubscribeSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
