/*
 * Holds typed references to the eleven child views of the material_audio_control layout under a
 * LinearLayout root. The children are image views, text views, two layouts and an ExoPlayer
 * DefaultTimeBar. Both inflate overloads create the layout and pass its root to bind. Bind
 * resolves each required child by id in a fixed order and throws on the first one it cannot find.
 * The constructor is private and is called only from bind, so every public field is non-null once
 * a binding exists.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.braveren.papaedu.R;

public final class MaterialAudioControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout audioControlLl;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRepeatToggle;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final TextView exoSpeedTv;

  @NonNull
  public final LinearLayout progressContentLl;

  /**
   * Only bind calls this, and only after every lookup succeeded. The argument order in bind's call
   * must match this parameter list exactly, since several parameters share a type and a swap would
   * still compile.
   */
  private MaterialAudioControlBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioControlLl, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoNext, @NonNull ImageView exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRepeatToggle, @NonNull ImageView exoRew, @NonNull TextView exoSpeedTv,
      @NonNull LinearLayout progressContentLl) {
    this.rootView = rootView;
    this.audioControlLl = audioControlLl;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRew = exoRew;
    this.exoSpeedTv = exoSpeedTv;
    this.progressContentLl = progressContentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialAudioControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the parent only supplies layout
    // params, and adding is done explicitly below.
    View root = inflater.inflate(R.layout.material_audio_control, parent, false);
    // A true attachToParent with a null parent fails on this call, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialAudioControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, and only the first missing one is reported. For
      // example, with both exo_ffwd and exo_rew absent, the exception names exo_ffwd.
      id = R.id.audio_control_ll;
      RelativeLayout audioControlLl = rootView.findViewById(id);
      if (audioControlLl == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageView exoNext = rootView.findViewById(id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = rootView.findViewById(id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The result of findViewById is cast to DefaultTimeBar on assignment. A view of another
      // class under exo_progress therefore throws ClassCastException here, not the missing-id
      // exception.
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageView exoRepeatToggle = rootView.findViewById(id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_speed_tv;
      TextView exoSpeedTv = rootView.findViewById(id);
      if (exoSpeedTv == null) {
        break missingId;
      }

      id = R.id.progress_content_ll;
      LinearLayout progressContentLl = rootView.findViewById(id);
      if (progressContentLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given the layout's root view itself, not
      // one of its children.
      return new MaterialAudioControlBinding((LinearLayout) rootView, audioControlLl, exoDuration,
          exoFfwd, exoNext, exoPlayPause, exoPosition, exoProgress, exoRepeatToggle, exoRew,
          exoSpeedTv, progressContentLl);
    }
    // getResourceName converts the int id into its package:type/name string, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
