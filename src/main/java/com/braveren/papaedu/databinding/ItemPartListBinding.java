/*
 * Binds the part-list row, a RelativeLayout root holding three TextViews and one ImageView. Either
 * inflate overload creates the layout and calls bind. bind finds the four children by id, in a
 * fixed order, and fails with the name of the first absent one. Otherwise it returns a binding
 * whose fields are set once in the constructor.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemPartListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView goTv;

  @NonNull
  public final TextView itemPartNameTv;

  /**
   * Typed as ImageView, and bind looks it up as one.
   */
  @NonNull
  public final ImageView itemPartNextTv;

  @NonNull
  public final TextView itemPartNumTv;

  private ItemPartListBinding(@NonNull RelativeLayout rootView, @NonNull TextView goTv,
      @NonNull TextView itemPartNameTv, @NonNull ImageView itemPartNextTv,
      @NonNull TextView itemPartNumTv) {
    this.root = rootView;
    this.goTv = goTv;
    this.itemPartNameTv = itemPartNameTv;
    this.itemPartNextTv = itemPartNextTv;
    this.itemPartNumTv = itemPartNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPartListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is done separately by addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_part_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves the failing view's id in place. For
    // example, if go_tv is found but item_part_name_tv is not, the message names
    // item_part_name_tv.
    missingId: {
      id = R.id.go_tv;
      TextView goTv = rootView.findViewById(id);
      if (goTv == null) {
        break missingId;
      }

      id = R.id.item_part_name_tv;
      TextView itemPartNameTv = rootView.findViewById(id);
      if (itemPartNameTv == null) {
        break missingId;
      }

      id = R.id.item_part_next_tv;
      ImageView itemPartNextTv = rootView.findViewById(id);
      if (itemPartNextTv == null) {
        break missingId;
      }

      id = R.id.item_part_num_tv;
      TextView itemPartNumTv = rootView.findViewById(id);
      if (itemPartNumTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemPartListBinding((RelativeLayout) rootView, goTv, itemPartNameTv,
          itemPartNextTv, itemPartNumTv);
    }
    // Only a break reaches here; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
