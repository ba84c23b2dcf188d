/*
 * Binds the item_grid_plan layout so callers reach its views as fields. Its ConstraintLayout root
 * is exposed twice, through getRoot and through planLayout, which always refer to the same object.
 * The layout also holds an ImageView and a TextView. inflate builds the tree and calls bind, which
 * fills every field or throws.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemGridPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final ConstraintLayout planLayout;

  @NonNull
  public final TextView titleTv;

  private ItemGridPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flagIv,
      @NonNull ConstraintLayout planLayout, @NonNull TextView titleTv) {
    this.root = rootView;
    this.flagIv = flagIv;
    this.planLayout = planLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGridPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params suited to that parent,
    // without adding it.
    View root = inflater.inflate(R.layout.item_grid_plan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in order, flag first and then title. The first one that returns null decides the
    // id reported.
    missingId: {
      id = R.id.flag_iv;
      ImageView flagIv = rootView.findViewById(id);
      if (flagIv == null) {
        break missingId;
      }

      // planLayout is the root itself, taken by cast instead of a lookup. id is not changed here,
      // so a later failure still reports title_tv, and a non-ConstraintLayout root throws
      // ClassCastException at this step.
      ConstraintLayout planLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The same root object fills both the root field and planLayout.
      return new ItemGridPlanBinding((ConstraintLayout) rootView, flagIv, planLayout, titleTv);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
