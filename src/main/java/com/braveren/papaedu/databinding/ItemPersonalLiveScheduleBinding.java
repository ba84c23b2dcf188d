/*
 * Binds a RelativeLayout from the item_personal_live_schedule layout to final fields for twelve
 * child views. These use the same ids and view types as ItemPersonalLessonScheduleBinding, so the
 * two layouts must keep those ids in step. Calls run from either inflate overload into bind, which
 * resolves every child before it constructs the object. A binding that fails to resolve a child is
 * never created, and the caller gets an exception instead.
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

public final class ItemPersonalLiveScheduleBinding implements ViewBinding {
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
   * The field is declared as CompletedView, so bind accepts the view under download_progress_pb
   * only if it is that class or a subclass. Any other type causes a ClassCastException.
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
   * Only bind reaches this constructor, and by then all twelve references have been confirmed
   * non-null.
   */
  private ItemPersonalLiveScheduleBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_ attributes of the root are not turned into LayoutParams
    // until some container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated item view; with true, inflate would
    // return the parent. The parent argument still lets the root get LayoutParams of the parent's
    // kind.
    View root = inflater.inflate(R.layout.item_personal_live_schedule, parent, false);
    // A caller that passes true with a null parent gets a NullPointerException from this addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the add, a layout missing one of the ids leaves the view in the
    // parent while the call throws.
    return bind(root);
  }

  @NonNull
  public static ItemPersonalLiveScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    // Every failed lookup breaks out of this block with id set to the id that failed. Falling
    // through to the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.course_cache_status_tv;
      TextView courseCacheStatusTv = rootView.findViewById(id);
      if (courseCacheStatusTv == null) {
        break missingId;
      }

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

      // Example: if the first nine lookups succeed and this one fails, the error names
      // item_lesson_teacher_tv. Later ids such as item_num_tv are never checked.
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

      // The cast requires the bound root to be a RelativeLayout; any other container type throws
      // ClassCastException here.
      return new ItemPersonalLiveScheduleBinding((RelativeLayout) rootView, courseCacheStatusTv,
          courseDownloadStatusIv, courseDownloadStatusLl, courseDownloadStatusTv, downloadFl,
          downloadProgressPb, downloadStartIv, downloadStatusIv, itemLessonStatusTv,
          itemLessonTeacherTv, itemLessonTimeTv, itemNumTv);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
