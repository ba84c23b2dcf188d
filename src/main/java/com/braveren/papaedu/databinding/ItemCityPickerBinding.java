/*
 * Binds the item_city_picker layout, a ConstraintLayout root holding two TextViews found by
 * city_code_tv and city_name_tv. Callers either inflate the layout through inflate or pass an
 * already inflated row to bind; both end in bind's lookups, which fill every field or throw.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemCityPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityCodeTv;

  @NonNull
  public final TextView cityNameTv;

  private ItemCityPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityCodeTv,
      @NonNull TextView cityNameTv) {
    this.rootView = rootView;
    this.cityCodeTv = cityCodeTv;
    this.cityNameTv = cityNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_code_tv;
      // findViewById searches rootView and its descendants and returns null when the ID is absent;
      // a view of another class under the ID fails with ClassCastException on this assignment
      // instead.
      TextView cityCodeTv = rootView.findViewById(id);
      if (cityCodeTv == null) {
        break missingId;
      }

      id = R.id.city_name_tv;
      TextView cityNameTv = rootView.findViewById(id);
      if (cityNameTv == null) {
        break missingId;
      }

      return new ItemCityPickerBinding((ConstraintLayout) rootView, cityCodeTv, cityNameTv);
    }
    // getResourceName turns the int ID back into a package:type/entry name, e.g. the city_name_tv
    // entry when only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
