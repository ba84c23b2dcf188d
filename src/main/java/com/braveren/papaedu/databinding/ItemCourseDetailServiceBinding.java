/*
 * Holds the icon image and name text of the item_course_detail_service layout, rooted in a
 * LinearLayout. The inflate methods create the view tree and pass its root to bind. bind finds the
 * two views by id in order and throws, naming the first missing one, if either is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemCourseDetailServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemServiceIconIv;

  @NonNull
  public final TextView itemServiceNameTv;

  private ItemCourseDetailServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemServiceIconIv, @NonNull TextView itemServiceNameTv) {
    this.rootView = rootView;
    this.itemServiceIconIv = itemServiceIconIv;
    this.itemServiceNameTv = itemServiceNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the value passed to bind is always the layout
    // root; a true attachToParent adds it to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_course_detail_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The icon is searched first, so when both views are missing only item_service_icon_iv appears
    // in the exception.
    missingId: {
      id = R.id.item_service_icon_iv;
      ImageView itemServiceIconIv = rootView.findViewById(id);
      if (itemServiceIconIv == null) {
        break missingId;
      }

      id = R.id.item_service_name_tv;
      TextView itemServiceNameTv = rootView.findViewById(id);
      if (itemServiceNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ItemCourseDetailServiceBinding((LinearLayout) rootView, itemServiceIconIv,
          itemServiceNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
