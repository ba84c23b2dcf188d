/*
 * Binds the item_sign_all_live layout, a CardView with seven child views: content, day, time and
 * section text, a flag icon, a plain ImageView and a RelativeLayout. inflate produces the tree and
 * bind resolves each id before constructing the instance, throwing on the first one it cannot
 * find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemSignAllLiveBinding implements ViewBinding {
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
  public final ImageView imgIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView sectionTv;

  /**
   * Fields drop the id prefixes: dayTv comes from item_sign_live_day_tv, imgIv from
   * item_sign_live_img_iv and sectionTv from item_sign_section_tv, which lacks the live part.
   */
  private ItemSignAllLiveBinding(@NonNull CardView rootView,
      @NonNull TextView itemSignAllLiveContentTv, @NonNull ImageView itemSignAllLiveFlagIv,
      @NonNull RelativeLayout itemSignAllLiveRv, @NonNull TextView itemSignLiveDayTv,
      @NonNull ImageView itemSignLiveImgIv, @NonNull TextView itemSignLiveTimeTv,
      @NonNull TextView itemSignSectionTv) {
    this.rootView = rootView;
    this.contentTv = itemSignAllLiveContentTv;
    this.flagIv = itemSignAllLiveFlagIv;
    this.itemRv = itemSignAllLiveRv;
    this.dayTv = itemSignLiveDayTv;
    this.imgIv = itemSignLiveImgIv;
    this.timeTv = itemSignLiveTimeTv;
    this.sectionTv = itemSignSectionTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignAllLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignAllLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned rather than parent because attachToRoot is false; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sign_all_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignAllLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookups stop at the first null. If item_sign_live_img_iv is missing, four views are found,
    // the break leaves id at that value, and item_sign_live_time_tv and item_sign_section_tv are
    // never searched.
    missingId: {
      id = R.id.item_sign_all_live_content_tv;
      TextView itemSignAllLiveContentTv = rootView.findViewById(id);
      if (itemSignAllLiveContentTv == null) {
        break missingId;
      }

      id = R.id.item_sign_all_live_flag_iv;
      ImageView itemSignAllLiveFlagIv = rootView.findViewById(id);
      if (itemSignAllLiveFlagIv == null) {
        break missingId;
      }

      id = R.id.item_sign_all_live_rv;
      RelativeLayout itemSignAllLiveRv = rootView.findViewById(id);
      if (itemSignAllLiveRv == null) {
        break missingId;
      }

      id = R.id.item_sign_live_day_tv;
      TextView itemSignLiveDayTv = rootView.findViewById(id);
      if (itemSignLiveDayTv == null) {
        break missingId;
      }

      id = R.id.item_sign_live_img_iv;
      ImageView itemSignLiveImgIv = rootView.findViewById(id);
      if (itemSignLiveImgIv == null) {
        break missingId;
      }

      id = R.id.item_sign_live_time_tv;
      TextView itemSignLiveTimeTv = rootView.findViewById(id);
      if (itemSignLiveTimeTv == null) {
        break missingId;
      }

      id = R.id.item_sign_section_tv;
      TextView itemSignSectionTv = rootView.findViewById(id);
      if (itemSignSectionTv == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise ClassCastException is
      // thrown after all seven lookups.
      return new ItemSignAllLiveBinding((CardView) rootView, itemSignAllLiveContentTv,
          itemSignAllLiveFlagIv, itemSignAllLiveRv, itemSignLiveDayTv, itemSignLiveImgIv,
          itemSignLiveTimeTv, itemSignSectionTv);
    }
    // The resource name of the failed id, in package:type/entry form, is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
