/*
 * Binds a LinearLayout inflated from item_pop_exercise_pdf to three child views: one ImageView and
 * two TextViews. The inflate overloads delegate to bind, and bind checks the three ids in order
 * before it builds the binding through the private constructor. If any id cannot be found, bind
 * throws a NullPointerException that names it.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemPopExercisePdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPopChooseIv;

  @NonNull
  public final TextView itemPopExerciseConfigTv;

  @NonNull
  public final TextView itemPopPartTv;

  /**
   * Private; bind calls it only after all three views are found.
   */
  private ItemPopExercisePdfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPopChooseIv, @NonNull TextView itemPopExerciseConfigTv,
      @NonNull TextView itemPopPartTv) {
    this.rootView = rootView;
    this.itemPopChooseIv = itemPopChooseIv;
    this.itemPopExerciseConfigTv = itemPopExerciseConfigTv;
    this.itemPopPartTv = itemPopPartTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopExercisePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopExercisePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the item view itself; the parent, if
    // given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_pop_exercise_pdf, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopExercisePdfBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first missing id is reported.
      id = R.id.item_pop_choose_iv;
      ImageView itemPopChooseIv = rootView.findViewById(id);
      if (itemPopChooseIv == null) {
        break missingId;
      }

      id = R.id.item_pop_exercise_config_tv;
      TextView itemPopExerciseConfigTv = rootView.findViewById(id);
      if (itemPopExerciseConfigTv == null) {
        break missingId;
      }

      // Example: if item_pop_choose_iv and item_pop_exercise_config_tv exist but this one does
      // not, id stays R.id.item_pop_part_tv and the message names it.
      id = R.id.item_pop_part_tv;
      TextView itemPopPartTv = rootView.findViewById(id);
      if (itemPopPartTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new ItemPopExercisePdfBinding((LinearLayout) rootView, itemPopChooseIv,
          itemPopExerciseConfigTv, itemPopPartTv);
    }
    // The resource name includes the package and type, which the numeric id alone does not show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
