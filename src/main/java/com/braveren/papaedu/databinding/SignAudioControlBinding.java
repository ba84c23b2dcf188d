/*
 * Binds the sign_audio_control layout: a LinearLayout root with play, pause, fast-forward, rewind
 * and repeat ImageViews, position, duration and speed TextViews, and two containers. It has no
 * progress bar view. The inflate overloads create the tree and call bind. bind resolves all eleven
 * children by id in a fixed order, and either returns a binding with every field set or throws
 * naming the first absent id.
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

public final class SignAudioControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id, so it is a descendant container distinct from rootView, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout audioControlLl;

  @NonNull
  public final TextView exoDuration;

  /**
   * Fast-forward and rewind use exo_ffwd and exo_rew here, so the layout must define those ids
   * rather than custom next and previous ones.
   */
  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoRepeatToggle;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final TextView exoSpeedTv;

  /**
   * The only field whose name is not derived from its id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout progressContentLl;

  /**
   * Private, so every instance comes from bind after all eleven lookups succeeded.
   */
  private SignAudioControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioControlLl, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull ImageView exoRepeatToggle, @NonNull ImageView exoRew,
      @NonNull TextView exoSpeedTv, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout progressContentLl) {
    this.rootView = rootView;
    this.audioControlLl = audioControlLl;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRew = exoRew;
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
  public static SignAudioControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back this layout's root, which bind searches and
    // casts to LinearLayout; attaching afterwards requires a non-null parent.
    View view = inflater.inflate(R.layout.sign_audio_control, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SignAudioControlBinding bind(@NonNull View rootView) {
    int id;
    // The first null ends the block with id on that view. If exo_rew alone were missing, seven
    // lookups succeed and the eighth breaks, so the message names exo_rew; exo_speed_tv and the
    // rest are never searched.
    missingId: {
      id = R.id.audio_control_ll;
      LinearLayout audioControlLl = (LinearLayout) rootView.findViewById(id);
      if (audioControlLl == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = (ImageView) rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      // exo_pause and exo_play are separate required views; the layout must contain both.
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

      id = R.id.exo_position;
      TextView exoPosition = (TextView) rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageView exoRepeatToggle = (ImageView) rootView.findViewById(id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = (ImageView) rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_speed_tv;
      TextView exoSpeedTv = (TextView) rootView.findViewById(id);
      if (exoSpeedTv == null) {
        break missingId;
      }

      // Cast to FrameLayout; a view with this id of another class throws ClassCastException
      // instead of the missing-id message.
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

      // The root itself must be a LinearLayout; this cast is not covered by any null check above.
      return new SignAudioControlBinding((LinearLayout) rootView, audioControlLl, exoDuration,
          exoFfwd, exoPause, exoPlay, exoPosition, exoRepeatToggle, exoRew, exoSpeedTv, frameLayout,
          progressContentLl);
    }
    // The message uses the package-qualified resource name, e.g.
    // "com.braveren.papaedu:id/exo_ffwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
