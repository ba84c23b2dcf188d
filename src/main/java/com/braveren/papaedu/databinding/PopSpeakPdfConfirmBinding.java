/*
 * Gives typed access to the pop_speak_pdf_confirm layout: a LinearLayout root with a RecyclerView,
 * an ImageView and two TextViews. It looks up the same four ids, in the same order and under the
 * same field names, as PopSpeakPdfBinding, but only within the pop_speak_pdf_confirm tree it is
 * given. Both inflate overloads end in bind.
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

public final class PopSpeakPdfConfirmBinding implements ViewBinding {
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
   * Maps each id-named parameter to a shorter field: popExercisePartRv to exercisePartList,
   * popPdfCancelIv to cancelImage, popPdfOkTv to okText and titleTv to titleText.
   */
  private PopSpeakPdfConfirmBinding(@NonNull LinearLayout rootView,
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
  public static PopSpeakPdfConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpeakPdfConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; attachment,
    // if asked for, happens through addView below on a parent that must be non-null.
    View root = inflater.inflate(R.layout.pop_speak_pdf_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpeakPdfConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks here with id set to that view's id, so the exception names it
    // and the later ids are skipped.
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

      return new PopSpeakPdfConfirmBinding((LinearLayout) rootView, exercisePartList, cancelImage,
          okText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
