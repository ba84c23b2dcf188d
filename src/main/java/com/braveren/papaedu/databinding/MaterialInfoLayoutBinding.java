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

/**
 * Binding for R.layout.material_info_layout, whose root is a RelativeLayout. All thirteen child
 * fields are non-null once it is built.
 */
public final class MaterialInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bugleFl;

  @NonNull
  public final ImageView materialCoverIv;

  @NonNull
  public final TextView materialDetailTv;

  @NonNull
  public final TextView materialGoTv;

  @NonNull
  public final LinearLayout materialNoticeLl;

  @NonNull
  public final TextView materialNoticeTv;

  @NonNull
  public final TextView materialPriceTv;

  @NonNull
  public final TextView materialSaleTv;

  @NonNull
  public final TextView materialTimeTv;

  @NonNull
  public final TextView materialTitleTv;

  @NonNull
  public final LinearLayout noPayLl;

  @NonNull
  public final TextView showNoticeTv;

  @NonNull
  public final ImageView unreadFlagIv;

  /**
   * Bound from R.id.bugle_fl, the same view as bugleFl; the field name differs from the
   * id.
   */
  @NonNull
  public final FrameLayout noticeButton;

  /**
   * Bound from R.id.unread_flag_iv, the same view as unreadFlagIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView noticeDot;

  /**
   * Bound from R.id.material_cover_iv, the same view as materialCoverIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Bound from R.id.material_title_tv, the same view as materialTitleTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.material_detail_tv, the same view as materialDetailTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Bound from R.id.material_time_tv, the same view as materialTimeTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView tabText;

  /**
   * Bound from R.id.no_pay_ll, the same view as noPayLl; the field name differs from the
   * id.
   */
  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Bound from R.id.material_go_tv, the same view as materialGoTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView activatedLayout;

  /**
   * Bound from R.id.material_sale_tv, the same view as materialSaleTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView favourableText;

  /**
   * Bound from R.id.material_price_tv, the same view as materialPriceTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Bound from R.id.material_notice_ll, the same view as materialNoticeLl; the field name differs from the
   * id.
   */
  @NonNull
  public final LinearLayout messageLayout;

  /**
   * Bound from R.id.material_notice_tv, the same view as materialNoticeTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView messageText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private MaterialInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bugleFl,
      @NonNull ImageView materialCoverIv, @NonNull TextView materialDetailTv,
      @NonNull TextView materialGoTv, @NonNull LinearLayout materialNoticeLl,
      @NonNull TextView materialNoticeTv, @NonNull TextView materialPriceTv,
      @NonNull TextView materialSaleTv, @NonNull TextView materialTimeTv,
      @NonNull TextView materialTitleTv, @NonNull LinearLayout noPayLl,
      @NonNull TextView showNoticeTv, @NonNull ImageView unreadFlagIv,
      @NonNull FrameLayout noticeButton, @NonNull ImageView noticeDot,
      @NonNull ImageView coverImage, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull TextView tabText,
      @NonNull LinearLayout priceLayout, @NonNull TextView activatedLayout,
      @NonNull TextView favourableText, @NonNull TextView priceText,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.bugleFl = bugleFl;
    this.materialCoverIv = materialCoverIv;
    this.materialDetailTv = materialDetailTv;
    this.materialGoTv = materialGoTv;
    this.materialNoticeLl = materialNoticeLl;
    this.materialNoticeTv = materialNoticeTv;
    this.materialPriceTv = materialPriceTv;
    this.materialSaleTv = materialSaleTv;
    this.materialTimeTv = materialTimeTv;
    this.materialTitleTv = materialTitleTv;
    this.noPayLl = noPayLl;
    this.showNoticeTv = showNoticeTv;
    this.unreadFlagIv = unreadFlagIv;
    this.noticeButton = noticeButton;
    this.noticeDot = noticeDot;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.tabText = tabText;
    this.priceLayout = priceLayout;
    this.activatedLayout = activatedLayout;
    this.favourableText = favourableText;
    this.priceText = priceText;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the result is detached and its root gets no layout params
    // from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Passing true instead would make inflate
    // return parent, and bind would then get parent instead of the layout root.
    View root = inflater.inflate(R.layout.material_info_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The first missing id in this order ends the search, so a layout that lacks several views
    // reports only one.
    missingId: {
      id = R.id.bugle_fl;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id binds to whichever view that search reaches first.
      FrameLayout bugleFl = rootView.findViewById(id);
      if (bugleFl == null) {
        break missingId;
      }

      id = R.id.material_cover_iv;
      ImageView materialCoverIv = rootView.findViewById(id);
      if (materialCoverIv == null) {
        break missingId;
      }

      id = R.id.material_detail_tv;
      TextView materialDetailTv = rootView.findViewById(id);
      if (materialDetailTv == null) {
        break missingId;
      }

      id = R.id.material_go_tv;
      TextView materialGoTv = rootView.findViewById(id);
      if (materialGoTv == null) {
        break missingId;
      }

      id = R.id.material_notice_ll;
      LinearLayout materialNoticeLl = rootView.findViewById(id);
      if (materialNoticeLl == null) {
        break missingId;
      }

      id = R.id.material_notice_tv;
      TextView materialNoticeTv = rootView.findViewById(id);
      if (materialNoticeTv == null) {
        break missingId;
      }

      id = R.id.material_price_tv;
      TextView materialPriceTv = rootView.findViewById(id);
      if (materialPriceTv == null) {
        break missingId;
      }

      id = R.id.material_sale_tv;
      TextView materialSaleTv = rootView.findViewById(id);
      if (materialSaleTv == null) {
        break missingId;
      }

      id = R.id.material_time_tv;
      TextView materialTimeTv = rootView.findViewById(id);
      if (materialTimeTv == null) {
        break missingId;
      }

      id = R.id.material_title_tv;
      TextView materialTitleTv = rootView.findViewById(id);
      if (materialTitleTv == null) {
        break missingId;
      }

      id = R.id.no_pay_ll;
      LinearLayout noPayLl = rootView.findViewById(id);
      if (noPayLl == null) {
        break missingId;
      }

      id = R.id.show_notice_tv;
      TextView showNoticeTv = rootView.findViewById(id);
      if (showNoticeTv == null) {
        break missingId;
      }

      id = R.id.unread_flag_iv;
      ImageView unreadFlagIv = rootView.findViewById(id);
      if (unreadFlagIv == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new MaterialInfoLayoutBinding((RelativeLayout) rootView, bugleFl, materialCoverIv,
          materialDetailTv, materialGoTv, materialNoticeLl, materialNoticeTv, materialPriceTv,
          materialSaleTv, materialTimeTv, materialTitleTv, noPayLl, showNoticeTv, unreadFlagIv,
          bugleFl, unreadFlagIv, materialCoverIv, materialTitleTv, materialDetailTv,
          materialTimeTv, noPayLl, materialGoTv, materialSaleTv, materialPriceTv, materialNoticeLl,
          materialNoticeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's resource name, for example id/unread_flag_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
