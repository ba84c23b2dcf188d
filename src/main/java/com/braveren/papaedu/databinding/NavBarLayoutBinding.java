package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * Binding for R.layout.nav_bar_layout. Its root is an androidx Toolbar, so getRoot returns that
 * type.
 */
public final class NavBarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backBarIv;

  @NonNull
  public final TextView examCloseTv;

  @NonNull
  public final ImageView saveBarIv;

  @NonNull
  public final TextView saveBarTv;

  @NonNull
  public final ImageView shareBarIv;

  @NonNull
  public final TextView titleBarTv;

  @NonNull
  public final ImageView titleIconIv;

  /**
   * Bound from R.id.title_bar_tv, the same view as titleBarTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView tvNavTitle;

  /**
   * Bound from R.id.back_bar_iv, the same view as backBarIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView ivNavBack;

  /**
   * Bound from R.id.back_bar_iv, the same view as backBarIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView back;

  /**
   * Bound from R.id.title_bar_tv, the same view as titleBarTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.back_bar_iv, the same view as backBarIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Bound from R.id.title_bar_tv, the same view as titleBarTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView newTag;

  /**
   * Bound from R.id.save_bar_tv, the same view as saveBarTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView navRightTv;

  /**
   * Bound from R.id.back_bar_iv, the same view as backBarIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView navBackIv;

  /**
   * Bound from R.id.title_bar_tv, the same view as titleBarTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView navTitleTv;

  /**
   * Bound from R.id.title_bar_tv, the same view as titleBarTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Bound from R.id.back_bar_iv, the same view as backBarIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView backIv;

  /**
   * Bound from R.id.back_bar_iv, the same view as backBarIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView backButton;

  private NavBarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView backBarIv,
      @NonNull TextView examCloseTv, @NonNull ImageView saveBarIv, @NonNull TextView saveBarTv,
      @NonNull ImageView shareBarIv, @NonNull TextView titleBarTv, @NonNull ImageView titleIconIv,
      @NonNull TextView tvNavTitle, @NonNull ImageView ivNavBack, @NonNull ImageView back,
      @NonNull TextView title, @NonNull ImageView backImage, @NonNull TextView titleText,
      @NonNull TextView newTag, @NonNull TextView navRightTv, @NonNull ImageView navBackIv,
      @NonNull TextView navTitleTv, @NonNull TextView titleTv, @NonNull ImageView backIv,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.backBarIv = backBarIv;
    this.examCloseTv = examCloseTv;
    this.saveBarIv = saveBarIv;
    this.saveBarTv = saveBarTv;
    this.shareBarIv = shareBarIv;
    this.titleBarTv = titleBarTv;
    this.titleIconIv = titleIconIv;
    this.tvNavTitle = tvNavTitle;
    this.ivNavBack = ivNavBack;
    this.back = back;
    this.title = title;
    this.backImage = backImage;
    this.titleText = titleText;
    this.newTag = newTag;
    this.navRightTv = navRightTv;
    this.navBackIv = navBackIv;
    this.navTitleTv = navTitleTv;
    this.titleTv = titleTv;
    this.backIv = backIv;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. Attaching
    // happens only through addView below.
    View root = inflater.inflate(R.layout.nav_bar_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first absent view, so later ids are not checked.
    missingId: {
      id = R.id.back_bar_iv;
      ImageView backBarIv = rootView.findViewById(id);
      if (backBarIv == null) {
        break missingId;
      }

      id = R.id.exam_close_tv;
      TextView examCloseTv = rootView.findViewById(id);
      if (examCloseTv == null) {
        break missingId;
      }

      id = R.id.save_bar_iv;
      ImageView saveBarIv = rootView.findViewById(id);
      if (saveBarIv == null) {
        break missingId;
      }

      id = R.id.save_bar_tv;
      TextView saveBarTv = rootView.findViewById(id);
      if (saveBarTv == null) {
        break missingId;
      }

      id = R.id.share_bar_iv;
      ImageView shareBarIv = rootView.findViewById(id);
      if (shareBarIv == null) {
        break missingId;
      }

      id = R.id.title_bar_tv;
      TextView titleBarTv = rootView.findViewById(id);
      if (titleBarTv == null) {
        break missingId;
      }

      id = R.id.title_icon_iv;
      ImageView titleIconIv = rootView.findViewById(id);
      if (titleIconIv == null) {
        break missingId;
      }
      id = R.id.new_tag;
      TextView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }


      // The layout root must be androidx.appcompat.widget.Toolbar or a subclass. A platform
      // android.widget.Toolbar fails this cast.
      return new NavBarLayoutBinding((Toolbar) rootView, backBarIv, examCloseTv, saveBarIv,
          saveBarTv, shareBarIv, titleBarTv, titleIconIv, titleBarTv, backBarIv, backBarIv,
          titleBarTv, backBarIv, titleBarTv, newTag, saveBarTv, backBarIv, titleBarTv, titleBarTv,
          backBarIv, backBarIv);
    }
    // getResourceName supplies the full name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
