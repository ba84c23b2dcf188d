/*
 * Binds the item_exercise_profile layout: a RelativeLayout root holding three text views, a
 * CompletedView and an image view. inflate creates the tree and calls bind. bind resolves all five
 * children by ID before creating the binding. Construction is all or nothing: a single missing ID
 * aborts bind with a NullPointerException that names it, so a returned binding never has a null
 * field.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;

public final class ItemExerciseProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemExerciseProfilePartBeforeTv;

  @NonNull
  public final TextView itemExerciseProfilePartNameTv;

  /**
   * Typed as CompletedView, so bind's lookup requires the view with this ID to be of that type.
   */
  @NonNull
  public final CompletedView itemExerciseProfilePartProgressPb;

  @NonNull
  public final TextView itemExerciseProfilePartProgressTv;

  @NonNull
  public final ImageView nextIv;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private ItemExerciseProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemExerciseProfilePartBeforeTv,
      @NonNull TextView itemExerciseProfilePartNameTv,
      @NonNull CompletedView itemExerciseProfilePartProgressPb,
      @NonNull TextView itemExerciseProfilePartProgressTv, @NonNull ImageView nextIv) {
    this.rootView = rootView;
    this.itemExerciseProfilePartBeforeTv = itemExerciseProfilePartBeforeTv;
    this.itemExerciseProfilePartNameTv = itemExerciseProfilePartNameTv;
    this.itemExerciseProfilePartProgressPb = itemExerciseProfilePartProgressPb;
    this.itemExerciseProfilePartProgressTv = itemExerciseProfilePartProgressTv;
    this.nextIv = nextIv;
  }

  /**
   * Returns the root without creating or attaching anything.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent. The returned root has no parent, and its XML layout params are
   * not applied.
   */
  @NonNull
  public static ItemExerciseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only read when attachToParent is true or while inflating, where it supplies layout
   * params. With attachToParent true it must not be null.
   */
  @NonNull
  public static ItemExerciseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run in field order. The first null stops the rest, and the cast to
   * RelativeLayout comes last.
   */
  @NonNull
  public static ItemExerciseProfileBinding bind(@NonNull View rootView) {
    // When the block is left by break, id is the view that was not found.
    int id;
    // Leaving this block by break skips the return and lands on the error path below.
    missingId: {
      id = R.id.item_exercise_profile_part_before_tv;
      TextView itemExerciseProfilePartBeforeTv = rootView.findViewById(id);
      if (itemExerciseProfilePartBeforeTv == null) {
        break missingId;
      }

      id = R.id.item_exercise_profile_part_name_tv;
      TextView itemExerciseProfilePartNameTv = rootView.findViewById(id);
      if (itemExerciseProfilePartNameTv == null) {
        break missingId;
      }

      // An ID that exists but is attached to a view of another type fails at this assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.item_exercise_profile_part_progress_pb;
      CompletedView itemExerciseProfilePartProgressPb = rootView.findViewById(id);
      if (itemExerciseProfilePartProgressPb == null) {
        break missingId;
      }

      id = R.id.item_exercise_profile_part_progress_tv;
      TextView itemExerciseProfilePartProgressTv = rootView.findViewById(id);
      if (itemExerciseProfilePartProgressTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      // Only reached when all five views were found.
      return new ItemExerciseProfileBinding((RelativeLayout) rootView,
          itemExerciseProfilePartBeforeTv, itemExerciseProfilePartNameTv,
          itemExerciseProfilePartProgressPb, itemExerciseProfilePartProgressTv, nextIv);
    }
    // Example: if item_exercise_profile_part_progress_tv is absent, the name passed on ends in
    // id/item_exercise_profile_part_progress_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
