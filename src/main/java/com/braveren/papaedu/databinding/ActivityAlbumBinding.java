/*
 * Binds the album screen: app bar, collapsing toolbar, cover and background images, text fields,
 * playback controls and an included play-list panel. inflate loads R.layout.activity_album and
 * passes the root to bind. bind then checks eighteen ids one by one and converts the list_layout
 * include into a PopRadioPlayListBinding along the way. Only when every lookup succeeds does it
 * call the private constructor, so a returned binding has no null field. The first absent id stops
 * the chain and is reported by resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * The cast in bind makes this a LinearLayout. The eighteen public fields below are views found
   * beneath it and are set once in the constructor.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout albumAppBar;

  @NonNull
  public final ImageView albumBgImgIv;

  @NonNull
  public final RelativeLayout albumBottomRl;

  @NonNull
  public final RoundImageView albumCoverImgIv;

  @NonNull
  public final TextView albumIntroductionTv;

  @NonNull
  public final TextView albumNameTv;

  @NonNull
  public final TextView albumPeopleTv;

  @NonNull
  public final TextView albumTitleTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView listIconIv;

  /**
   * Holds a nested binding, not a view: the list_layout include is wrapped by
   * PopRadioPlayListBinding, and its root and children are reached through this object.
   */
  @NonNull
  public final PopRadioPlayListBinding listLayout;

  @NonNull
  public final TextView myRadioTitleTv;

  @NonNull
  public final ImageView playAnimIv;

  @NonNull
  public final ImageView playIconIv;

  @NonNull
  public final TextView playNameTv;

  @NonNull
  public final Toolbar radioTb;

  @NonNull
  public final TextView speedIconTv;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the call
   * at the end of bind, since several neighbouring parameters share the TextView and ImageView
   * types and a swap would still compile.
   */
  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout albumAppBar,
      @NonNull ImageView albumBgImgIv, @NonNull RelativeLayout albumBottomRl,
      @NonNull RoundImageView albumCoverImgIv, @NonNull TextView albumIntroductionTv,
      @NonNull TextView albumNameTv, @NonNull TextView albumPeopleTv, @NonNull TextView albumTitleTv,
      @NonNull ImageView backIv, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView listIconIv, @NonNull PopRadioPlayListBinding listLayout,
      @NonNull TextView myRadioTitleTv, @NonNull ImageView playAnimIv, @NonNull ImageView playIconIv,
      @NonNull TextView playNameTv, @NonNull Toolbar radioTb, @NonNull TextView speedIconTv) {
    this.root = rootView;
    this.albumAppBar = albumAppBar;
    this.albumBgImgIv = albumBgImgIv;
    this.albumBottomRl = albumBottomRl;
    this.albumCoverImgIv = albumCoverImgIv;
    this.albumIntroductionTv = albumIntroductionTv;
    this.albumNameTv = albumNameTv;
    this.albumPeopleTv = albumPeopleTv;
    this.albumTitleTv = albumTitleTv;
    this.backIv = backIv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.listIconIv = listIconIv;
    this.listLayout = listLayout;
    this.myRadioTitleTv = myRadioTitleTv;
    this.playAnimIv = playAnimIv;
    this.playIconIv = playIconIv;
    this.playNameTv = playNameTv;
    this.radioTb = radioTb;
    this.speedIconTv = speedIconTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent. When attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field-declaration order. The first null ends the chain, so views after it
      // are never searched and only that one id is reported.
      id = R.id.album_app_bar;
      AppBarLayout albumAppBar = rootView.findViewById(id);
      if (albumAppBar == null) {
        break missingId;
      }

      id = R.id.album_bg_img_iv;
      ImageView albumBgImgIv = rootView.findViewById(id);
      if (albumBgImgIv == null) {
        break missingId;
      }

      id = R.id.album_bottom_rl;
      RelativeLayout albumBottomRl = rootView.findViewById(id);
      if (albumBottomRl == null) {
        break missingId;
      }

      id = R.id.album_cover_img_iv;
      // findViewById takes its type from the assignment. If the view under this id is not a
      // RoundImageView, a ClassCastException is thrown here instead of the missing-view exception.
      RoundImageView albumCoverImgIv = rootView.findViewById(id);
      if (albumCoverImgIv == null) {
        break missingId;
      }

      id = R.id.album_introduction_tv;
      TextView albumIntroductionTv = rootView.findViewById(id);
      if (albumIntroductionTv == null) {
        break missingId;
      }

      id = R.id.album_name_tv;
      TextView albumNameTv = rootView.findViewById(id);
      if (albumNameTv == null) {
        break missingId;
      }

      id = R.id.album_people_tv;
      TextView albumPeopleTv = rootView.findViewById(id);
      if (albumPeopleTv == null) {
        break missingId;
      }

      id = R.id.album_title_tv;
      TextView albumTitleTv = rootView.findViewById(id);
      if (albumTitleTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.list_icon_iv;
      ImageView listIconIv = rootView.findViewById(id);
      if (listIconIv == null) {
        break missingId;
      }

      id = R.id.list_layout;
      // Fetched as a plain View, since the included layout's own binding class types its children.
      View listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }
      // The nested bind runs before the six remaining lookups. A failure inside the included
      // layout is therefore reported even if a later view such as speed_icon_tv is also missing.
      PopRadioPlayListBinding binding_listLayout = PopRadioPlayListBinding.bind(listLayout);

      id = R.id.my_radio_title_tv;
      TextView myRadioTitleTv = rootView.findViewById(id);
      if (myRadioTitleTv == null) {
        break missingId;
      }

      id = R.id.play_anim_iv;
      ImageView playAnimIv = rootView.findViewById(id);
      if (playAnimIv == null) {
        break missingId;
      }

      id = R.id.play_icon_iv;
      ImageView playIconIv = rootView.findViewById(id);
      if (playIconIv == null) {
        break missingId;
      }

      id = R.id.play_name_tv;
      TextView playNameTv = rootView.findViewById(id);
      if (playNameTv == null) {
        break missingId;
      }

      id = R.id.radio_tb;
      Toolbar radioTb = rootView.findViewById(id);
      if (radioTb == null) {
        break missingId;
      }

      id = R.id.speed_icon_tv;
      TextView speedIconTv = rootView.findViewById(id);
      if (speedIconTv == null) {
        break missingId;
      }

      // binding_listLayout, not the raw listLayout view, is passed, matching the field type. The
      // root cast requires a LinearLayout.
      return new ActivityAlbumBinding((LinearLayout) rootView, albumAppBar, albumBgImgIv,
          albumBottomRl, albumCoverImgIv, albumIntroductionTv, albumNameTv, albumPeopleTv,
          albumTitleTv, backIv, collapsingToolbarLayout, listIconIv, binding_listLayout,
          myRadioTitleTv, playAnimIv, playIconIv, playNameTv, radioTb, speedIconTv);
    }
    // id still holds the view whose lookup failed. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
