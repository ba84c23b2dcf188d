/*
 * Binds the item_spu_course layout, whose ConstraintLayout root holds ten views: a RecyclerView, a
 * RoundedImageView and eight TextViews. Both inflate overloads end in bind, which looks up all ten
 * ids in turn and stops at the first missing one; the private constructor then stores them in
 * final fields.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemSpuCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; the binding does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView classRv;

  @NonNull
  public final TextView classTitleTv;

  @NonNull
  public final TextView classTv;

  /**
   * Typed as RoundedImageView, so the view with cover_iv must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView coverIv;

  @NonNull
  public final TextView fitTitleTv;

  @NonNull
  public final TextView fitTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  private ItemSpuCourseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView classRv,
      @NonNull TextView classTitleTv, @NonNull TextView classTv,
      @NonNull RoundedImageView coverIv, @NonNull TextView fitTitleTv, @NonNull TextView fitTv,
      @NonNull TextView priceTv, @NonNull TextView startTv, @NonNull TextView tipTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.classRv = classRv;
    this.classTitleTv = classTitleTv;
    this.classTv = classTv;
    this.coverIv = coverIv;
    this.fitTitleTv = fitTitleTv;
    this.fitTv = fitTv;
    this.priceTv = priceTv;
    this.startTv = startTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored by the constructor, the same object bind received.
    return rootView;
  }

  @NonNull
  public static ItemSpuCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpuCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater; with attachToParent set to true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spu_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpuCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups in this order; the first null one breaks out with id still set. If start_tv and
    // title_tv are both missing, start_tv is named because it is eighth and title_tv tenth.
    missingId: {
      id = R.id.class_rv;
      RecyclerView classRv = rootView.findViewById(id);
      if (classRv == null) {
        break missingId;
      }

      id = R.id.class_title_tv;
      TextView classTitleTv = rootView.findViewById(id);
      if (classTitleTv == null) {
        break missingId;
      }

      id = R.id.class_tv;
      TextView classTv = rootView.findViewById(id);
      if (classTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      RoundedImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.fit_title_tv;
      TextView fitTitleTv = rootView.findViewById(id);
      if (fitTitleTv == null) {
        break missingId;
      }

      id = R.id.fit_tv;
      TextView fitTv = rootView.findViewById(id);
      if (fitTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = rootView.findViewById(id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type, even when all ten children were found.
      return new ItemSpuCourseBinding((ConstraintLayout) rootView, classRv, classTitleTv, classTv,
          coverIv, fitTitleTv, fitTv, priceTv, startTv, tipTv, titleTv);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
