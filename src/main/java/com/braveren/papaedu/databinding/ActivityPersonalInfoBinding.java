/*
 * Inflates or wraps the personal-info layout and exposes its views as final fields. inflate builds
 * the tree from R.layout.activity_personal_info and hands its root to bind. bind looks up each
 * required child by ID in a fixed order, stops at the first absent one and throws an exception
 * naming it; otherwise it passes every found view to the private constructor. The nested nav bar
 * goes through NavBarLayoutBinding.bind, so navBar is a binding object rather than a plain View.
 * Once built, an instance holds no other state and its fields never change.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

/**
 * Holds one bound view tree: getRoot returns the outer LinearLayout, and each public field refers
 * to a descendant of it that bind found by ID.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the one accessor the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout englishNameLayout;

  @NonNull
  public final TextView englishNameTitle;

  /**
   * This is a nested binding built from the view with ID nav_bar, not a View, so callers go
   * through that binding's own members.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final TextView nicknameTitle;

  @NonNull
  public final TextView personalEnglishName;

  @NonNull
  public final TextView personalNickname;

  @NonNull
  public final TextView personalPhone;

  @NonNull
  public final TextView personalWechat;

  @NonNull
  public final TextView personalWechatName;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final RelativeLayout userImageLayout;

  @NonNull
  public final RelativeLayout usernameLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final RelativeLayout wechatNameLayout;

  @NonNull
  public final TextView wechatNameTitle;

  @NonNull
  public final TextView wechatTitle;

  /**
   * The constructor is private, so bind, directly or through inflate, is the only way to get an
   * instance, and bind calls it only once every lookup has succeeded. Arguments map one-to-one
   * onto the fields.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout englishNameLayout, @NonNull TextView englishNameTitle,
      @NonNull NavBarLayoutBinding navBar, @NonNull RelativeLayout nicknameLayout,
      @NonNull TextView nicknameTitle, @NonNull TextView personalEnglishName,
      @NonNull TextView personalNickname, @NonNull TextView personalPhone,
      @NonNull TextView personalWechat, @NonNull TextView personalWechatName,
      @NonNull RoundedImageView userImage, @NonNull RelativeLayout userImageLayout,
      @NonNull RelativeLayout usernameLayout, @NonNull RelativeLayout wechatLayout,
      @NonNull RelativeLayout wechatNameLayout, @NonNull TextView wechatNameTitle,
      @NonNull TextView wechatTitle) {
    this.root = rootView;
    this.englishNameLayout = englishNameLayout;
    this.englishNameTitle = englishNameTitle;
    this.navBar = navBar;
    this.nicknameLayout = nicknameLayout;
    this.nicknameTitle = nicknameTitle;
    this.personalEnglishName = personalEnglishName;
    this.personalNickname = personalNickname;
    this.personalPhone = personalPhone;
    this.personalWechat = personalWechat;
    this.personalWechatName = personalWechatName;
    this.userImage = userImage;
    this.userImageLayout = userImageLayout;
    this.usernameLayout = usernameLayout;
    this.wechatLayout = wechatLayout;
    this.wechatNameLayout = wechatNameLayout;
    this.wechatNameTitle = wechatNameTitle;
    this.wechatTitle = wechatTitle;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, which is allowed as a covariant
   * override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the layout_* attributes on the root are ignored by the inflater until the
   * caller adds the root to a container itself.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs. Passing true would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Every failed lookup breaks out to the throw below and skips the constructor call, so only
    // the first missing view is ever reported.
    missingId: {
      id = R.id.english_name_layout;
      RelativeLayout englishNameLayout = rootView.findViewById(id);
      if (englishNameLayout == null) {
        break missingId;
      }

      id = R.id.english_name_title;
      TextView englishNameTitle = rootView.findViewById(id);
      if (englishNameTitle == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Runs only after the nav_bar lookup succeeds. Any exception from NavBarLayoutBinding.bind
      // propagates from here rather than through missingId.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.nickname_layout;
      RelativeLayout nicknameLayout = rootView.findViewById(id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nickname_title;
      TextView nicknameTitle = rootView.findViewById(id);
      if (nicknameTitle == null) {
        break missingId;
      }

      id = R.id.personal_english_name;
      TextView personalEnglishName = rootView.findViewById(id);
      if (personalEnglishName == null) {
        break missingId;
      }

      id = R.id.personal_nickname;
      TextView personalNickname = rootView.findViewById(id);
      if (personalNickname == null) {
        break missingId;
      }

      id = R.id.personal_phone;
      TextView personalPhone = rootView.findViewById(id);
      if (personalPhone == null) {
        break missingId;
      }

      id = R.id.personal_wechat;
      TextView personalWechat = rootView.findViewById(id);
      if (personalWechat == null) {
        break missingId;
      }

      id = R.id.personal_wechat_name;
      TextView personalWechatName = rootView.findViewById(id);
      if (personalWechatName == null) {
        break missingId;
      }

      id = R.id.user_image;
      RoundedImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      RelativeLayout userImageLayout = rootView.findViewById(id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.username_layout;
      RelativeLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      RelativeLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.wechat_name_layout;
      RelativeLayout wechatNameLayout = rootView.findViewById(id);
      if (wechatNameLayout == null) {
        break missingId;
      }

      id = R.id.wechat_name_title;
      TextView wechatNameTitle = rootView.findViewById(id);
      if (wechatNameTitle == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = rootView.findViewById(id);
      if (wechatTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type throws ClassCastException here, after
      // every ID check has already passed.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, englishNameLayout,
          englishNameTitle, binding_navBar, nicknameLayout, nicknameTitle, personalEnglishName,
          personalNickname, personalPhone, personalWechat, personalWechatName, userImage,
          userImageLayout, usernameLayout, wechatLayout, wechatNameLayout, wechatNameTitle,
          wechatTitle);
    }
    // Example: if english_name_layout is found but english_name_title is not, id still holds
    // R.id.english_name_title. getResourceName then gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a NullPointerException whose message names the ID the layout lacks, rather
    // than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
