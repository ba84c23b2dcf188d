/*
 * Binds the item_sign_all layout, a CardView whose nine child views show one entry: content, day
 * and time text, a flag icon, a RoundImageView, a RelativeLayout and a source row with its own
 * icon and name. inflate creates the tree and passes the root to bind. bind checks each id in turn
 * and only then builds the instance, so a returned binding has every field set.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class ItemSignAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final RelativeLayout itemRv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final RoundImageView imgIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout signSourceLl;

  @NonNull
  public final ImageView sourceIconIv;

  @NonNull
  public final TextView sourceNameTv;

  /**
   * Parameter names follow the layout ids while fields use shorter names: contentTv is
   * item_sign_all_content_tv, itemRv is item_sign_all_rv, dayTv is item_sign_day_tv and imgIv is
   * item_sign_img_iv.
   */
  private ItemSignAllBinding(@NonNull CardView rootView, @NonNull TextView itemSignAllContentTv,
      @NonNull ImageView itemSignAllFlagIv, @NonNull RelativeLayout itemSignAllRv,
      @NonNull TextView itemSignDayTv, @NonNull RoundImageView itemSignImgIv,
      @NonNull TextView itemSignTimeTv, @NonNull LinearLayout signSourceLl,
      @NonNull ImageView sourceIconIv, @NonNull TextView sourceNameTv) {
    this.rootView = rootView;
    this.contentTv = itemSignAllContentTv;
    this.flagIv = itemSignAllFlagIv;
    this.itemRv = itemSignAllRv;
    this.dayTv = itemSignDayTv;
    this.imgIv = itemSignImgIv;
    this.timeTv = itemSignTimeTv;
    this.signSourceLl = signSourceLl;
    this.sourceIconIv = sourceIconIv;
    this.sourceNameTv = sourceNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the card root with layout params from
    // parent; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_sign_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignAllBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The nine lookups run in the order written and stop at the first null. If item_sign_day_tv is
    // absent, the three earlier views are found, the break happens there, and the last five ids
    // are never searched.
    missingId: {
      id = R.id.item_sign_all_content_tv;
      TextView itemSignAllContentTv = rootView.findViewById(id);
      if (itemSignAllContentTv == null) {
        break missingId;
      }

      id = R.id.item_sign_all_flag_iv;
      ImageView itemSignAllFlagIv = rootView.findViewById(id);
      if (itemSignAllFlagIv == null) {
        break missingId;
      }

      id = R.id.item_sign_all_rv;
      RelativeLayout itemSignAllRv = rootView.findViewById(id);
      if (itemSignAllRv == null) {
        break missingId;
      }

      id = R.id.item_sign_day_tv;
      TextView itemSignDayTv = rootView.findViewById(id);
      if (itemSignDayTv == null) {
        break missingId;
      }

      id = R.id.item_sign_img_iv;
      RoundImageView itemSignImgIv = rootView.findViewById(id);
      if (itemSignImgIv == null) {
        break missingId;
      }

      id = R.id.item_sign_time_tv;
      TextView itemSignTimeTv = rootView.findViewById(id);
      if (itemSignTimeTv == null) {
        break missingId;
      }

      // These three ids lack the item_sign prefix, and their fields keep the same names as the
      // ids.
      id = R.id.sign_source_ll;
      LinearLayout signSourceLl = rootView.findViewById(id);
      if (signSourceLl == null) {
        break missingId;
      }

      id = R.id.source_icon_iv;
      ImageView sourceIconIv = rootView.findViewById(id);
      if (sourceIconIv == null) {
        break missingId;
      }

      id = R.id.source_name_tv;
      TextView sourceNameTv = rootView.findViewById(id);
      if (sourceNameTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even though every
      // child was found.
      return new ItemSignAllBinding((CardView) rootView, itemSignAllContentTv, itemSignAllFlagIv,
          itemSignAllRv, itemSignDayTv, itemSignImgIv, itemSignTimeTv, signSourceLl, sourceIconIv,
          sourceNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with text such as id/item_sign_day_tv after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
