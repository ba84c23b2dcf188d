/*
 * Binds the item_class_schedule_course layout, a LinearLayout root with seventeen child views:
 * seven TextViews, four ImageViews, a LinearLayout, two FrameLayouts, a CompletedView from
 * com.braveren.papaedu.view and two plain Views under l and line. The inflate overloads produce
 * the tree and pass it to bind, which looks up all seventeen IDs in field order, stops at the
 * first null and otherwise calls the private constructor. The binding holds no state beyond these
 * final references.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;

public final class ItemClassScheduleCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseCacheStatusTv;

  @NonNull
  public final ImageView courseDownloadStatusIv;

  @NonNull
  public final LinearLayout courseDownloadStatusLl;

  @NonNull
  public final TextView courseDownloadStatusTv;

  /**
   * Declared as FrameLayout, so a course_flag view of another layout class makes bind throw
   * ClassCastException rather than break out.
   */
  @NonNull
  public final FrameLayout courseFlag;

  @NonNull
  public final ImageView courseIconIv;

  @NonNull
  public final TextView courseModeTv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseNumTv;

  @NonNull
  public final TextView courseTimeTv;

  @NonNull
  public final FrameLayout downloadFl;

  /**
   * Typed as CompletedView, so the layout must declare that class or a subclass under
   * download_progress_pb.
   */
  @NonNull
  public final CompletedView downloadProgressPb;

  @NonNull
  public final ImageView downloadStartIv;

  @NonNull
  public final ImageView downloadStatusIv;

  @NonNull
  public final View l;

  /**
   * Typed as plain View, so any widget under the line ID is accepted without a cast check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView studyDegreeTv;

  /**
   * Argument order matches the lookup order in bind; the four ImageView and seven TextView
   * parameters share types, so swapping two of them would still compile.
   */
  private ItemClassScheduleCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseCacheStatusTv, @NonNull ImageView courseDownloadStatusIv,
      @NonNull LinearLayout courseDownloadStatusLl, @NonNull TextView courseDownloadStatusTv,
      @NonNull FrameLayout courseFlag, @NonNull ImageView courseIconIv,
      @NonNull TextView courseModeTv, @NonNull TextView courseNameTv,
      @NonNull TextView courseNumTv, @NonNull TextView courseTimeTv,
      @NonNull FrameLayout downloadFl, @NonNull CompletedView downloadProgressPb,
      @NonNull ImageView downloadStartIv, @NonNull ImageView downloadStatusIv, @NonNull View l,
      @NonNull View line, @NonNull TextView studyDegreeTv) {
    this.rootView = rootView;
    this.courseCacheStatusTv = courseCacheStatusTv;
    this.courseDownloadStatusIv = courseDownloadStatusIv;
    this.courseDownloadStatusLl = courseDownloadStatusLl;
    this.courseDownloadStatusTv = courseDownloadStatusTv;
    this.courseFlag = courseFlag;
    this.courseIconIv = courseIconIv;
    this.courseModeTv = courseModeTv;
    this.courseNameTv = courseNameTv;
    this.courseNumTv = courseNumTv;
    this.courseTimeTv = courseTimeTv;
    this.downloadFl = downloadFl;
    this.downloadProgressPb = downloadProgressPb;
    this.downloadStartIv = downloadStartIv;
    this.downloadStatusIv = downloadStatusIv;
    this.l = l;
    this.line = line;
    this.studyDegreeTv = studyDegreeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassScheduleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassScheduleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so inflate returns the
    // layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_class_schedule_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassScheduleCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path; on success the
    // return inside it means the code after the block never runs.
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

      id = R.id.course_flag;
      FrameLayout courseFlag = rootView.findViewById(id);
      if (courseFlag == null) {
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

      id = R.id.course_num_tv;
      TextView courseNumTv = rootView.findViewById(id);
      if (courseNumTv == null) {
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

      // download_progress_pb is the twelfth lookup, so reaching it means the eleven views before
      // it were all found.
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

      // A null here leaves id at R.id.l and skips the line and study_degree_tv lookups.
      id = R.id.l;
      View l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.study_degree_tv;
      TextView studyDegreeTv = rootView.findViewById(id);
      if (studyDegreeTv == null) {
        break missingId;
      }

      // The cast checks only the root's class; rootView must itself be a LinearLayout, even though
      // the child lookups would succeed on any ancestor that contains them.
      return new ItemClassScheduleCourseBinding((LinearLayout) rootView, courseCacheStatusTv,
          courseDownloadStatusIv, courseDownloadStatusLl, courseDownloadStatusTv, courseFlag,
          courseIconIv, courseModeTv, courseNameTv, courseNumTv, courseTimeTv, downloadFl,
          downloadProgressPb, downloadStartIv, downloadStatusIv, l, line, studyDegreeTv);
    }
    // Produces a name such as com.braveren.papaedu:id/download_fl when the download_fl lookup was
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view as well as when bind gets a null rootView,
    // so the exception type alone does not tell the two cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
