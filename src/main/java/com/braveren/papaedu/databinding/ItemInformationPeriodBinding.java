/*
 * Binds the item_information_period layout, a LinearLayout root with one text view, to a typed
 * field. inflate builds the layout and hands the root to bind. bind finds the text by id or throws
 * naming that id.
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

public final class ItemInformationPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView periodTextView;

  /**
   * Private, so an instance exists only after bind has found the text view.
   */
  private ItemInformationPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPeriod) {
    this.rootView = rootView;
    this.periodTextView = itemPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result. The root is added to parent by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_information_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationPeriodBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id equal to R.id.item_period, so that is the id
    // the message names.
    missingId: {
      id = R.id.item_period;
      TextView itemPeriod = rootView.findViewById(id);
      if (itemPeriod == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though the lookup succeeded.
      return new ItemInformationPeriodBinding((LinearLayout) rootView, itemPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
