/*
 * Binds the item_lesson_schedule_course layout to typed references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up thirteen child views by id and stores
 * them in final public fields alongside the root. Callers either inflate a fresh tree or bind one
 * they already have, then read the fields instead of repeating findViewById. Each reference is
 * resolved once, in bind, so a binding never holds a null view; a missing id stops construction
 * with an exception naming that id.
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

public final class ItemLessonScheduleCourseBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout so callers need no cast.
   */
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
  public final ImageView courseIconIv;

  @NonNull
  public final TextView courseModeTv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseTimeTv;

  @NonNull
  public final FrameLayout downloadFl;

  /**
   * Typed as the app's own CompletedView, so bind succeeds only if the view under
   * download_progress_pb is that class or a subclass.
   */
  @NonNull
  public final CompletedView downloadProgressPb;

  @NonNull
  public final ImageView downloadStartIv;

  @NonNull
  public final ImageView downloadStatusIv;

  @NonNull
  public final View lView;

  /**
   * Private, so bind is the only way to build an instance; it passes only references it has
   * checked for null, which keeps the field annotations true.
   */
  private ItemLessonScheduleCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseCacheStatusTv, @NonNull ImageView courseDownloadStatusIv,
      @NonNull LinearLayout courseDownloadStatusLl, @NonNull TextView courseDownloadStatusTv,
      @NonNull ImageView courseIconIv, @NonNull TextView courseModeTv,
      @NonNull TextView courseNameTv, @NonNull TextView courseTimeTv,
      @NonNull FrameLayout downloadFl, @NonNull CompletedView downloadProgressPb,
      @NonNull ImageView downloadStartIv, @NonNull ImageView downloadStatusIv,
      @NonNull View lView) {
    this.rootView = rootView;
    this.courseCacheStatusTv = courseCacheStatusTv;
    this.courseDownloadStatusIv = courseDownloadStatusIv;
    this.courseDownloadStatusLl = courseDownloadStatusLl;
    this.courseDownloadStatusTv = courseDownloadStatusTv;
    this.courseIconIv = courseIconIv;
    this.courseModeTv = courseModeTv;
    this.courseNameTv = courseNameTv;
    this.courseTimeTv = courseTimeTv;
    this.downloadFl = downloadFl;
    this.downloadProgressPb = downloadProgressPb;
    this.downloadStartIv = downloadStartIv;
    this.downloadStatusIv = downloadStatusIv;
    this.lView = lView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonScheduleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonScheduleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and the inflater
    // returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_lesson_schedule_course, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonScheduleCourseBinding bind(@NonNull View rootView) {
    // Declared outside the block so its value survives a break: it holds the id of the lookup that
    // just failed.
    int id;
    missingId: {
      id = R.id.course_cache_status_tv;
      // findViewById checks rootView itself and its descendants. Assigning the result to a
      // TextView casts it, so a view of another type under this id throws ClassCastException
      // rather than the missing-view error.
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

      id = R.id.course_icon_iv;
      ImageView courseIconIv = rootView.findViewById(id);
      if (courseIconIv == null) {
        break missingId;
      }

      id = R.id.course_mode_tv;
      TextView courseModeTv = rootView.findViewById(id);
      if (courseModeTv == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = rootView.findViewById(id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_time_tv;
      TextView courseTimeTv = rootView.findViewById(id);
      if (courseTimeTv == null) {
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

      id = R.id.l;
      View lView = rootView.findViewById(id);
      if (lView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast requires rootView to be a
      // RelativeLayout.
      return new ItemLessonScheduleCourseBinding((RelativeLayout) rootView, courseCacheStatusTv,
          courseDownloadStatusIv, courseDownloadStatusLl, courseDownloadStatusTv, courseIconIv,
          courseModeTv, courseNameTv, courseTimeTv, downloadFl, downloadProgressPb, downloadStartIv,
          downloadStatusIv, lView);
    }
    // Example: if course_mode_tv is absent, the five earlier lookups succeed and the sixth breaks
    // out with id still set to it. getResourceName then turns that int into a package:type/entry
    // string for the message. This local shares its name with the label, which Java allows because
    // labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
