/*
 * Wraps the item_camp_home layout: a ConstraintLayout root holding a RoundedImageView and four
 * TextViews, each exposed as a final field. Inflating and binding share one path, since both
 * inflate overloads hand the new root to bind, which resolves each child by ID and throws if any
 * is absent. No state is kept beyond the view references, so a binding applies only to the view
 * tree it was built from.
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

public final class ItemCampHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coverImageIv;

  @NonNull
  public final TextView signNumTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toSignTv;

  private ItemCampHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coverImageIv, @NonNull TextView signNumTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull TextView toSignTv) {
    this.rootView = rootView;
    this.coverImageIv = coverImageIv;
    this.signNumTv = signNumTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.toSignTv = toSignTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards gives the same final tree
    // as attaching directly, while still letting bind receive the item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_camp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampHomeBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the ID is saved and control jumps past the closing brace of this block to the
    // throw. Only a complete set of views reaches the constructor call.
    missingId: {
      RoundedImageView coverImageIv = rootView.findViewById(R.id.cover_image_iv);
      if (coverImageIv == null) {
        id = R.id.cover_image_iv;
        break missingId;
      }

      TextView signNumTv = rootView.findViewById(R.id.sign_num_tv);
      if (signNumTv == null) {
        id = R.id.sign_num_tv;
        break missingId;
      }

      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        id = R.id.time_tv;
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }

      TextView toSignTv = rootView.findViewById(R.id.to_sign_tv);
      if (toSignTv == null) {
        id = R.id.to_sign_tv;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemCampHomeBinding((ConstraintLayout) rootView, coverImageIv, signNumTv, timeTv,
          titleTv, toSignTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
