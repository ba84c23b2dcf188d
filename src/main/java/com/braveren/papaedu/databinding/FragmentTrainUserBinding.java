/*
 * Wraps the fragment_train_user layout. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up six child views by id and stores them with the RelativeLayout root. Every
 * instance therefore holds non-null references to all seven views, and a layout missing any of
 * those ids throws instead of giving a partial binding.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrainUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View screenView;

  @NonNull
  public final TextView searchContentTv;

  @NonNull
  public final Spinner searchSp;

  @NonNull
  public final TextView toSearchTv;

  @NonNull
  public final SmartRefreshLayout userRefresh;

  @NonNull
  public final RecyclerView userRv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentTrainUserBinding(@NonNull RelativeLayout rootView, @NonNull View screenView,
      @NonNull TextView searchContentTv, @NonNull Spinner searchSp, @NonNull TextView toSearchTv,
      @NonNull SmartRefreshLayout userRefresh, @NonNull RecyclerView userRv) {
    this.rootView = rootView;
    this.screenView = screenView;
    this.searchContentTv = searchContentTv;
    this.searchSp = searchSp;
    this.toSearchTv = toSearchTv;
    this.userRefresh = userRefresh;
    this.userRv = userRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have no container to resolve
    // against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply the root's LayoutParams without
    // attaching it. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. For
    // example, if screen_view and search_content_tv are found but search_sp is absent, the break
    // happens with id equal to R.id.search_sp, and the later views are never searched.
    missingId: {
      id = R.id.screen_view;
      View screenView = rootView.findViewById(id);
      if (screenView == null) {
        break missingId;
      }

      id = R.id.search_content_tv;
      TextView searchContentTv = rootView.findViewById(id);
      if (searchContentTv == null) {
        break missingId;
      }

      id = R.id.search_sp;
      Spinner searchSp = rootView.findViewById(id);
      if (searchSp == null) {
        break missingId;
      }

      id = R.id.to_search_tv;
      TextView toSearchTv = rootView.findViewById(id);
      if (toSearchTv == null) {
        break missingId;
      }

      id = R.id.user_refresh;
      SmartRefreshLayout userRefresh = rootView.findViewById(id);
      if (userRefresh == null) {
        break missingId;
      }

      id = R.id.user_rv;
      RecyclerView userRv = rootView.findViewById(id);
      if (userRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTrainUserBinding((RelativeLayout) rootView, screenView, searchContentTv,
          searchSp, toSearchTv, userRefresh, userRv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
