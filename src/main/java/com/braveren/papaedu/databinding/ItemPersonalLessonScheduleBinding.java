/*
 * Wraps a RelativeLayout inflated from the item_personal_lesson_schedule layout and holds final,
 * typed references to twelve views found inside it, so callers need no findViewById calls of their
 * own. Both inflate overloads end in bind, which finds every child by id before it calls the
 * private constructor. An instance therefore exists only when all twelve lookups succeeded, and
 * each binding belongs to the one view tree it was bound from.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;

public final class ItemPersonalLessonScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseCacheStatusTv;

  @NonNull
  public final ImageView courseDownloadStatusIv;

  @NonNull
  public final LinearLayout courseDownloadStatusLl;

  @NonNull
  public final TextView courseDownloadStatusTv;

  @NonNull
  public final FrameLayout downloadFl;

  /**
   * Typed as the app's CompletedView. If a view with this id is of another type, the checked
   * assignment in bind throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CompletedView downloadProgressPb;

  @NonNull
  public final ImageView downloadStartIv;

  @NonNull
  public final ImageView downloadStatusIv;

  @NonNull
  public final TextView itemLessonStatusTv;

  @NonNull
  public final TextView itemLessonTeacherTv;

  @NonNull
  public final TextView itemLessonTimeTv;

  @NonNull
  public final TextView itemNumTv;

  /**
   * Private, so bind is the only path to an instance. It receives views that have already been
   * checked as non-null and only stores them.
   */
  private ItemPersonalLessonScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseCacheStatusTv, @NonNull ImageView courseDownloadStatusIv,
      @NonNull LinearLayout courseDownloadStatusLl, @NonNull TextView courseDownloadStatusTv,
      @NonNull FrameLayout downloadFl, @NonNull CompletedView downloadProgressPb,
      @NonNull ImageView downloadStartIv, @NonNull ImageView downloadStatusIv,
      @NonNull TextView itemLessonStatusTv, @NonNull TextView itemLessonTeacherTv,
      @NonNull TextView itemLessonTimeTv, @NonNull TextView itemNumTv) {
    this.rootView = rootView;
    this.courseCacheStatusTv = courseCacheStatusTv;
    this.courseDownloadStatusIv = courseDownloadStatusIv;
    this.courseDownloadStatusLl = courseDownloadStatusLl;
    this.courseDownloadStatusTv = courseDownloadStatusTv;
    this.downloadFl = downloadFl;
    this.downloadProgressPb = downloadProgressPb;
    this.downloadStartIv = downloadStartIv;
    this.downloadStatusIv = downloadStatusIv;
    this.itemLessonStatusTv = itemLessonStatusTv;
    this.itemLessonTeacherTv = itemLessonTeacherTv;
    this.itemLessonTimeTv = itemLessonTimeTv;
    this.itemNumTv = itemNumTv;
  }

  /**
   * Returns the stored root as RelativeLayout, which is narrower than the View type the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalLessonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemPersonalLessonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies matching
    // LayoutParams, and inflate returns the new item view itself rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.item_personal_lesson_schedule, parent, false);
    // The view is attached before bind runs. If a child is missing, bind still throws, but the
    // root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalLessonScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    // On a failed lookup, the labeled block jumps straight to the error code below while id still
    // holds the id that failed. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.course_cache_status_tv;
      TextView courseCacheStatusTv = rootView.findViewById(id);
      if (courseCacheStatusTv == null) {
        break missingId;
      }

      // Example: course_cache_status_tv is found but this lookup returns null. The break leaves id
      // equal to R.id.course_download_status_iv, and the exception message names that entry.
      id = R.id.course_download_status_iv;
      ImageView courseDownloadStatusIv = rootView.findViewById(id);
      if (courseDownloadStatusIv == null) {
        break missingId;
      }

      id = R.id.course_download_status_ll;
      LinearLayout courseDownloadStatusLl = rootView.findViewById(id);
      if (courseDownloadStatusLl == null) {
        break missingId;
      }

      id = R.id.course_download_status_tv;
      TextView courseDownloadStatusTv = rootView.findViewById(id);
      if (courseDownloadStatusTv == null) {
        break missingId;
      }

      id = R.id.download_fl;
      FrameLayout downloadFl = rootView.findViewById(id);
      if (downloadFl == null) {
        break missingId;
      }

      id = R.id.download_progress_pb;
      CompletedView downloadProgressPb = rootView.findViewById(id);
      if (downloadProgressPb == null) {
        break missingId;
      }

      id = R.id.download_start_iv;
      ImageView downloadStartIv = rootView.findViewById(id);
      if (downloadStartIv == null) {
        break missingId;
      }

      id = R.id.download_status_iv;
      ImageView downloadStatusIv = rootView.findViewById(id);
      if (downloadStatusIv == null) {
        break missingId;
      }

      id = R.id.item_lesson_status_tv;
      TextView itemLessonStatusTv = rootView.findViewById(id);
      if (itemLessonStatusTv == null) {
        break missingId;
      }

      id = R.id.item_lesson_teacher_tv;
      TextView itemLessonTeacherTv = rootView.findViewById(id);
      if (itemLessonTeacherTv == null) {
        break missingId;
      }

      id = R.id.item_lesson_time_tv;
      TextView itemLessonTimeTv = rootView.findViewById(id);
      if (itemLessonTimeTv == null) {
        break missingId;
      }

      id = R.id.item_num_tv;
      TextView itemNumTv = rootView.findViewById(id);
      if (itemNumTv == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout. Any other root type fails here with
      // ClassCastException even when all twelve children exist.
      return new ItemPersonalLessonScheduleBinding((RelativeLayout) rootView, courseCacheStatusTv,
          courseDownloadStatusIv, courseDownloadStatusLl, courseDownloadStatusTv, downloadFl,
          downloadProgressPb, downloadStartIv, downloadStatusIv, itemLessonStatusTv,
          itemLessonTeacherTv, itemLessonTimeTv, itemNumTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
