/*
 * Binds the speak-question layout, giving typed access to its audio playback control, nav bar and
 * question ViewPager. Callers inflate through either inflate overload or bind an existing tree.
 * bind looks the three children up by ID in order and wraps the nav bar in NavBarLayoutBinding. It
 * throws a NullPointerException naming the first missing ID.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.player.MaterialPlaybackControlView;

public final class ActivitySpeakQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialPlaybackControlView, so the view under audio_view must be of that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialPlaybackControlView audioView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ViewPager questionVp;

  private ActivitySpeakQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialPlaybackControlView audioView, @NonNull NavBarLayoutBinding navBar,
      @NonNull ViewPager questionVp) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.navBar = navBar;
    this.questionVp = questionVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView below with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_speak_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.audio_view;
      MaterialPlaybackControlView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Built only after the null check, from the included nav bar view rather than from the root.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.question_vp;
      ViewPager questionVp = rootView.findViewById(id);
      if (questionVp == null) {
        break missingId;
      }

      // The LinearLayout cast is where a root of any other type fails.
      return new ActivitySpeakQuestionBinding((LinearLayout) rootView, audioView, binding_navBar,
          questionVp);
    }
    // Reached only through a break; the stored id identifies the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
