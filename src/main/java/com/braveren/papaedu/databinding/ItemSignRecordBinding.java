/*
 * Binds the item_sign_record layout, a RelativeLayout with an image, a day text view and three
 * plain views named left_line, point and right_line. inflate builds the tree and bind checks all
 * five ids in order. The instance is constructed only when every lookup succeeds; otherwise an
 * exception names the id that failed.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemSignRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImageIv;

  @NonNull
  public final TextView dayTv;

  /**
   * leftLine, point and rightLine are typed only as View, so bind requires just that views with
   * these ids exist, not any particular widget class.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View point;

  @NonNull
  public final View rightLine;

  /**
   * addImageIv comes from item_add_image_iv and dayTv from item_day_tv; the three line and point
   * views keep their id names.
   */
  private ItemSignRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAddImageIv, @NonNull TextView itemDayTv, @NonNull View leftLine,
      @NonNull View point, @NonNull View rightLine) {
    this.rootView = rootView;
    this.addImageIv = itemAddImageIv;
    this.dayTv = itemDayTv;
    this.leftLine = leftLine;
    this.point = point;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the RelativeLayout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // If point is missing, the image, day text and left line are found, the break leaves id at the
    // point id, and right_line is never searched.
    missingId: {
      id = R.id.item_add_image_iv;
      ImageView itemAddImageIv = rootView.findViewById(id);
      if (itemAddImageIv == null) {
        break missingId;
      }

      id = R.id.item_day_tv;
      TextView itemDayTv = rootView.findViewById(id);
      if (itemDayTv == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemSignRecordBinding((RelativeLayout) rootView, itemAddImageIv, itemDayTv,
          leftLine, point, rightLine);
    }
    // The failed id's package:type/entry name is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
