/*
 * Binds the item_search_label layout, a LinearLayout root holding one text view, so callers get
 * that view as a typed field. Both inflate overloads end in bind, which looks the view up and
 * throws a NullPointerException with its resource name when it is absent.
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

public final class ItemSearchLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLabelTv;

  /**
   * Only bind calls this, after itemLabelTv was found.
   */
  private ItemSearchLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLabelTv) {
    this.rootView = rootView;
    this.itemLabelTv = itemLabelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root, not the parent, because inflate was called with
    // attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static ItemSearchLabelBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, break out with its ID.
    int id;
    missingId: {
      id = R.id.item_label_tv;
      TextView itemLabelTv = rootView.findViewById(id);
      if (itemLabelTv == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSearchLabelBinding((LinearLayout) rootView, itemLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
