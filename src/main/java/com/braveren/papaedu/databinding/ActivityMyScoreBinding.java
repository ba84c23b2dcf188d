/*
 * Binds the activity_my_score layout to typed fields: the LinearLayout root, a SmartRefreshLayout
 * and a RecyclerView found by id. Either inflate overload builds the view tree and hands it to
 * bind, or bind can be called directly on a tree that already exists. bind looks each view up once
 * and stores the references in final fields, so the binding stays tied to that one tree for its
 * whole life.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout myScoreRefresh;

  @NonNull
  public final RecyclerView myScoreRv;

  private ActivityMyScoreBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout myScoreRefresh, @NonNull RecyclerView myScoreRv) {
    this.root = rootView;
    this.myScoreRefresh = myScoreRefresh;
    this.myScoreRv = myScoreRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned root the layout's own top view rather than
    // the parent, while parent still supplies layout params; attachToParent true needs a non-null
    // parent because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_my_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.my_score_refresh;
      SmartRefreshLayout myScoreRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (myScoreRefresh == null) {
        break missingId;
      }

      id = R.id.my_score_rv;
      RecyclerView myScoreRv = (RecyclerView) rootView.findViewById(id);
      if (myScoreRv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityMyScoreBinding((LinearLayout) rootView, myScoreRefresh, myScoreRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
