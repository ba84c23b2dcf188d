/*
 * Gives typed access to the eleven child views of the speak-profile layout, among them two
 * RecyclerViews, a FrameLayout and a plain View. Both inflate methods inflate the layout
 * unattached, optionally add it to the parent, and hand it to bind. bind looks each view up by ID
 * in a fixed order. It either builds the instance with all of them or throws a
 * NullPointerException naming the first missing ID. Every field is final, so an instance never
 * changes which views it holds.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.NoticeMaterialView;

public final class ActivitySpeakProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the root view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBarIv;

  @NonNull
  public final ImageView exerciseDataIv;

  @NonNull
  public final ImageView exerciseHelpIv;

  @NonNull
  public final NoticeMaterialView noticeView;

  @NonNull
  public final RecyclerView partInfoRv;

  @NonNull
  public final FrameLayout pdfLayout;

  /**
   * Typed only as View, so callers get just the base View API for the view under pdf_update_flag.
   */
  @NonNull
  public final View pdfUpdateFlag;

  @NonNull
  public final RecyclerView progressRv;

  @NonNull
  public final ImageView saveBarIv;

  @NonNull
  public final TextView saveBarTv;

  @NonNull
  public final TextView titleBarTv;

  /**
   * bind passes the found views in this parameter order. Swapping two same-typed arguments, such
   * as the two TextViews or the two RecyclerViews, would bind the wrong view without any error.
   */
  private ActivitySpeakProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBarIv,
      @NonNull ImageView exerciseDataIv, @NonNull ImageView exerciseHelpIv,
      @NonNull NoticeMaterialView noticeView, @NonNull RecyclerView partInfoRv,
      @NonNull FrameLayout pdfLayout, @NonNull View pdfUpdateFlag,
      @NonNull RecyclerView progressRv, @NonNull ImageView saveBarIv, @NonNull TextView saveBarTv,
      @NonNull TextView titleBarTv) {
    this.rootView = rootView;
    this.backBarIv = backBarIv;
    this.exerciseDataIv = exerciseDataIv;
    this.exerciseHelpIv = exerciseHelpIv;
    this.noticeView = noticeView;
    this.partInfoRv = partInfoRv;
    this.pdfLayout = pdfLayout;
    this.pdfUpdateFlag = pdfUpdateFlag;
    this.progressRv = progressRv;
    this.saveBarIv = saveBarIv;
    this.saveBarTv = saveBarTv;
    this.titleBarTv = titleBarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the inflater never
    // attaches. addView below does it instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speak_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. With back_bar_iv present but
      // exercise_data_iv and title_bar_tv both missing, the message names exercise_data_iv.
      id = R.id.back_bar_iv;
      ImageView backBarIv = rootView.findViewById(id);
      if (backBarIv == null) {
        break missingId;
      }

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

      id = R.id.notice_view;
      NoticeMaterialView noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.part_info_rv;
      RecyclerView partInfoRv = rootView.findViewById(id);
      if (partInfoRv == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      FrameLayout pdfLayout = rootView.findViewById(id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.pdf_update_flag;
      // With View as the target type the assignment needs no narrowing cast. Unlike the typed
      // lookups, any kind of view under this ID is accepted.
      View pdfUpdateFlag = rootView.findViewById(id);
      if (pdfUpdateFlag == null) {
        break missingId;
      }

      id = R.id.progress_rv;
      RecyclerView progressRv = rootView.findViewById(id);
      if (progressRv == null) {
        break missingId;
      }

      id = R.id.save_bar_iv;
      ImageView saveBarIv = rootView.findViewById(id);
      if (saveBarIv == null) {
        break missingId;
      }

      id = R.id.save_bar_tv;
      TextView saveBarTv = rootView.findViewById(id);
      if (saveBarTv == null) {
        break missingId;
      }

      id = R.id.title_bar_tv;
      TextView titleBarTv = rootView.findViewById(id);
      if (titleBarTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast is the last point where bind
      // can fail.
      return new ActivitySpeakProfileBinding((LinearLayout) rootView, backBarIv, exerciseDataIv,
          exerciseHelpIv, noticeView, partInfoRv, pdfLayout, pdfUpdateFlag, progressRv, saveBarIv,
          saveBarTv, titleBarTv);
    }
    // Resolves the ID that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
