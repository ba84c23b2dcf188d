/*
 * Wraps the item_buy layout, a RelativeLayout root with one image view and four text views, as a
 * binding whose fields point at those views. Callers either inflate a fresh row, optionally
 * attaching it to a parent, or bind a root that is already inflated. Both routes check every
 * required child through bind.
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

public final class ItemBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemBuyImgIv;

  @NonNull
  public final TextView itemBuyPriceTv;

  @NonNull
  public final TextView teacherTv;

  @NonNull
  public final TextView temBuyNameTv;

  @NonNull
  public final TextView unitTv;

  private ItemBuyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemBuyImgIv,
      @NonNull TextView itemBuyPriceTv, @NonNull TextView teacherTv,
      @NonNull TextView temBuyNameTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.itemBuyImgIv = itemBuyImgIv;
    this.itemBuyPriceTv = itemBuyPriceTv;
    this.teacherTv = teacherTv;
    this.temBuyNameTv = temBuyNameTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned value as the item root;
    // inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.item_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both teacher_tv and
    // unit_tv are absent, the exception names teacher_tv because it is checked earlier.
    missingId: {
      ImageView itemBuyImgIv = rootView.findViewById(R.id.item_buy_img_iv);
      if (itemBuyImgIv == null) {
        id = R.id.item_buy_img_iv;
        break missingId;
      }

      TextView itemBuyPriceTv = rootView.findViewById(R.id.item_buy_price_tv);
      if (itemBuyPriceTv == null) {
        id = R.id.item_buy_price_tv;
        break missingId;
      }

      TextView teacherTv = rootView.findViewById(R.id.teacher_tv);
      if (teacherTv == null) {
        id = R.id.teacher_tv;
        break missingId;
      }

      TextView temBuyNameTv = rootView.findViewById(R.id.tem_buy_name_tv);
      if (temBuyNameTv == null) {
        id = R.id.tem_buy_name_tv;
        break missingId;
      }

      TextView unitTv = rootView.findViewById(R.id.unit_tv);
      if (unitTv == null) {
        id = R.id.unit_tv;
        break missingId;
      }

      return new ItemBuyBinding((RelativeLayout) rootView, itemBuyImgIv, itemBuyPriceTv, teacherTv,
          temBuyNameTv, unitTv);
    }
    // Turns the numeric ID into its resource name, so the NullPointerException message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
