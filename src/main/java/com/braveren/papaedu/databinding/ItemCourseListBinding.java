/*
 * Holds typed references to the views of the item_course_list layout, rooted in a RelativeLayout:
 * a rounded image, five text views and the root itself exposed a second time as itemHomeListRl.
 * The inflate methods build the tree and pass its root to bind. bind looks up each child by id,
 * throws at the first missing one, and casts the root for both the root field and itemHomeListRl.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView itemCourseImageIv;

  @NonNull
  public final TextView itemCourseNextTimeTv;

  /**
   * Same object as the root returned by getRoot, since bind takes it from the root view instead of
   * searching by id.
   */
  @NonNull
  public final RelativeLayout itemHomeListRl;

  @NonNull
  public final TextView listCourseTimeTv;

  @NonNull
  public final TextView listCourseTitleTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView signNumTv;

  private ItemCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView itemCourseImageIv, @NonNull TextView itemCourseNextTimeTv,
      @NonNull RelativeLayout itemHomeListRl, @NonNull TextView listCourseTimeTv,
      @NonNull TextView listCourseTitleTv, @NonNull TextView priceTv,
      @NonNull TextView signNumTv) {
    this.rootView = rootView;
    this.itemCourseImageIv = itemCourseImageIv;
    this.itemCourseNextTimeTv = itemCourseNextTimeTv;
    this.itemHomeListRl = itemHomeListRl;
    this.listCourseTimeTv = listCourseTimeTv;
    this.listCourseTitleTv = listCourseTitleTv;
    this.priceTv = priceTv;
    this.signNumTv = signNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind always receives the layout root; addView attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup except itemHomeListRl records its id first, so a break reports the first
    // missing child in the order written.
    missingId: {
      id = R.id.item_course_image_iv;
      RoundedImageView itemCourseImageIv = rootView.findViewById(id);
      if (itemCourseImageIv == null) {
        break missingId;
      }

      id = R.id.item_course_next_time_tv;
      TextView itemCourseNextTimeTv = rootView.findViewById(id);
      if (itemCourseNextTimeTv == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already known to be non-null; a root
      // that is not a RelativeLayout throws ClassCastException here, before the last four lookups
      // run.
      RelativeLayout itemHomeListRl = (RelativeLayout) rootView;

      id = R.id.list_course_time_tv;
      TextView listCourseTimeTv = rootView.findViewById(id);
      if (listCourseTimeTv == null) {
        break missingId;
      }

      id = R.id.list_course_title_tv;
      TextView listCourseTitleTv = rootView.findViewById(id);
      if (listCourseTitleTv == null) {
        break missingId;
      }

      // price_tv is also an id in item_course_detail_list; findViewById searches only this root
      // and its descendants, so the lookup returns this layout's own view.
      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sign_num_tv;
      TextView signNumTv = rootView.findViewById(id);
      if (signNumTv == null) {
        break missingId;
      }

      // Casting the root again here gives the same object already held in itemHomeListRl.
      return new ItemCourseListBinding((RelativeLayout) rootView, itemCourseImageIv,
          itemCourseNextTimeTv, itemHomeListRl, listCourseTimeTv, listCourseTitleTv, priceTv,
          signNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
