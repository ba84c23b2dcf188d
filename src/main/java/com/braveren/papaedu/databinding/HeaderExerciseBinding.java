/*
 * Wraps the header_exercise layout. inflate creates the LinearLayout tree and always ends in bind.
 * bind finds a RecyclerView and a TextView by id and builds the instance only when both exist,
 * otherwise it throws with the missing id's name.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class HeaderExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exerciseRv;

  @NonNull
  public final TextView signTitleTv;

  private HeaderExerciseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView exerciseRv,
      @NonNull TextView signTitleTv) {
    this.rootView = rootView;
    this.exerciseRv = exerciseRv;
    this.signTitleTv = signTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, because attach is false. addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderExerciseBinding bind(@NonNull View rootView) {
    int id;
    // exercise_rv is checked before sign_title_tv, so if both are missing the message names
    // exercise_rv.
    missingId: {
      id = R.id.exercise_rv;
      RecyclerView exerciseRv = rootView.findViewById(id);
      if (exerciseRv == null) {
        break missingId;
      }

      id = R.id.sign_title_tv;
      TextView signTitleTv = rootView.findViewById(id);
      if (signTitleTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new HeaderExerciseBinding((LinearLayout) rootView, exerciseRv, signTitleTv);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
