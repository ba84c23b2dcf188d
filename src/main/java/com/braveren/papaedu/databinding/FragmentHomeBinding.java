/*
 * Collects the child views of the fragment_home layout under a FrameLayout root: FrameLayout,
 * ImageView, TextView, LinearLayout, RecyclerView and SmartRefreshLayout children, plus two
 * included sub-layouts. inflate inflates the tree and passes its root to bind, which looks up
 * every child id in a fixed sequence. The two included sub-layouts are not stored as raw views.
 * Each found view is passed to its own binding class's bind, and the resulting binding object is
 * kept. Construction happens only after every lookup succeeds, so no instance exists with a
 * missing view.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cartFl;

  @NonNull
  public final ImageView cartIv;

  @NonNull
  public final TextView cartNumTv;

  /**
   * Binding of the included layout found at home_loading_view, produced by LoadingViewBinding.bind
   * inside this class's bind, so that layout's own children are reached through it.
   */
  @NonNull
  public final LoadingViewBinding homeLoadingView;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final LinearLayout homeSearchLl;

  @NonNull
  public final TextView homeSearchTv;

  @NonNull
  public final SmartRefreshLayout homeSl;

  @NonNull
  public final NoNetViewBinding noNetView;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cartFl,
      @NonNull ImageView cartIv, @NonNull TextView cartNumTv,
      @NonNull LoadingViewBinding homeLoadingView, @NonNull RecyclerView homeRv,
      @NonNull LinearLayout homeSearchLl, @NonNull TextView homeSearchTv,
      @NonNull SmartRefreshLayout homeSl, @NonNull NoNetViewBinding noNetView) {
    this.rootView = rootView;
    this.cartFl = cartFl;
    this.cartIv = cartIv;
    this.cartNumTv = cartNumTv;
    this.homeLoadingView = homeLoadingView;
    this.homeRv = homeRv;
    this.homeSearchLl = homeSearchLl;
    this.homeSearchTv = homeSearchTv;
    this.homeSl = homeSl;
    this.noNetView = noNetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if cart_num_tv is absent, id still holds R.id.cart_num_tv when the break fires, so
    // the exception names that id and home_loading_view and the later ids are never searched.
    missingId: {
      id = R.id.cart_fl;
      FrameLayout cartFl = rootView.findViewById(id);
      if (cartFl == null) {
        break missingId;
      }

      id = R.id.cart_iv;
      ImageView cartIv = rootView.findViewById(id);
      if (cartIv == null) {
        break missingId;
      }

      id = R.id.cart_num_tv;
      TextView cartNumTv = rootView.findViewById(id);
      if (cartNumTv == null) {
        break missingId;
      }

      id = R.id.home_loading_view;
      View homeLoadingView = rootView.findViewById(id);
      if (homeLoadingView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check. Any exception it throws propagates out of
      // this method, so a fault inside the included layout also stops this binding from being
      // built.
      LoadingViewBinding binding_homeLoadingView = LoadingViewBinding.bind(homeLoadingView);

      id = R.id.home_rv;
      RecyclerView homeRv = rootView.findViewById(id);
      if (homeRv == null) {
        break missingId;
      }

      id = R.id.home_search_ll;
      LinearLayout homeSearchLl = rootView.findViewById(id);
      if (homeSearchLl == null) {
        break missingId;
      }

      id = R.id.home_search_tv;
      TextView homeSearchTv = rootView.findViewById(id);
      if (homeSearchTv == null) {
        break missingId;
      }

      id = R.id.home_sl;
      SmartRefreshLayout homeSl = rootView.findViewById(id);
      if (homeSl == null) {
        break missingId;
      }

      id = R.id.no_net_view;
      View noNetView = rootView.findViewById(id);
      if (noNetView == null) {
        break missingId;
      }
      // Same pattern as home_loading_view: the included view is wrapped at once, so the
      // constructor receives a NoNetViewBinding.
      NoNetViewBinding binding_noNetView = NoNetViewBinding.bind(noNetView);

      return new FragmentHomeBinding((FrameLayout) rootView, cartFl, cartIv, cartNumTv,
          binding_homeLoadingView, homeRv, homeSearchLl, homeSearchTv, homeSl, binding_noNetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
