/*
 * Binds the item_recommend_article layout to three typed fields: a RoundImageView from this app's
 * view package and two text views. Inflation always goes through bind. bind looks up the image,
 * the info text and the title text under the root in that order, and constructs the binding only
 * if all three are found. Any one missing stops the lookup at once with a NullPointerException
 * that carries that view's resource name, so later views are not searched.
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
import com.braveren.papaedu.view.RoundImageView;

public final class ItemRecommendArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own RoundImageView, so the view with this ID must be that class or a
   * subclass; otherwise the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView itemRecommendImgIv;

  @NonNull
  public final TextView itemRecommendInfoTv;

  @NonNull
  public final TextView itemRecommendTitleTv;

  private ItemRecommendArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemRecommendImgIv, @NonNull TextView itemRecommendInfoTv,
      @NonNull TextView itemRecommendTitleTv) {
    this.rootView = rootView;
    this.itemRecommendImgIv = itemRecommendImgIv;
    this.itemRecommendInfoTv = itemRecommendInfoTv;
    this.itemRecommendTitleTv = itemRecommendTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendArticleBinding bind(@NonNull View rootView) {
    // Look up each required view in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.item_recommend_img_iv;
      RoundImageView itemRecommendImgIv = rootView.findViewById(id);
      if (itemRecommendImgIv == null) {
        break missingId;
      }

      id = R.id.item_recommend_info_tv;
      TextView itemRecommendInfoTv = rootView.findViewById(id);
      if (itemRecommendInfoTv == null) {
        break missingId;
      }

      id = R.id.item_recommend_title_tv;
      TextView itemRecommendTitleTv = rootView.findViewById(id);
      if (itemRecommendTitleTv == null) {
        break missingId;
      }

      // rootView is cast here rather than earlier, so a wrong root type only shows up after all
      // three lookups succeed.
      return new ItemRecommendArticleBinding((RelativeLayout) rootView, itemRecommendImgIv,
          itemRecommendInfoTv, itemRecommendTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
