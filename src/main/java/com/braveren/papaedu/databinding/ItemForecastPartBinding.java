/*
 * Binds the item_forecast_part layout so callers reach its views as fields: a LinearLayout root
 * holding a RecyclerView, a title TextView and a plain View with id line. inflate builds the tree
 * and hands it to bind, which fills every field or throws. This means a returned instance has no
 * null view. The RecyclerView's adapter and layout manager are not set in this file.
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

public final class ItemForecastPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView forecastPartRv;

  @NonNull
  public final TextView partTitleTv;

  @NonNull
  public final View line;

  private ItemForecastPartBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemForecastPartRv, @NonNull TextView itemPartTitleTv,
      @NonNull View line) {
    this.root = rootView;
    this.forecastPartRv = itemForecastPartRv;
    this.partTitleTv = itemPartTitleTv;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemForecastPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, so the sizes from the layout
    // survive even when the view is not attached.
    View root = inflater.inflate(R.layout.item_forecast_part, parent, false);
    // Attaching dereferences the parent, so a true flag with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastPartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Ids are checked in a fixed order: list, title, line. The first absent one decides the id
    // reported.
    missingId: {
      id = R.id.item_forecast_part_rv;
      RecyclerView itemForecastPartRv = rootView.findViewById(id);
      if (itemForecastPartRv == null) {
        break missingId;
      }

      id = R.id.item_part_title_tv;
      TextView itemPartTitleTv = rootView.findViewById(id);
      if (itemPartTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      // line is looked up as a plain View, so a view of any type with that id satisfies it.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new ItemForecastPartBinding((LinearLayout) rootView, itemForecastPartRv, itemPartTitleTv,
          line);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
