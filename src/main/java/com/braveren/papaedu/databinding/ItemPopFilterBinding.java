/*
 * Binds a LinearLayout inflated from item_pop_filter to its single TextView child. Both inflate
 * overloads pass the new view to bind, which looks up that one id before it constructs the
 * binding. With only one lookup, any failure always names item_pop_filter_tv.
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

public final class ItemPopFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPopFilterTv;

  /**
   * Private, so an instance can only come from bind after its one lookup has succeeded.
   */
  private ItemPopFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView itemPopFilterTv) {
    this.rootView = rootView;
    this.itemPopFilterTv = itemPopFilterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so the value returned is the item root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_pop_filter, parent, false);
    // When this is true, the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    // With only one lookup, the break can only leave id equal to R.id.item_pop_filter_tv.
    missingId: {
      id = R.id.item_pop_filter_tv;
      TextView itemPopFilterTv = rootView.findViewById(id);
      if (itemPopFilterTv == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException if the given root is not a LinearLayout.
      return new ItemPopFilterBinding((LinearLayout) rootView, itemPopFilterTv);
    }
    // This builds the error message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
