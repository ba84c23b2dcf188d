/*
 * Gives typed access to the pop_speak_pdf layout: a LinearLayout root with a RecyclerView, an
 * ImageView and two TextViews. bind finds the four views by id in a fixed order and the
 * constructor stores them under field names that differ from the ids. Both inflate overloads end
 * in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopSpeakPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exercisePartList;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names follow the ids while fields do not: pop_exercise_part_rv becomes
   * exercisePartList, pop_pdf_cancel_iv cancelImage, pop_pdf_ok_tv okText and title_tv titleText.
   */
  private PopSpeakPdfBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popExercisePartRv, @NonNull ImageView popPdfCancelIv,
      @NonNull TextView popPdfOkTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.exercisePartList = popExercisePartRv;
    this.cancelImage = popPdfCancelIv;
    this.okText = popPdfOkTv;
    this.titleText = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpeakPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpeakPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_speak_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpeakPdfBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw with id still naming it; for example, if pop_pdf_ok_tv is
    // absent, title_tv is never searched.
    missingId: {
      id = R.id.pop_exercise_part_rv;
      RecyclerView exercisePartList = (RecyclerView) rootView.findViewById(id);
      if (exercisePartList == null) {
        break missingId;
      }

      id = R.id.pop_pdf_cancel_iv;
      ImageView cancelImage = (ImageView) rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.pop_pdf_ok_tv;
      TextView okText = (TextView) rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than looked up, so another root type throws
      // ClassCastException.
      return new PopSpeakPdfBinding((LinearLayout) rootView, exercisePartList, cancelImage, okText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
