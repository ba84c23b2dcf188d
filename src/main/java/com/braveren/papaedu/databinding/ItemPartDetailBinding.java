/*
 * Binds the part-detail layout, whose FrameLayout root doubles as the itemExerciseDetailFl field.
 * The inflate overloads produce the tree and pass it to bind. bind checks that the two children it
 * needs exist, an ImageView and a TextView. If either is absent, the exception names it.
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

public final class ItemPartDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView itemExerciseBackIv;

  @NonNull
  public final FrameLayout itemExerciseDetailFl;

  @NonNull
  public final TextView itemExerciseDetailTitleTv;

  private ItemPartDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemExerciseBackIv, @NonNull FrameLayout itemExerciseDetailFl,
      @NonNull TextView itemExerciseDetailTitleTv) {
    this.root = rootView;
    this.itemExerciseBackIv = itemExerciseBackIv;
    this.itemExerciseDetailFl = itemExerciseDetailFl;
    this.itemExerciseDetailTitleTv = itemExerciseDetailTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches afterwards when asked, and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.item_part_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gathers every failed lookup onto one error path, and id tells which lookup
    // failed.
    missingId: {
      id = R.id.item_exercise_back_iv;
      ImageView itemExerciseBackIv = rootView.findViewById(id);
      if (itemExerciseBackIv == null) {
        break missingId;
      }

      // This field is the root itself rather than a looked-up child, so it cannot be missing. It
      // does require the root to be a FrameLayout.
      FrameLayout itemExerciseDetailFl = (FrameLayout) rootView;

      id = R.id.item_exercise_detail_title_tv;
      TextView itemExerciseDetailTitleTv = rootView.findViewById(id);
      if (itemExerciseDetailTitleTv == null) {
        break missingId;
      }

      return new ItemPartDetailBinding((FrameLayout) rootView, itemExerciseBackIv,
          itemExerciseDetailFl, itemExerciseDetailTitleTv);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
