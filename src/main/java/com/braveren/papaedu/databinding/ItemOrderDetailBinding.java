/*
 * Binds the order-detail row layout to one object, so callers reach its six child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves each child by id once, checks that it exists and then calls the
 * private constructor. getRoot returns the outer RelativeLayout. Every field is set only in that
 * constructor, so one binding always refers to a single inflated tree.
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

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView courseTimeTv;

  @NonNull
  public final TextView detailCourseTv;

  @NonNull
  public final RoundedImageView detailCoverImageIv;

  @NonNull
  public final TextView detailNumTv;

  @NonNull
  public final TextView detailTeacherTv;

  @NonNull
  public final TextView detailUnitPriceTv;

  private ItemOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView courseTimeTv,
      @NonNull TextView detailCourseTv, @NonNull RoundedImageView detailCoverImageIv,
      @NonNull TextView detailNumTv, @NonNull TextView detailTeacherTv,
      @NonNull TextView detailUnitPriceTv) {
    this.root = rootView;
    this.courseTimeTv = courseTimeTv;
    this.detailCourseTv = detailCourseTv;
    this.detailCoverImageIv = detailCoverImageIv;
    this.detailNumTv = detailNumTv;
    this.detailTeacherTv = detailTeacherTv;
    this.detailUnitPriceTv = detailUnitPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params, while
    // attaching stays false. Attaching is done by addView below, so passing attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first absent
    // view in this order. For example, if course_time_tv and detail_course_tv are found but
    // detail_cover_image_iv is not, the message names detail_cover_image_iv.
    missingId: {
      id = R.id.course_time_tv;
      TextView courseTimeTv = rootView.findViewById(id);
      if (courseTimeTv == null) {
        break missingId;
      }

      id = R.id.detail_course_tv;
      TextView detailCourseTv = rootView.findViewById(id);
      if (detailCourseTv == null) {
        break missingId;
      }

      id = R.id.detail_cover_image_iv;
      RoundedImageView detailCoverImageIv = rootView.findViewById(id);
      if (detailCoverImageIv == null) {
        break missingId;
      }

      id = R.id.detail_num_tv;
      TextView detailNumTv = rootView.findViewById(id);
      if (detailNumTv == null) {
        break missingId;
      }

      id = R.id.detail_teacher_tv;
      TextView detailTeacherTv = rootView.findViewById(id);
      if (detailTeacherTv == null) {
        break missingId;
      }

      id = R.id.detail_unit_price_tv;
      TextView detailUnitPriceTv = rootView.findViewById(id);
      if (detailUnitPriceTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other view type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ItemOrderDetailBinding((RelativeLayout) rootView, courseTimeTv, detailCourseTv,
          detailCoverImageIv, detailNumTv, detailTeacherTv, detailUnitPriceTv);
    }
    // Reached only through a break, turning the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
