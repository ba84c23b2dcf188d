/*
 * Binds the item_exercise_detail layout, whose FrameLayout root is also one of the exposed views,
 * alongside a back image and a title text. inflate creates the tree and calls bind. bind looks up
 * the two children by ID and throws, naming the ID, if either is missing. Because the root is
 * reused as a field, getRoot() and itemExerciseDetailFl return the same object.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemExerciseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemExerciseBackIv;

  /**
   * Holds the root itself, not a separate child, so it is identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout itemExerciseDetailFl;

  @NonNull
  public final TextView itemExerciseDetailTitleTv;

  private ItemExerciseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemExerciseBackIv, @NonNull FrameLayout itemExerciseDetailFl,
      @NonNull TextView itemExerciseDetailTitleTv) {
    this.rootView = rootView;
    this.itemExerciseBackIv = itemExerciseBackIv;
    this.itemExerciseDetailFl = itemExerciseDetailFl;
    this.itemExerciseDetailTitleTv = itemExerciseDetailTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. The attach, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.item_exercise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two IDs are looked up. The third field comes from the root, so a root that is not a
   * FrameLayout fails with ClassCastException before the title lookup.
   */
  @NonNull
  public static ItemExerciseDetailBinding bind(@NonNull View rootView) {
    // When the block is left by break, id is the view that was not found.
    int id;
    missingId: {
      id = R.id.item_exercise_back_iv;
      ImageView itemExerciseBackIv = rootView.findViewById(id);
      if (itemExerciseBackIv == null) {
        break missingId;
      }

      // No findViewById call is made here, so nothing is assigned to id, and this view can never
      // be the one reported as missing.
      FrameLayout itemExerciseDetailFl = (FrameLayout) rootView;

      id = R.id.item_exercise_detail_title_tv;
      TextView itemExerciseDetailTitleTv = rootView.findViewById(id);
      if (itemExerciseDetailTitleTv == null) {
        break missingId;
      }

      return new ItemExerciseDetailBinding((FrameLayout) rootView, itemExerciseBackIv,
          itemExerciseDetailFl, itemExerciseDetailTitleTv);
    }
    // Reached only if the back image or title lookup failed. id holds whichever of the two was
    // tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
