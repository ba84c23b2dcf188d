/*
 * Binds the seven named views of the activity_sign_live_detail layout, rooted in a RelativeLayout,
 * to final fields. inflate loads the layout and passes the root to bind, which looks up each id in
 * field order. bind calls the private constructor only after every lookup succeeds, so every field
 * of a returned instance is non-null. Each lookup's declared type must match the layout's view,
 * such as MaterialPlaybackControlView for audio_view and FrameLayout for sign_detail_fl, or the
 * assignment throws a ClassCastException.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.player.MaterialPlaybackControlView;

public final class ActivitySignLiveDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialPlaybackControlView audioView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView signCopyIv;

  @NonNull
  public final FrameLayout signDetailFl;

  @NonNull
  public final Toolbar signDetailTb;

  @NonNull
  public final ImageView signShareIv;

  @NonNull
  public final TextView signTitleTv;

  private ActivitySignLiveDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialPlaybackControlView audioView, @NonNull ImageView backIv,
      @NonNull ImageView signCopyIv, @NonNull FrameLayout signDetailFl,
      @NonNull Toolbar signDetailTb, @NonNull ImageView signShareIv,
      @NonNull TextView signTitleTv) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.backIv = backIv;
    this.signCopyIv = signCopyIv;
    this.signDetailFl = signDetailFl;
    this.signDetailTb = signDetailTb;
    this.signShareIv = signShareIv;
    this.signTitleTv = signTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without attaching; attachToParent true therefore needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_sign_live_detail, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, and bind searches the same subtree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignLiveDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null lookup stops the search; with sign_copy_iv and sign_title_tv both absent, the
    // exception names sign_copy_iv.
    missingId: {
      id = R.id.audio_view;
      MaterialPlaybackControlView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.sign_copy_iv;
      ImageView signCopyIv = rootView.findViewById(id);
      if (signCopyIv == null) {
        break missingId;
      }

      id = R.id.sign_detail_fl;
      FrameLayout signDetailFl = rootView.findViewById(id);
      if (signDetailFl == null) {
        break missingId;
      }

      id = R.id.sign_detail_tb;
      Toolbar signDetailToolbar = rootView.findViewById(id);
      if (signDetailToolbar == null) {
        break missingId;
      }

      id = R.id.sign_share_iv;
      ImageView signShareIv = rootView.findViewById(id);
      if (signShareIv == null) {
        break missingId;
      }

      id = R.id.sign_title_tv;
      TextView signTitleTv = rootView.findViewById(id);
      if (signTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySignLiveDetailBinding((RelativeLayout) rootView, audioView, backIv,
          signCopyIv, signDetailFl, signDetailToolbar, signShareIv, signTitleTv);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
