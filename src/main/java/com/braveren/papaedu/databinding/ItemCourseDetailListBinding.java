/*
 * Holds typed references to the eight views of the item_course_detail_list layout: seven text
 * views and a rounded cover image under a ConstraintLayout root. Both inflate methods produce a
 * root view and hand it to bind. bind finds each view by id in a fixed order, stops at the first
 * one missing and reports it by resource name. Because the constructor is private and reached only
 * from bind, every field of an instance refers to a view found below its root.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemCourseDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerTv;

  @NonNull
  public final RoundedImageView coverIv;

  @NonNull
  public final TextView detailTitleTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemCourseDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerTv, @NonNull RoundedImageView coverIv,
      @NonNull TextView detailTitleTv, @NonNull TextView detailTv, @NonNull TextView priceTv,
      @NonNull TextView timeTitleTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bannerTv = bannerTv;
    this.coverIv = coverIv;
    this.detailTitleTv = detailTitleTv;
    this.detailTv = detailTv;
    this.priceTv = priceTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while the
    // layout's own root is returned; addView then attaches it if asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_course_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view that
    // was missing, and the views after it are never searched.
    missingId: {
      id = R.id.banner_tv;
      TextView bannerTv = rootView.findViewById(id);
      if (bannerTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      // findViewById takes RoundedImageView as its type from this assignment; a view of another
      // class under cover_iv fails the cast instead of giving null.
      RoundedImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.detail_title_tv;
      TextView detailTitleTv = rootView.findViewById(id);
      if (detailTitleTv == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = rootView.findViewById(id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = rootView.findViewById(id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new ItemCourseDetailListBinding((ConstraintLayout) rootView, bannerTv, coverIv,
          detailTitleTv, detailTv, priceTv, timeTitleTv, timeTv, titleTv);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
