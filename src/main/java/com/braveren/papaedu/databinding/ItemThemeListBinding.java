/*
 * Wraps the item_theme_list layout: inflate builds its LinearLayout root and bind finds the single
 * required TextView. The finished object gives callers itemThemeTitleTv directly, with no further
 * lookups.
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

public final class ItemThemeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemThemeTitleTv;

  private ItemThemeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemThemeTitleTv) {
    this.rootView = rootView;
    this.itemThemeTitleTv = itemThemeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only one view is required, so a failure here always reports item_theme_title_tv.
    missingId: {
      id = R.id.item_theme_title_tv;
      TextView itemThemeTitleTv = (TextView) rootView.findViewById(id);
      if (itemThemeTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemThemeListBinding((LinearLayout) rootView, itemThemeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
