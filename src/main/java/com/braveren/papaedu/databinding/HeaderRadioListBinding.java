/*
 * Binds the header_radio_list layout, whose root is a RelativeLayout, to two TextViews found by
 * ID. inflate builds the views and passes the root to bind. bind looks up both IDs, throws if
 * either is absent, and otherwise stores them with the root in final fields.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class HeaderRadioListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView myRadioTv;

  @NonNull
  public final TextView radioCategoryTv;

  private HeaderRadioListBinding(@NonNull RelativeLayout rootView, @NonNull TextView myRadioTv,
      @NonNull TextView radioCategoryTv) {
    this.root = rootView;
    this.myRadioTv = myRadioTv;
    this.radioCategoryTv = radioCategoryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because inflating attached would
    // return the parent rather than the RelativeLayout root that bind casts; addView does the
    // attaching afterwards.
    View root = inflater.inflate(R.layout.header_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRadioListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      TextView myRadioTv = rootView.findViewById(R.id.my_radio_tv);
      if (myRadioTv == null) {
        id = R.id.my_radio_tv;
        break missingId;
      }

      // Reached only if my_radio_tv was found, so a layout missing both views reports my_radio_tv
      // alone.
      TextView radioCategoryTv = rootView.findViewById(R.id.radio_category_tv);
      if (radioCategoryTv == null) {
        id = R.id.radio_category_tv;
        break missingId;
      }

      return new HeaderRadioListBinding((RelativeLayout) rootView, myRadioTv, radioCategoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
