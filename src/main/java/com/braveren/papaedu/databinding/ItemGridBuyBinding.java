/*
 * Binds the item_grid_buy layout, a LinearLayout root holding one TextView, so callers reach that
 * view as a field. inflate builds and optionally attaches the tree, then bind looks up the single
 * child and either returns an instance with it set or throws.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemGridBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView buyNameTv;

  private ItemGridBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView buyNameTv) {
    this.root = rootView;
    this.buyNameTv = buyNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGridBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is not added to it at this point.
    View root = inflater.inflate(R.layout.item_grid_buy, parent, false);
    // Adding the view needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // There is only one lookup, so a failure here can only report buy_name_tv.
    missingId: {
      id = R.id.buy_name_tv;
      TextView buyNameTv = rootView.findViewById(id);
      if (buyNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGridBuyBinding((LinearLayout) rootView, buyNameTv);
    }
    // The exception message carries the resource name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
