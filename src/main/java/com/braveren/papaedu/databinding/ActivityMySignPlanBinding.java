/*
 * Binds the activity_my_sign_plan layout to typed fields: a nav bar and a loading view, each
 * wrapped in its own nested binding, plus a RecyclerView and a SwipeRefreshLayout. The inflate
 * overloads build the tree and pass it to bind, which looks up the ids in a fixed order and stops
 * at the first one that is absent. Callers reach the children of the nav bar and loading view
 * through navBar and loadingView, not through this class.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityMySignPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView mySignRv;

  @NonNull
  public final SwipeRefreshLayout mySignRefresh;

  private ActivityMySignPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView mySignRv, @NonNull SwipeRefreshLayout mySignRefresh) {
    this.root = rootView;
    this.navBar = navBar;
    this.loadingView = loadingView;
    this.mySignRv = mySignRv;
    this.mySignRefresh = mySignRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMySignPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySignPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflated root take that parent's layout
    // params; the later addView attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_sign_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySignPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The nav bar is looked up under R.id.bar, an id that does not match the field name, so a
      // missing bar is reported under that resource name.
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so any exception it raises
      // propagates ahead of a missing-view error for loading_view, my_sign_rv or my_sign_sl.
      NavBarLayoutBinding navBar = NavBarLayoutBinding.bind(bar);

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.my_sign_rv;
      RecyclerView mySignRv = (RecyclerView) rootView.findViewById(id);
      if (mySignRv == null) {
        break missingId;
      }

      id = R.id.my_sign_sl;
      SwipeRefreshLayout mySignRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (mySignRefresh == null) {
        break missingId;
      }

      return new ActivityMySignPlanBinding((RelativeLayout) rootView, navBar, binding_loadingView,
          mySignRv, mySignRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
