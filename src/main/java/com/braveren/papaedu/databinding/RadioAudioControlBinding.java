/*
 * Binds the radio_audio_control layout: a LinearLayout root with player controls (play, pause,
 * play-pause, previous, next, list, repeat), position and duration text, a speed TextView and an
 * ExoPlayer DefaultTimeBar, grouped inside nested containers. Either inflate overload creates the
 * tree and hands it to bind. bind looks up all fourteen children by id in a fixed order. It
 * returns a binding only when every one is present, and otherwise throws naming the first absent
 * id.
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

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.braveren.papaedu.R;

public final class RadioAudioControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioControlLl;

  @NonNull
  public final ImageView customNext;

  @NonNull
  public final ImageView customPrev;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoList;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * DefaultTimeBar comes from the ExoPlayer UI library; the view with this id must be of that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRepeatToggle;

  @NonNull
  public final TextView exoSpeedTv;

  /**
   * Its name is not derived from its id, unlike the other fields.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout progressContentLl;

  /**
   * Reached only through bind, so all fifteen arguments are non-null when stored.
   */
  private RadioAudioControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioControlLl, @NonNull ImageView customNext,
      @NonNull ImageView customPrev, @NonNull TextView exoDuration, @NonNull ImageView exoList,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull ImageView exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRepeatToggle, @NonNull TextView exoSpeedTv,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout progressContentLl) {
    this.rootView = rootView;
    this.audioControlLl = audioControlLl;
    this.customNext = customNext;
    this.customPrev = customPrev;
    this.exoDuration = exoDuration;
    this.exoList = exoList;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoSpeedTv = exoSpeedTv;
    this.frameLayout = frameLayout;
    this.progressContentLl = progressContentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioAudioControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns this layout's root rather than the parent,
    // which bind expects. The parent, when given, still provides layout params. Attaching with a
    // null parent fails at addView.
    View view = inflater.inflate(R.layout.radio_audio_control, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RadioAudioControlBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves id on the missing view. If exo_play were
    // absent, for instance, the six earlier lookups succeed, the seventh breaks, and the exception
    // names exo_play; the remaining seven views are not searched.
    missingId: {
      id = R.id.audio_control_ll;
      LinearLayout audioControlLl = (LinearLayout) rootView.findViewById(id);
      if (audioControlLl == null) {
        break missingId;
      }

      id = R.id.custom_next;
      ImageView customNext = (ImageView) rootView.findViewById(id);
      if (customNext == null) {
        break missingId;
      }

      id = R.id.custom_prev;
      ImageView customPrev = (ImageView) rootView.findViewById(id);
      if (customPrev == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_list;
      ImageView exoList = (ImageView) rootView.findViewById(id);
      if (exoList == null) {
        break missingId;
      }

      // exo_pause, exo_play and exo_play_pause are all required here, so the layout must define
      // all three ids even if a screen shows only some of them.
      id = R.id.exo_pause;
      ImageView exoPause = (ImageView) rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = (ImageView) rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = (ImageView) rootView.findViewById(id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // A view with this id that is not a DefaultTimeBar throws ClassCastException here instead of
      // reaching the missing-id message.
      DefaultTimeBar exoProgress = (DefaultTimeBar) rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageView exoRepeatToggle = (ImageView) rootView.findViewById(id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_speed_tv;
      TextView exoSpeedTv = (TextView) rootView.findViewById(id);
      if (exoSpeedTv == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progress_content_ll;
      LinearLayout progressContentLl = (LinearLayout) rootView.findViewById(id);
      if (progressContentLl == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; findViewById searches the root and its
      // descendants, but this cast applies to the root only.
      return new RadioAudioControlBinding((LinearLayout) rootView, audioControlLl, customNext,
          customPrev, exoDuration, exoList, exoPause, exoPlay, exoPlayPause, exoPosition,
          exoProgress, exoRepeatToggle, exoSpeedTv, frameLayout, progressContentLl);
    }
    // The resource name is package-qualified, for example "com.braveren.papaedu:id/exo_speed_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
