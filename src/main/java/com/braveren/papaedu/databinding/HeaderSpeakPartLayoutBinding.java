/*
 * Holds typed references to the views of header_speak_part_layout: a LinearLayout root and eight
 * children, including a CompletedView and a RecyclerView. Both inflate overloads end in bind,
 * which finds each child by ID once and passes them to the private constructor, so every field is
 * set before an instance is returned and later reads need no lookups.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;

public final class HeaderSpeakPartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTitleTv;

  @NonNull
  public final ImageView partBannerIv;

  @NonNull
  public final ImageView partCloseTipIv;

  @NonNull
  public final CompletedView partCompleteView;

  @NonNull
  public final TextView partStartTv;

  @NonNull
  public final RelativeLayout partTipRl;

  @NonNull
  public final TextView partTipTv;

  @NonNull
  public final RecyclerView questionTypeRv;

  /**
   * Private, so instances come only from bind, after every argument has been found under the same
   * root.
   */
  private HeaderSpeakPartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTitleTv, @NonNull ImageView partBannerIv,
      @NonNull ImageView partCloseTipIv, @NonNull CompletedView partCompleteView,
      @NonNull TextView partStartTv, @NonNull RelativeLayout partTipRl,
      @NonNull TextView partTipTv, @NonNull RecyclerView questionTypeRv) {
    this.rootView = rootView;
    this.descriptionTitleTv = descriptionTitleTv;
    this.partBannerIv = partBannerIv;
    this.partCloseTipIv = partCloseTipIv;
    this.partCompleteView = partCompleteView;
    this.partStartTv = partStartTv;
    this.partTipRl = partTipRl;
    this.partTipTv = partTipTv;
    this.questionTypeRv = questionTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSpeakPartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSpeakPartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, and the attach, if
    // asked for, is done by addView below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_speak_part_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSpeakPartLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order below, so only the first absent ID is reported; with part_tip_tv
    // and question_type_rv both missing, the message names part_tip_tv.
    missingId: {
      id = R.id.description_title_tv;
      TextView descriptionTitleTv = rootView.findViewById(id);
      if (descriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.part_banner_iv;
      ImageView partBannerIv = rootView.findViewById(id);
      if (partBannerIv == null) {
        break missingId;
      }

      id = R.id.part_close_tip_iv;
      ImageView partCloseTipIv = rootView.findViewById(id);
      if (partCloseTipIv == null) {
        break missingId;
      }

      id = R.id.part_complete_view;
      CompletedView partCompleteView = rootView.findViewById(id);
      if (partCompleteView == null) {
        break missingId;
      }

      id = R.id.part_start_tv;
      TextView partStartTv = rootView.findViewById(id);
      if (partStartTv == null) {
        break missingId;
      }

      id = R.id.part_tip_rl;
      RelativeLayout partTipRl = rootView.findViewById(id);
      if (partTipRl == null) {
        break missingId;
      }

      id = R.id.part_tip_tv;
      TextView partTipTv = rootView.findViewById(id);
      if (partTipTv == null) {
        break missingId;
      }

      id = R.id.question_type_rv;
      RecyclerView questionTypeRv = rootView.findViewById(id);
      if (questionTypeRv == null) {
        break missingId;
      }

      // Assumes the root itself is a LinearLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new HeaderSpeakPartLayoutBinding((LinearLayout) rootView, descriptionTitleTv,
          partBannerIv, partCloseTipIv, partCompleteView, partStartTv, partTipRl, partTipTv,
          questionTypeRv);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a name like
    // package:id/part_tip_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
