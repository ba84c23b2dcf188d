/*
 * Holds typed references to the views of activity_course_play, a RelativeLayout screen. It
 * includes a SuperPlayerView and a blank_page_layout subtree bound through BlankPageLayoutBinding.
 * bind looks up eighteen children by ID in a fixed order and throws a NullPointerException naming
 * the first missing one. Otherwise it constructs the holder. Four fields are aliases of views
 * already held under their ID-derived names; bind fills both from the same lookup, so each pair
 * refers to one object.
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
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

@SuppressWarnings("ALL")
public final class ActivityCoursePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Filled from the blank_page_layout ID through the constructor parameter blankPageLayout, so the
   * field name matches neither.
   */
  @NonNull
  public final BlankPageLayoutBinding blankPage;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final ImageView coursePlayCollectionIv;

  @NonNull
  public final ImageView coursePlayDownloadIv;

  @NonNull
  public final FrameLayout coursePlayFl;

  @NonNull
  public final LinearLayout coursePlayInfoLl;

  @NonNull
  public final ImageView coursePlayIv;

  @NonNull
  public final TextView coursePlayNameTv;

  @NonNull
  public final ImageView coursePlayShareIv;

  @NonNull
  public final TextView coursePlayTeacherTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final ImageView goAssessIv;

  @NonNull
  public final RelativeLayout playToolbar;

  @NonNull
  public final ImageView playerExit;

  /**
   * The player is only found and stored here; binding does not configure it.
   */
  @NonNull
  public final SuperPlayerView playerView;

  @NonNull
  public final FrameLayout scheduleFl;

  @NonNull
  public final ImageView videoPlayIv;

  /**
   * Bound from R.id.course_name_tv, the same view as courseNameTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView courseName;

  /**
   * Bound from R.id.course_title_tv, the same view as courseTitleTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView courseTitle;

  /**
   * Bound from R.id.course_play_iv, the same view as coursePlayIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView coursePlayImage;

  /**
   * Bound from R.id.video_play_iv, the same view as videoPlayIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView videoPlayImage;

  /**
   * After rootView come eighteen parameters in lookup order, then the four aliases. bind passes
   * the same local for each alias and its twin, so the pairing depends on argument position alone.
   */
  private ActivityCoursePlayBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull BlankPageLayoutBinding blankPageLayout, @NonNull TextView courseNameTv,
      @NonNull ImageView coursePlayCollectionIv, @NonNull ImageView coursePlayDownloadIv,
      @NonNull FrameLayout coursePlayFl, @NonNull LinearLayout coursePlayInfoLl,
      @NonNull ImageView coursePlayIv, @NonNull TextView coursePlayNameTv,
      @NonNull ImageView coursePlayShareIv, @NonNull TextView coursePlayTeacherTv,
      @NonNull TextView courseTitleTv, @NonNull ImageView goAssessIv,
      @NonNull RelativeLayout playToolbar, @NonNull ImageView playerExit,
      @NonNull SuperPlayerView playerView, @NonNull FrameLayout scheduleFl,
      @NonNull ImageView videoPlayIv, @NonNull TextView courseName, @NonNull TextView courseTitle,
      @NonNull ImageView coursePlayImage, @NonNull ImageView videoPlayImage) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.blankPage = blankPageLayout;
    this.courseNameTv = courseNameTv;
    this.coursePlayCollectionIv = coursePlayCollectionIv;
    this.coursePlayDownloadIv = coursePlayDownloadIv;
    this.coursePlayFl = coursePlayFl;
    this.coursePlayInfoLl = coursePlayInfoLl;
    this.coursePlayIv = coursePlayIv;
    this.coursePlayNameTv = coursePlayNameTv;
    this.coursePlayShareIv = coursePlayShareIv;
    this.coursePlayTeacherTv = coursePlayTeacherTv;
    this.courseTitleTv = courseTitleTv;
    this.goAssessIv = goAssessIv;
    this.playToolbar = playToolbar;
    this.playerExit = playerExit;
    this.playerView = playerView;
    this.scheduleFl = scheduleFl;
    this.videoPlayIv = videoPlayIv;
    this.courseName = courseName;
    this.courseTitle = courseTitle;
    this.coursePlayImage = coursePlayImage;
    this.videoPlayImage = videoPlayImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout params. Attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_course_play, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // id always holds the ID being looked up, so a break reports only the first absent view. For
    // example, if go_assess_iv and schedule_fl are both missing, the message names go_assess_iv,
    // because lookup stops there.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.blank_page_layout;
      // Checked for null before being handed to BlankPageLayoutBinding.bind. Anything that call
      // throws propagates before course_name_tv is looked up.
      View blankPage = rootView.findViewById(id);
      if (blankPage == null) {
        break missingId;
      }
      BlankPageLayoutBinding binding_blankPage = BlankPageLayoutBinding.bind(blankPage);

      id = R.id.course_name_tv;
      TextView courseNameTv = rootView.findViewById(id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_play_collection_iv;
      ImageView coursePlayCollectionIv = rootView.findViewById(id);
      if (coursePlayCollectionIv == null) {
        break missingId;
      }

      id = R.id.course_play_download_iv;
      ImageView coursePlayDownloadIv = rootView.findViewById(id);
      if (coursePlayDownloadIv == null) {
        break missingId;
      }

      id = R.id.course_play_fl;
      FrameLayout coursePlayFl = rootView.findViewById(id);
      if (coursePlayFl == null) {
        break missingId;
      }

      id = R.id.course_play_info_ll;
      LinearLayout coursePlayInfoLl = rootView.findViewById(id);
      if (coursePlayInfoLl == null) {
        break missingId;
      }

      id = R.id.course_play_iv;
      ImageView coursePlayIv = rootView.findViewById(id);
      if (coursePlayIv == null) {
        break missingId;
      }

      id = R.id.course_play_name_tv;
      TextView coursePlayNameTv = rootView.findViewById(id);
      if (coursePlayNameTv == null) {
        break missingId;
      }

      id = R.id.course_play_share_iv;
      ImageView coursePlayShareIv = rootView.findViewById(id);
      if (coursePlayShareIv == null) {
        break missingId;
      }

      id = R.id.course_play_teacher_tv;
      TextView coursePlayTeacherTv = rootView.findViewById(id);
      if (coursePlayTeacherTv == null) {
        break missingId;
      }

      id = R.id.course_title_tv;
      TextView courseTitleTv = rootView.findViewById(id);
      if (courseTitleTv == null) {
        break missingId;
      }

      id = R.id.go_assess_iv;
      ImageView goAssessIv = rootView.findViewById(id);
      if (goAssessIv == null) {
        break missingId;
      }

      id = R.id.play_toolbar;
      RelativeLayout playToolbar = rootView.findViewById(id);
      if (playToolbar == null) {
        break missingId;
      }

      id = R.id.player_exit;
      ImageView playerExit = rootView.findViewById(id);
      if (playerExit == null) {
        break missingId;
      }

      id = R.id.player_view;
      SuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.schedule_fl;
      FrameLayout scheduleFl = rootView.findViewById(id);
      if (scheduleFl == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayIv = rootView.findViewById(id);
      if (videoPlayIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException. courseNameTv is
      // the 3rd argument after rootView and again the 19th, so courseNameTv and courseName are one
      // object. courseTitleTv (12th and 20th), coursePlayIv (8th and 21st) and videoPlayIv (18th
      // and 22nd) pair the same way.
      return new ActivityCoursePlayBinding((RelativeLayout) rootView, bgView, binding_blankPage,
          courseNameTv, coursePlayCollectionIv, coursePlayDownloadIv, coursePlayFl, coursePlayInfoLl,
          coursePlayIv, coursePlayNameTv, coursePlayShareIv, coursePlayTeacherTv, courseTitleTv,
          goAssessIv, playToolbar, playerExit, playerView, scheduleFl, videoPlayIv, courseNameTv,
          courseTitleTv, coursePlayIv, videoPlayIv);
    }
    // Reached only via a break; the numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
