/*
 * Binds the footer_exercise_profile layout: two ImageViews and a RecyclerView found under a
 * LinearLayout root. inflate reads the layout and passes the root to bind. bind checks
 * exercise_data_iv, exercise_help_iv and part_config_rv in that order and throws a
 * NullPointerException naming the first absent one.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FooterExerciseProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exerciseDataIv;

  @NonNull
  public final ImageView exerciseHelpIv;

  /**
   * Only the view reference is bound; setting its layout manager and adapter is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView partConfigRv;

  private FooterExerciseProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exerciseDataIv, @NonNull ImageView exerciseHelpIv,
      @NonNull RecyclerView partConfigRv) {
    this.rootView = rootView;
    this.exerciseDataIv = exerciseDataIv;
    this.exerciseHelpIv = exerciseHelpIv;
    this.partConfigRv = partConfigRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterExerciseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterExerciseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attachment happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_exercise_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterExerciseProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exercise_data_iv;
      ImageView exerciseDataIv = rootView.findViewById(id);
      if (exerciseDataIv == null) {
        break missingId;
      }

      id = R.id.exercise_help_iv;
      ImageView exerciseHelpIv = rootView.findViewById(id);
      if (exerciseHelpIv == null) {
        break missingId;
      }

      id = R.id.part_config_rv;
      RecyclerView partConfigRv = rootView.findViewById(id);
      if (partConfigRv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new FooterExerciseProfileBinding((LinearLayout) rootView, exerciseDataIv,
          exerciseHelpIv, partConfigRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
