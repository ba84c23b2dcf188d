/*
 * Binds the item_exercise layout to thirteen typed child-view fields plus its RelativeLayout root.
 * The inflate overloads create the view tree and pass it to bind. bind resolves every child by ID,
 * in declaration order, before calling the private constructor. If any ID resolves to null, no
 * binding is built, and a NullPointerException naming that ID is thrown instead. Every instance
 * therefore holds non-null references that stay fixed for its lifetime.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemExerciseBinding implements ViewBinding {
  /**
   * The root kept for getRoot. It is the bound view itself, not a separate lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bugleFl;

  @NonNull
  public final LinearLayout exerciseNoticeLl;

  @NonNull
  public final TextView exerciseNoticeTv;

  @NonNull
  public final TextView itemExerciseDetailTv;

  @NonNull
  public final TextView itemExerciseGoTv;

  @NonNull
  public final ImageView itemExerciseIv;

  @NonNull
  public final TextView itemExercisePriceTv;

  @NonNull
  public final TextView itemExerciseSaleTv;

  @NonNull
  public final TextView itemExerciseTimeTv;

  @NonNull
  public final TextView itemExerciseTitleTv;

  @NonNull
  public final LinearLayout noPayLl;

  @NonNull
  public final TextView showNoticeTv;

  @NonNull
  public final ImageView unreadFlagIv;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded, so no argument here is ever
   * null.
   */
  private ItemExerciseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bugleFl,
      @NonNull LinearLayout exerciseNoticeLl, @NonNull TextView exerciseNoticeTv,
      @NonNull TextView itemExerciseDetailTv, @NonNull TextView itemExerciseGoTv,
      @NonNull ImageView itemExerciseIv, @NonNull TextView itemExercisePriceTv,
      @NonNull TextView itemExerciseSaleTv, @NonNull TextView itemExerciseTimeTv,
      @NonNull TextView itemExerciseTitleTv, @NonNull LinearLayout noPayLl,
      @NonNull TextView showNoticeTv, @NonNull ImageView unreadFlagIv) {
    this.rootView = rootView;
    this.bugleFl = bugleFl;
    this.exerciseNoticeLl = exerciseNoticeLl;
    this.exerciseNoticeTv = exerciseNoticeTv;
    this.itemExerciseDetailTv = itemExerciseDetailTv;
    this.itemExerciseGoTv = itemExerciseGoTv;
    this.itemExerciseIv = itemExerciseIv;
    this.itemExercisePriceTv = itemExercisePriceTv;
    this.itemExerciseSaleTv = itemExerciseSaleTv;
    this.itemExerciseTimeTv = itemExerciseTimeTv;
    this.itemExerciseTitleTv = itemExerciseTitleTv;
    this.noPayLl = noPayLl;
    this.showNoticeTv = showNoticeTv;
    this.unreadFlagIv = unreadFlagIv;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the concrete RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attach. The caller must add getRoot() to a
   * hierarchy itself if the views are to be shown.
   */
  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so that inflation only uses parent to create
    // matching layout params. The addView below does the attaching.
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported even though the root may already
    // sit in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs, not only one produced by inflate here. The cast
   * at the end still requires the root itself to be a RelativeLayout.
   */
  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    // When the block is left by break, id is the view that was not found.
    int id;
    // Each step below stores the ID before its lookup, so a break leaves id holding the ID that
    // just failed.
    missingId: {
      id = R.id.bugle_fl;
      FrameLayout bugleFl = rootView.findViewById(id);
      if (bugleFl == null) {
        break missingId;
      }

      id = R.id.exercise_notice_ll;
      LinearLayout exerciseNoticeLl = rootView.findViewById(id);
      if (exerciseNoticeLl == null) {
        break missingId;
      }

      id = R.id.exercise_notice_tv;
      TextView exerciseNoticeTv = rootView.findViewById(id);
      if (exerciseNoticeTv == null) {
        break missingId;
      }

      id = R.id.item_exercise_detail_tv;
      TextView itemExerciseDetailTv = rootView.findViewById(id);
      if (itemExerciseDetailTv == null) {
        break missingId;
      }

      id = R.id.item_exercise_go_tv;
      TextView itemExerciseGoTv = rootView.findViewById(id);
      if (itemExerciseGoTv == null) {
        break missingId;
      }

      id = R.id.item_exercise_iv;
      ImageView itemExerciseIv = rootView.findViewById(id);
      if (itemExerciseIv == null) {
        break missingId;
      }

      id = R.id.item_exercise_price_tv;
      TextView itemExercisePriceTv = rootView.findViewById(id);
      if (itemExercisePriceTv == null) {
        break missingId;
      }

      id = R.id.item_exercise_sale_tv;
      TextView itemExerciseSaleTv = rootView.findViewById(id);
      if (itemExerciseSaleTv == null) {
        break missingId;
      }

      id = R.id.item_exercise_time_tv;
      TextView itemExerciseTimeTv = rootView.findViewById(id);
      if (itemExerciseTimeTv == null) {
        break missingId;
      }

      id = R.id.item_exercise_title_tv;
      TextView itemExerciseTitleTv = rootView.findViewById(id);
      if (itemExerciseTitleTv == null) {
        break missingId;
      }

      // Example: if no_pay_ll is absent but the ten views before it exist, the block exits here
      // with id equal to R.id.no_pay_ll. show_notice_tv and unread_flag_iv are never looked up.
      id = R.id.no_pay_ll;
      LinearLayout noPayLl = rootView.findViewById(id);
      if (noPayLl == null) {
        break missingId;
      }

      id = R.id.show_notice_tv;
      TextView showNoticeTv = rootView.findViewById(id);
      if (showNoticeTv == null) {
        break missingId;
      }

      id = R.id.unread_flag_iv;
      ImageView unreadFlagIv = rootView.findViewById(id);
      if (unreadFlagIv == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out of the block.
      return new ItemExerciseBinding((RelativeLayout) rootView, bugleFl, exerciseNoticeLl,
          exerciseNoticeTv, itemExerciseDetailTv, itemExerciseGoTv, itemExerciseIv,
          itemExercisePriceTv, itemExerciseSaleTv, itemExerciseTimeTv, itemExerciseTitleTv,
          noPayLl, showNoticeTv, unreadFlagIv);
    }
    // Resolves the failing ID to its full resource name, such as one ending in id/no_pay_ll, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name to the fixed prefix, giving the message that callers of inflate and
    // bind see when the layout lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
