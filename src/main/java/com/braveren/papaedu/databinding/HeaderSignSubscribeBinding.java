/*
 * Binds header_sign_subscribe: two LinearLayouts, a RecyclerView and a TextView are looked up
 * under a LinearLayout root and exposed as final fields. inflate produces the views and returns
 * bind's result, and bind can also be called on its own with a view already inflated from this
 * layout. Any absent ID stops binding with a NullPointerException.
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

public final class HeaderSignSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout headerSubscribeLl;

  /**
   * The RecyclerView is only located here; the binding attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView headerSubscribeRv;

  @NonNull
  public final LinearLayout historyLl;

  @NonNull
  public final TextView noSubscribeTitleTv;

  private HeaderSignSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerSubscribeLl, @NonNull RecyclerView headerSubscribeRv,
      @NonNull LinearLayout historyLl, @NonNull TextView noSubscribeTitleTv) {
    this.root = rootView;
    this.headerSubscribeLl = headerSubscribeLl;
    this.headerSubscribeRv = headerSubscribeRv;
    this.historyLl = historyLl;
    this.noSubscribeTitleTv = noSubscribeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSignSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSignSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // casts to LinearLayout. Inflating attached would return the parent, so attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.header_sign_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSignSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      LinearLayout headerSubscribeLl = rootView.findViewById(R.id.header_subscribe_ll);
      if (headerSubscribeLl == null) {
        id = R.id.header_subscribe_ll;
        break missingId;
      }

      RecyclerView headerSubscribeRv = rootView.findViewById(R.id.header_subscribe_rv);
      if (headerSubscribeRv == null) {
        id = R.id.header_subscribe_rv;
        break missingId;
      }

      // If history_ll is absent after the first two lookups succeed, no_subscribe_title_tv is
      // never looked up.
      LinearLayout historyLl = rootView.findViewById(R.id.history_ll);
      if (historyLl == null) {
        id = R.id.history_ll;
        break missingId;
      }

      TextView noSubscribeTitleTv = rootView.findViewById(R.id.no_subscribe_title_tv);
      if (noSubscribeTitleTv == null) {
        id = R.id.no_subscribe_title_tv;
        break missingId;
      }

      return new HeaderSignSubscribeBinding((LinearLayout) rootView, headerSubscribeLl,
          headerSubscribeRv, historyLl, noSubscribeTitleTv);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the exception reports
    // which view is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
