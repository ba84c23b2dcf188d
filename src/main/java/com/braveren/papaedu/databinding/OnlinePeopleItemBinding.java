/*
 * Binds one row of an online-people list: a RelativeLayout root with twelve required children,
 * namely three text views, five image views, two LinearLayouts, a FrameLayout and a
 * RoundImageView. Either inflate overload produces the root and passes it to bind. bind checks
 * every child by id in a fixed order and throws naming the first one it cannot find. No child is
 * optional, so a layout lacking any one of them cannot be bound.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class OnlinePeopleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioVideoButton;

  @NonNull
  public final ImageView bannedStatusImageView;

  @NonNull
  public final ImageView identityImageView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView interactingTextView;

  @NonNull
  public final ImageView interactingImageView;

  @NonNull
  public final ImageView kickoutImageView;

  @NonNull
  public final LinearLayout memberStatusLayout;

  @NonNull
  public final RoundImageView userHeadImageView;

  @NonNull
  public final FrameLayout userHeadLayout;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView volumeImageView;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed. Parameter order
   * matches the lookup order.
   */
  private OnlinePeopleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioVideoBtn, @NonNull ImageView bannedStatusIv,
      @NonNull ImageView identityImage, @NonNull LinearLayout imageLayout,
      @NonNull TextView interacting, @NonNull ImageView interactingIcon,
      @NonNull ImageView kickoutIv, @NonNull LinearLayout memberStatus,
      @NonNull RoundImageView userHead, @NonNull FrameLayout userHeadLayout,
      @NonNull TextView userName, @NonNull ImageView volumeImage) {
    this.rootView = rootView;
    this.audioVideoButton = audioVideoBtn;
    this.bannedStatusImageView = bannedStatusIv;
    this.identityImageView = identityImage;
    this.imageLayout = imageLayout;
    this.interactingTextView = interacting;
    this.interactingImageView = interactingIcon;
    this.kickoutImageView = kickoutIv;
    this.memberStatusLayout = memberStatus;
    this.userHeadImageView = userHead;
    this.userHeadLayout = userHeadLayout;
    this.userNameTextView = userName;
    this.volumeImageView = volumeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the manual addView below attaches the row when
    // asked, so bind always gets the row root. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.online_people_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePeopleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. If both interacting and user_name were
      // absent, the exception would name interacting, because it is checked first.
      id = R.id.audio_video_btn;
      TextView audioVideoBtn = rootView.findViewById(id);
      if (audioVideoBtn == null) {
        break missingId;
      }

      id = R.id.banned_status_iv;
      ImageView bannedStatusIv = rootView.findViewById(id);
      if (bannedStatusIv == null) {
        break missingId;
      }

      id = R.id.identity_image;
      ImageView identityImage = rootView.findViewById(id);
      if (identityImage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.interacting;
      TextView interacting = rootView.findViewById(id);
      if (interacting == null) {
        break missingId;
      }

      id = R.id.interacting_icon;
      ImageView interactingIcon = rootView.findViewById(id);
      if (interactingIcon == null) {
        break missingId;
      }

      id = R.id.kickout_iv;
      ImageView kickoutIv = rootView.findViewById(id);
      if (kickoutIv == null) {
        break missingId;
      }

      id = R.id.member_status;
      LinearLayout memberStatus = rootView.findViewById(id);
      if (memberStatus == null) {
        break missingId;
      }

      id = R.id.user_head;
      // The local is typed RoundImageView, so the view under this id must be that class or a
      // subclass; otherwise the assignment from findViewById throws ClassCastException, not the
      // missing-view exception.
      RoundImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_head_layout;
      FrameLayout userHeadLayout = rootView.findViewById(id);
      if (userHeadLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.volume_image;
      ImageView volumeImage = rootView.findViewById(id);
      if (volumeImage == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a RelativeLayout throws ClassCastException here,
      // after all children were found.
      return new OnlinePeopleItemBinding((RelativeLayout) rootView, audioVideoBtn, bannedStatusIv,
          identityImage, imageLayout, interacting, interactingIcon, kickoutIv, memberStatus, userHead,
          userHeadLayout, userName, volumeImage);
    }
    // Only a break reaches this line. id then holds the failed lookup, and getResourceName gives
    // its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
