/*
 * Binds the activity_material_web layout, rooted in a ConstraintLayout, to three child views: the
 * app's MaterialPlaybackControlView, a ProgressBar, and a WebView from the com.tencent.smtt.sdk
 * package rather than android.webkit. inflate builds the tree and passes it to bind, which
 * resolves each ID in order and throws on the first one absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.player.MaterialPlaybackControlView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityMaterialWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialPlaybackControlView audioView;

  @NonNull
  public final ProgressBar webPb;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, so the web_wv element must be that class; an
   * android.webkit.WebView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WebView webWv;

  private ActivityMaterialWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialPlaybackControlView audioView, @NonNull ProgressBar webPb,
      @NonNull WebView webWv) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.webPb = webPb;
    this.webWv = webWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityMaterialWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialWebBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // Breaking out leaves id at the failed lookup; a missing web_pb, for instance, stops after
    // audio_view and skips web_wv.
    missingId: {
      id = R.id.audio_view;
      MaterialPlaybackControlView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.web_pb;
      ProgressBar webPb = rootView.findViewById(id);
      if (webPb == null) {
        break missingId;
      }

      id = R.id.web_wv;
      WebView webWv = rootView.findViewById(id);
      if (webWv == null) {
        break missingId;
      }

      return new ActivityMaterialWebBinding((ConstraintLayout) rootView, audioView, webPb, webWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
