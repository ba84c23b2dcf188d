/*
 * Binds a LinearLayout inflated from item_pop_speak_pdf to three children. These use the same ids
 * and types as ItemPopExercisePdfBinding, so only the layout resource differs between the two.
 * Either inflate overload reaches bind, which resolves all three ids in order and only then calls
 * the private constructor.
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

public final class ItemPopSpeakPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPopChooseIv;

  @NonNull
  public final TextView itemPopExerciseConfigTv;

  @NonNull
  public final TextView itemPopPartTv;

  /**
   * The constructor only stores views that bind has already checked.
   */
  private ItemPopSpeakPdfBinding(@NonNull LinearLayout rootView,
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
  public static ItemPopSpeakPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopSpeakPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item as the return value, and the parent, when present, only
    // decides the kind of LayoutParams it gets.
    View root = inflater.inflate(R.layout.item_pop_speak_pdf, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopSpeakPdfBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    // Each null lookup leaves the block early with id naming the failed view; completing the block
    // means all three were found.
    missingId: {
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

      // Example: if only this lookup fails, the exception reports item_pop_part_tv, because id was
      // last set here.
      id = R.id.item_pop_part_tv;
      TextView itemPopPartTv = rootView.findViewById(id);
      if (itemPopPartTv == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout, or this cast throws.
      return new ItemPopSpeakPdfBinding((LinearLayout) rootView, itemPopChooseIv,
          itemPopExerciseConfigTv, itemPopPartTv);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
