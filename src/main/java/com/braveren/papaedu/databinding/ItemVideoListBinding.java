/*
 * Binds the eleven child views of the item_video_list layout, a ConstraintLayout holding text
 * views, layouts, an image, a SeekBar and a SuperPlayerView, so code can drive them through
 * fields. Either inflate overload creates the layout and hands the root to bind. bind checks every
 * required ID in a fixed order and only then builds the instance. bind also works on a view
 * inflated elsewhere with the same IDs and root type. References are final and never refreshed, so
 * the binding always refers to the tree it was built from.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ItemVideoListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final FrameLayout pauseLayout;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final SuperPlayerView videoPlayer;

  private ItemVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout infoLayout,
      @NonNull TextView numTv, @NonNull FrameLayout pauseLayout, @NonNull ImageView playIv,
      @NonNull LinearLayout progressLayout, @NonNull SeekBar seekbarProgress,
      @NonNull TextView tagTv, @NonNull TextView titleTv, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull SuperPlayerView videoPlayer) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.numTv = numTv;
    this.pauseLayout = pauseLayout;
    this.playIv = playIv;
    this.progressLayout = progressLayout;
    this.seekbarProgress = seekbarProgress;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attach false keeps the return value as
    // the inflated root rather than the parent. Attaching follows by hand.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, throws with that view's resource name.
    int id;
    // Eleven lookups run in declaration order, each storing its ID in id before searching. If
    // seekbar_progress is absent, the first five views were found, id holds R.id.seekbar_progress,
    // and that is the name reported.
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.pause_layout;
      FrameLayout pauseLayout = rootView.findViewById(id);
      if (pauseLayout == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = rootView.findViewById(id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The generic findViewById result is cast on assignment. A video_player view of another
      // class fails here with ClassCastException rather than being reported as missing.
      SuperPlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Built only once all eleven views are found. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemVideoListBinding((ConstraintLayout) rootView, infoLayout, numTv, pauseLayout,
          playIv, progressLayout, seekbarProgress, tagTv, titleTv, tvCurrent, tvDuration,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
