/*
 * Binds the item_sign_detail layout, a LinearLayout with a title, a content text view and an
 * ImageView. inflate builds the tree and bind checks the three ids in order, building the instance
 * only when all exist and otherwise throwing with the first missing id.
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

public final class ItemSignDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView introIv;

  /**
   * Field names shorten the ids: contentTv is item_sign_detail_content_tv, titleTv is
   * item_sign_detail_title_tv and introIv is item_sign_intro_iv.
   */
  private ItemSignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSignDetailContentTv, @NonNull TextView itemSignDetailTitleTv,
      @NonNull ImageView itemSignIntroIv) {
    this.rootView = rootView;
    this.contentTv = itemSignDetailContentTv;
    this.titleTv = itemSignDetailTitleTv;
    this.introIv = itemSignIntroIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the returned view the LinearLayout root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // If item_sign_detail_title_tv is absent, the content view is found first, the break leaves id
    // at the title id, and item_sign_intro_iv is never searched.
    missingId: {
      id = R.id.item_sign_detail_content_tv;
      TextView itemSignDetailContentTv = rootView.findViewById(id);
      if (itemSignDetailContentTv == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_title_tv;
      TextView itemSignDetailTitleTv = rootView.findViewById(id);
      if (itemSignDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.item_sign_intro_iv;
      ImageView itemSignIntroIv = rootView.findViewById(id);
      if (itemSignIntroIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSignDetailBinding((LinearLayout) rootView, itemSignDetailContentTv,
          itemSignDetailTitleTv, itemSignIntroIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
