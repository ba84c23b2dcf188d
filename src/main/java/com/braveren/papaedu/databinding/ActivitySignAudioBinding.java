/*
 * Binds the views of the activity_sign_audio layout, whose root is a LinearLayout, to typed fields
 * so callers need no findViewById calls. Either inflate overload loads the layout and passes the
 * root to bind. bind looks up each required id in turn and wraps the record_view subtree in its
 * own SignAudioLayoutBinding. It calls the private constructor only after every lookup succeeds,
 * so every field of a returned instance is non-null and a missing id ends in an exception.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.player.MaterialPlaybackControlView;

public final class ActivitySignAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialPlaybackControlView audioView;

  @NonNull
  public final ImageView backIv;

  /**
   * Holds the binding that SignAudioLayoutBinding.bind builds from the record_view view, not that
   * view itself.
   */
  @NonNull
  public final SignAudioLayoutBinding recordView;

  @NonNull
  public final ImageView signCopyIv;

  @NonNull
  public final Toolbar signDetailTb;

  @NonNull
  public final SlidingTabLayout signDetailTl;

  @NonNull
  public final ViewPager signDetailVp;

  @NonNull
  public final ImageView signShareIv;

  private ActivitySignAudioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialPlaybackControlView audioView, @NonNull ImageView backIv,
      @NonNull SignAudioLayoutBinding recordView, @NonNull ImageView signCopyIv,
      @NonNull Toolbar signDetailTb, @NonNull SlidingTabLayout signDetailTl,
      @NonNull ViewPager signDetailVp, @NonNull ImageView signShareIv) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.backIv = backIv;
    this.recordView = recordView;
    this.signCopyIv = signCopyIv;
    this.signDetailTb = signDetailTb;
    this.signDetailTl = signDetailTl;
    this.signDetailVp = signDetailVp;
    this.signShareIv = signShareIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from it
    // without adding the view. The view is added below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several ids are absent the exception names the earliest
    // one; with back_iv and sign_share_iv both missing, it reports back_iv.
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

      id = R.id.record_view;
      View recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }
      // The nested binding is built as soon as record_view is found, so any exception from it
      // propagates before the later ids are checked.
      SignAudioLayoutBinding binding_recordView = SignAudioLayoutBinding.bind(recordView);

      id = R.id.sign_copy_iv;
      ImageView signCopyIv = rootView.findViewById(id);
      if (signCopyIv == null) {
        break missingId;
      }

      id = R.id.sign_detail_tb;
      Toolbar signDetailToolbar = rootView.findViewById(id);
      if (signDetailToolbar == null) {
        break missingId;
      }

      id = R.id.sign_detail_tl;
      SlidingTabLayout signDetailTabs = rootView.findViewById(id);
      if (signDetailTabs == null) {
        break missingId;
      }

      id = R.id.sign_detail_vp;
      ViewPager signDetailPager = rootView.findViewById(id);
      if (signDetailPager == null) {
        break missingId;
      }

      id = R.id.sign_share_iv;
      ImageView signShareIv = rootView.findViewById(id);
      if (signShareIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type fails
      // here with a ClassCastException.
      return new ActivitySignAudioBinding((LinearLayout) rootView, audioView, backIv,
          binding_recordView, signCopyIv, signDetailToolbar, signDetailTabs, signDetailPager,
          signShareIv);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
