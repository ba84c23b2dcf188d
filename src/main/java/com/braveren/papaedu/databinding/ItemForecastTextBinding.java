/*
 * Binds the item_forecast_text layout, a LinearLayout root with one TextView and a View with id
 * line, into fields so callers skip repeated lookups. inflate builds the tree, optionally adds it
 * to a parent, and calls bind. bind returns an instance only when both children are found and the
 * root casts to LinearLayout. Otherwise it throws.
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

public final class ItemForecastTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView forecastTextTv;

  @NonNull
  public final View line;

  private ItemForecastTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemForecastTextTv, @NonNull View line) {
    this.root = rootView;
    this.forecastTextTv = itemForecastTextTv;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemForecastTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching yields layout params matched to that parent, so the
    // layout's own sizes apply.
    View root = inflater.inflate(R.layout.item_forecast_text, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The text view is checked first. If both children are absent, only the text view's id reaches
    // the exception.
    missingId: {
      id = R.id.item_forecast_text_tv;
      TextView itemForecastTextTv = rootView.findViewById(id);
      if (itemForecastTextTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so this id may belong to any view class.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemForecastTextBinding((LinearLayout) rootView, itemForecastTextTv, line);
    }
    // The numeric id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
