/*
 * Binds the activity_fodder layout, a LinearLayout root holding one required RecyclerView,
 * fodder_list_rv. inflate creates the tree and bindView looks that id up. bindView then returns
 * both views or throws a NullPointerException with the id's resource name.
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

public final class ActivityFodderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView fodderListRv;

  private ActivityFodderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fodderListRv) {
    this.rootView = rootView;
    this.fodderListRv = fodderListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFodderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFodderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.activity_fodder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityFodderBinding bindView(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.fodder_list_rv;
      RecyclerView fodderListRv = rootView.findViewById(id);
      if (fodderListRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree with a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFodderBinding((LinearLayout) rootView, fodderListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
