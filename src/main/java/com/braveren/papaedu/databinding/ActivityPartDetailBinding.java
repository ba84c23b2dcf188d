/*
 * Binds the activity_part_detail layout: under a LinearLayout root it exposes a SuperPlayerView
 * with its toolbar, exit and play icons, course name text, three action icons and two
 * RecyclerViews. The inflate overloads create the tree and pass it to bind. bind resolves fourteen
 * ids one after another and either returns a binding with every field set or throws for the first
 * id that is absent. All fields are final and set once in the constructor, so the binding holds
 * the views of a single inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ActivityPartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * bgView is kept as a plain View, so bind applies no cast to it and any widget type at bg_view
   * satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final ImageView coursePlayCollectionIv;

  @NonNull
  public final ImageView coursePlayDownloadIv;

  @NonNull
  public final FrameLayout coursePlayFl;

  @NonNull
  public final ImageView coursePlayShareIv;

  /**
   * bind casts the view at detail_part_gv to RecyclerView, so any other widget type under that id
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView detailPartGv;

  @NonNull
  public final TextView exerciseCourseNameTv;

  @NonNull
  public final RecyclerView exerciseCourseRv;

  @NonNull
  public final TextView exerciseCourseTeacherTv;

  @NonNull
  public final RelativeLayout playToolbar;

  @NonNull
  public final ImageView playerExit;

  /**
   * For the cast in bind to succeed, the layout must place a SuperPlayerView, or a subclass of it,
   * at player_view.
   */
  @NonNull
  public final SuperPlayerView playerView;

  @NonNull
  public final ImageView videoPlayIv;

  /**
   * Parameters follow the same order as the fields and the bind lookups. Several share a type, so
   * swapping two ImageView or TextView arguments would still compile but attach fields to the
   * wrong views.
   */
  private ActivityPartDetailBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull TextView courseNameTv, @NonNull ImageView coursePlayCollectionIv,
      @NonNull ImageView coursePlayDownloadIv, @NonNull FrameLayout coursePlayFl,
      @NonNull ImageView coursePlayShareIv, @NonNull RecyclerView detailPartGv,
      @NonNull TextView exerciseCourseNameTv, @NonNull RecyclerView exerciseCourseRv,
      @NonNull TextView exerciseCourseTeacherTv, @NonNull RelativeLayout playToolbar,
      @NonNull ImageView playerExit, @NonNull SuperPlayerView playerView,
      @NonNull ImageView videoPlayIv) {
    this.root = rootView;
    this.bgView = bgView;
    this.courseNameTv = courseNameTv;
    this.coursePlayCollectionIv = coursePlayCollectionIv;
    this.coursePlayDownloadIv = coursePlayDownloadIv;
    this.coursePlayFl = coursePlayFl;
    this.coursePlayShareIv = coursePlayShareIv;
    this.detailPartGv = detailPartGv;
    this.exerciseCourseNameTv = exerciseCourseNameTv;
    this.exerciseCourseRv = exerciseCourseRv;
    this.exerciseCourseTeacherTv = exerciseCourseTeacherTv;
    this.playToolbar = playToolbar;
    this.playerExit = playerExit;
    this.playerView = playerView;
    this.videoPlayIv = videoPlayIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it directly; the
    // inflater itself never attaches, so the returned root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_part_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first null ends the
      // chain, so only that one id is named even when several are missing.
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = (TextView) rootView.findViewById(id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_play_collection_iv;
      ImageView coursePlayCollectionIv = (ImageView) rootView.findViewById(id);
      if (coursePlayCollectionIv == null) {
        break missingId;
      }

      id = R.id.course_play_download_iv;
      ImageView coursePlayDownloadIv = (ImageView) rootView.findViewById(id);
      if (coursePlayDownloadIv == null) {
        break missingId;
      }

      id = R.id.course_play_fl;
      FrameLayout coursePlayFl = (FrameLayout) rootView.findViewById(id);
      if (coursePlayFl == null) {
        break missingId;
      }

      id = R.id.course_play_share_iv;
      ImageView coursePlayShareIv = (ImageView) rootView.findViewById(id);
      if (coursePlayShareIv == null) {
        break missingId;
      }

      id = R.id.detail_part_gv;
      RecyclerView detailPartGv = (RecyclerView) rootView.findViewById(id);
      if (detailPartGv == null) {
        break missingId;
      }

      id = R.id.exercise_course_name_tv;
      TextView exerciseCourseNameTv = (TextView) rootView.findViewById(id);
      if (exerciseCourseNameTv == null) {
        break missingId;
      }

      id = R.id.exercise_course_rv;
      RecyclerView exerciseCourseRv = (RecyclerView) rootView.findViewById(id);
      if (exerciseCourseRv == null) {
        break missingId;
      }

      id = R.id.exercise_course_teacher_tv;
      TextView exerciseCourseTeacherTv = (TextView) rootView.findViewById(id);
      if (exerciseCourseTeacherTv == null) {
        break missingId;
      }

      id = R.id.play_toolbar;
      RelativeLayout playToolbar = (RelativeLayout) rootView.findViewById(id);
      if (playToolbar == null) {
        break missingId;
      }

      id = R.id.player_exit;
      ImageView playerExit = (ImageView) rootView.findViewById(id);
      if (playerExit == null) {
        break missingId;
      }

      id = R.id.player_view;
      SuperPlayerView playerView = (SuperPlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayIv = (ImageView) rootView.findViewById(id);
      if (videoPlayIv == null) {
        break missingId;
      }

      // Reaching this return means all fourteen lookups found a view; the root is cast to
      // LinearLayout, which throws if the layout's top element is another type.
      return new ActivityPartDetailBinding((LinearLayout) rootView, bgView, courseNameTv,
          coursePlayCollectionIv, coursePlayDownloadIv, coursePlayFl, coursePlayShareIv,
          detailPartGv, exerciseCourseNameTv, exerciseCourseRv, exerciseCourseTeacherTv,
          playToolbar, playerExit, playerView, videoPlayIv);
    }
    // id still holds the lookup that failed, because each step assigns it just before its
    // findViewById call. For example, a layout with every view before player_exit but lacking
    // player_exit gives a message that ends in id/player_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
