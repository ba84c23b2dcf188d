/*
 * Binds the item_grid_subject layout so callers reach its views as fields: a LinearLayout root
 * holding a RecyclerView and two TextViews. inflate builds the tree, optionally adds it to a
 * parent, and calls bind. bind fills every field or throws, so a returned instance has no null
 * view. The RecyclerView still needs an adapter and a layout manager supplied elsewhere.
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

public final class ItemGridSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView planRv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemGridSubjectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView planRv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.root = rootView;
    this.planRv = planRv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGridSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here only produces layout params for the root; adding it is a separate
    // step.
    View root = inflater.inflate(R.layout.item_grid_subject, parent, false);
    // A true flag with a null parent cannot succeed, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSubjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order is list, time, title. If the list and title are both absent, the exception names
    // the list.
    missingId: {
      id = R.id.plan_rv;
      RecyclerView planRv = rootView.findViewById(id);
      if (planRv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The title_tv id is also used by other layouts in this package; here the lookup only
      // searches this root and its descendants.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new ItemGridSubjectBinding((LinearLayout) rootView, planRv, timeTv, titleTv);
    }
    // The exception message names the resource of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
