/*
 * Binds the talking_layout resource, a LinearLayout root holding an ImageView and a TextView that
 * are reached by id. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the two children, throwing with the missing id's name if either is absent, and then wraps
 * them with the root in an immutable binding.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class TalkingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView stopTalkIcon;

  @NonNull
  public final TextView talkingNameText;

  /**
   * Private, so instances come only from bind, which has already rejected null views.
   */
  private TalkingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView stopTalkIv,
      @NonNull TextView talkingNameTv) {
    this.rootLayout = rootView;
    this.stopTalkIcon = stopTalkIv;
    this.talkingNameText = talkingNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TalkingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attachment happens below, and
    // only when requested.
    View root = inflater.inflate(R.layout.talking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkingLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // A break from this block skips the return and leads to the error, with id holding the view
    // that was not found; stop_talk_iv is checked before talking_name_tv.
    missingId: {
      id = R.id.stop_talk_iv;
      ImageView stopTalkIv = rootView.findViewById(id);
      if (stopTalkIv == null) {
        break missingId;
      }

      id = R.id.talking_name_tv;
      TextView talkingNameTv = rootView.findViewById(id);
      if (talkingNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new TalkingLayoutBinding((LinearLayout) rootView, stopTalkIv, talkingNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
