/*
 * Wraps the header_class_group layout under a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind resolves a close ImageView, four RadioButtons and a RadioGroup by id.
 * The instance is built only when all six views exist, so each field is non-null. Otherwise bind
 * throws with the name of the first missing id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class HeaderClassGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RadioButton groupTitleRb1;

  @NonNull
  public final RadioButton groupTitleRb2;

  @NonNull
  public final RadioButton groupTitleRb3;

  @NonNull
  public final RadioButton groupTitleRb4;

  @NonNull
  public final RadioGroup typeGroupRg;

  /**
   * Keeps the four buttons as separate fields in the order 1 to 4, matching the lookup order in
   * bind.
   */
  private HeaderClassGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull RadioButton groupTitleRb1, @NonNull RadioButton groupTitleRb2,
      @NonNull RadioButton groupTitleRb3, @NonNull RadioButton groupTitleRb4,
      @NonNull RadioGroup typeGroupRg) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.groupTitleRb1 = groupTitleRb1;
    this.groupTitleRb2 = groupTitleRb2;
    this.groupTitleRb3 = groupTitleRb3;
    this.groupTitleRb4 = groupTitleRb4;
    this.typeGroupRg = typeGroupRg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderClassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies LayoutParams. The separate addView needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_class_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderClassGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null ends the block with id still set to that view.
    // For example, if group_title_rb3 is missing, the search stops after close_iv, rb1 and rb2
    // succeed, and neither rb4 nor type_group_rg is searched.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.group_title_rb1;
      RadioButton groupTitleRb1 = rootView.findViewById(id);
      if (groupTitleRb1 == null) {
        break missingId;
      }

      id = R.id.group_title_rb2;
      RadioButton groupTitleRb2 = rootView.findViewById(id);
      if (groupTitleRb2 == null) {
        break missingId;
      }

      id = R.id.group_title_rb3;
      RadioButton groupTitleRb3 = rootView.findViewById(id);
      if (groupTitleRb3 == null) {
        break missingId;
      }

      id = R.id.group_title_rb4;
      RadioButton groupTitleRb4 = rootView.findViewById(id);
      if (groupTitleRb4 == null) {
        break missingId;
      }

      id = R.id.type_group_rg;
      // The radio group is looked up by its own id, so nothing here requires the four buttons to
      // be its children.
      RadioGroup typeGroupRg = rootView.findViewById(id);
      if (typeGroupRg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new HeaderClassGroupBinding((RelativeLayout) rootView, closeIv, groupTitleRb1,
          groupTitleRb2, groupTitleRb3, groupTitleRb4, typeGroupRg);
    }
    // Only reached after a break; getResourceName makes the id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
