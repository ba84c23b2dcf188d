/*
 * Binds the two views of the activity_sign_list layout, a SmartRefreshLayout and a RecyclerView
 * under a LinearLayout root, to fields. inflate loads the layout and calls bind. bind looks up
 * sign_list_refresh and then sign_list_rv, builds the instance only if both exist, and otherwise
 * throws naming the first absent id.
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

public final class ActivitySignListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout signListRefresh;

  @NonNull
  public final RecyclerView signListRv;

  private ActivitySignListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout signListRefresh, @NonNull RecyclerView signListRv) {
    this.rootView = rootView;
    this.signListRefresh = signListRefresh;
    this.signListRv = signListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sign_list_refresh;
      SmartRefreshLayout signListRefresh = rootView.findViewById(id);
      if (signListRefresh == null) {
        break missingId;
      }

      id = R.id.sign_list_rv;
      RecyclerView signListRv = rootView.findViewById(id);
      if (signListRv == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast throws.
      return new ActivitySignListBinding((LinearLayout) rootView, signListRefresh, signListRv);
    }
    // Reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
