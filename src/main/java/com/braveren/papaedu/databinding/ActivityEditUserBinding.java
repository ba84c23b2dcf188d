/*
 * Inflates activity_edit_user and collects its views into final public fields: two row layouts, a
 * RoundImageView from the app's own view package, an ImageView and many text views. inflate passes
 * the new root to bind. bind tries each id in a fixed order and leaves its labeled block at the
 * first null, so the constructor only ever receives a complete set. The root itself stays private
 * and getRoot returns it as a LinearLayout. Instances share no state; each binding refers only to
 * the tree it was built from.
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

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class ActivityEditUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout englishNameLayout;

  @NonNull
  public final TextView englishNameTitle;

  /**
   * If the view at icon_iv is of another class, the typed assignment in bind fails with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final RoundImageView iconIv;

  @NonNull
  public final ImageView iconNextIv;

  @NonNull
  public final TextView nameNextTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personalEnglishName;

  @NonNull
  public final TextView personalWechat;

  @NonNull
  public final TextView phoneNextTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView testNextTv;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TextView timeNextTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final TextView wechatTitle;

  private ActivityEditUserBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout englishNameLayout, @NonNull TextView englishNameTitle,
      @NonNull RoundImageView iconIv, @NonNull ImageView iconNextIv,
      @NonNull TextView nameNextTv, @NonNull TextView nameTv,
      @NonNull TextView personalEnglishName, @NonNull TextView personalWechat,
      @NonNull TextView phoneNextTv, @NonNull TextView phoneTv, @NonNull TextView testNextTv,
      @NonNull TextView testTv, @NonNull TextView timeNextTv, @NonNull TextView timeTv,
      @NonNull RelativeLayout wechatLayout, @NonNull TextView wechatTitle) {
    this.rootView = rootView;
    this.englishNameLayout = englishNameLayout;
    this.englishNameTitle = englishNameTitle;
    this.iconIv = iconIv;
    this.iconNextIv = iconNextIv;
    this.nameNextTv = nameNextTv;
    this.nameTv = nameTv;
    this.personalEnglishName = personalEnglishName;
    this.personalWechat = personalWechat;
    this.phoneNextTv = phoneNextTv;
    this.phoneTv = phoneTv;
    this.testNextTv = testNextTv;
    this.testTv = testTv;
    this.timeNextTv = timeNextTv;
    this.timeTv = timeTv;
    this.wechatLayout = wechatLayout;
    this.wechatTitle = wechatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // findViewById searches the root and its descendants. id is overwritten before each lookup, so
    // after a break it names exactly the view that came back null.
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

      id = R.id.icon_iv;
      RoundImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.icon_next_iv;
      ImageView iconNextIv = rootView.findViewById(id);
      if (iconNextIv == null) {
        break missingId;
      }

      id = R.id.name_next_tv;
      TextView nameNextTv = rootView.findViewById(id);
      if (nameNextTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.personal_english_name;
      TextView personalEnglishName = rootView.findViewById(id);
      if (personalEnglishName == null) {
        break missingId;
      }

      id = R.id.personal_wechat;
      TextView personalWechat = rootView.findViewById(id);
      if (personalWechat == null) {
        break missingId;
      }

      id = R.id.phone_next_tv;
      TextView phoneNextTv = rootView.findViewById(id);
      if (phoneNextTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.test_next_tv;
      TextView testNextTv = rootView.findViewById(id);
      if (testNextTv == null) {
        break missingId;
      }

      id = R.id.test_tv;
      TextView testTv = rootView.findViewById(id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.time_next_tv;
      TextView timeNextTv = rootView.findViewById(id);
      if (timeNextTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // wechat_layout and wechat_title are checked last, so a layout that lacks only these passes
      // every earlier lookup before failing.
      id = R.id.wechat_layout;
      RelativeLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = rootView.findViewById(id);
      if (wechatTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityEditUserBinding((LinearLayout) rootView, englishNameLayout,
          englishNameTitle, iconIv, iconNextIv, nameNextTv, nameTv, personalEnglishName,
          personalWechat, phoneNextTv, phoneTv, testNextTv, testTv, timeNextTv, timeTv,
          wechatLayout, wechatTitle);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
