/*
 * Gives typed access to the views of the item_radio_list layout: a delete image, an icon inside a
 * frame, a lock label, a checkbox and a title. Both inflate overloads feed the new root into bind,
 * which resolves each child under that root before the private constructor runs, so a constructed
 * binding never holds a null view. itemRadioLl is not looked up; bind reuses the root itself for
 * it, so that field and getRoot return the same RelativeLayout. Failures surface during bind as a
 * NullPointerException naming the first missing resource, or a ClassCastException when the root is
 * not a RelativeLayout.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemRadioListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemRadioDelIv;

  @NonNull
  public final FrameLayout itemRadioIconFl;

  @NonNull
  public final RoundedImageView itemRadioIconIv;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout itemRadioLl;

  @NonNull
  public final TextView itemRadioLockTv;

  @NonNull
  public final CheckBox itemRadioSelectCb;

  @NonNull
  public final TextView itemRadioTitleTv;

  private ItemRadioListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemRadioDelIv,
      @NonNull FrameLayout itemRadioIconFl, @NonNull RoundedImageView itemRadioIconIv,
      @NonNull RelativeLayout itemRadioLl, @NonNull TextView itemRadioLockTv,
      @NonNull CheckBox itemRadioSelectCb, @NonNull TextView itemRadioTitleTv) {
    this.rootView = rootView;
    this.itemRadioDelIv = itemRadioDelIv;
    this.itemRadioIconFl = itemRadioIconFl;
    this.itemRadioIconIv = itemRadioIconIv;
    this.itemRadioLl = itemRadioLl;
    this.itemRadioLockTv = itemRadioLockTv;
    this.itemRadioSelectCb = itemRadioSelectCb;
    this.itemRadioTitleTv = itemRadioTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // from addView rather than being ignored.
    View root = inflater.inflate(R.layout.item_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioListBinding bind(@NonNull View rootView) {
    // Look up each required view in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.item_radio_del_iv;
      ImageView itemRadioDelIv = rootView.findViewById(id);
      if (itemRadioDelIv == null) {
        break missingId;
      }

      id = R.id.item_radio_icon_fl;
      FrameLayout itemRadioIconFl = rootView.findViewById(id);
      if (itemRadioIconFl == null) {
        break missingId;
      }

      id = R.id.item_radio_icon_iv;
      RoundedImageView itemRadioIconIv = rootView.findViewById(id);
      if (itemRadioIconIv == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById, so this step cannot break out; the
      // layout's root view fills this role.
      RelativeLayout itemRadioLl = (RelativeLayout) rootView;

      id = R.id.item_radio_lock_tv;
      TextView itemRadioLockTv = rootView.findViewById(id);
      if (itemRadioLockTv == null) {
        break missingId;
      }

      id = R.id.item_radio_select_cb;
      CheckBox itemRadioSelectCb = rootView.findViewById(id);
      if (itemRadioSelectCb == null) {
        break missingId;
      }

      id = R.id.item_radio_title_tv;
      TextView itemRadioTitleTv = rootView.findViewById(id);
      if (itemRadioTitleTv == null) {
        break missingId;
      }

      return new ItemRadioListBinding((RelativeLayout) rootView, itemRadioDelIv, itemRadioIconFl,
          itemRadioIconIv, itemRadioLl, itemRadioLockTv, itemRadioSelectCb, itemRadioTitleTv);
    }
    // Only reached after a break, so id holds the first ID in lookup order that was not found; for
    // example, if both the lock label and the checkbox were missing, the message names
    // item_radio_lock_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
