/*
 * Binds the item_sign_plan layout, a CardView with a cover image and title, subtitle and go text
 * views. inflate builds the tree and bind resolves the four ids in order, returning a fully
 * populated instance or throwing with the first id not found.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemSignPlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView goTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Fields drop the item_sign prefix: coverIv is item_sign_cover_iv, goTv is item_sign_go_tv,
   * subtitleTv is item_sign_subtitle_tv and titleTv is item_sign_title_tv.
   */
  private ItemSignPlanBinding(@NonNull CardView rootView, @NonNull ImageView itemSignCoverIv,
      @NonNull TextView itemSignGoTv, @NonNull TextView itemSignSubtitleTv,
      @NonNull TextView itemSignTitleTv) {
    this.rootView = rootView;
    this.coverIv = itemSignCoverIv;
    this.goTv = itemSignGoTv;
    this.subtitleTv = itemSignSubtitleTv;
    this.titleTv = itemSignTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The CardView root is returned because attachToRoot is false, with parent only supplying
    // layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookups stop at the first null; if item_sign_subtitle_tv is missing, cover and go views are
    // found, the break keeps id at the subtitle id, and item_sign_title_tv is never searched.
    missingId: {
      id = R.id.item_sign_cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.item_sign_go_tv;
      TextView goTv = rootView.findViewById(id);
      if (goTv == null) {
        break missingId;
      }

      id = R.id.item_sign_subtitle_tv;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.item_sign_title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a CardView.
      return new ItemSignPlanBinding((CardView) rootView, coverIv, goTv, subtitleTv, titleTv);
    }
    // The id left in id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
