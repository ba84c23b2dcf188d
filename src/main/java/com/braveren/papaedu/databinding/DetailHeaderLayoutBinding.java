package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.MarqueeTextView;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Holds typed references to the views of detail_header_layout. Each field is found once in bind
 * and then stays fixed.
 */
public final class DetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView bannerTv;

  @NonNull
  public final ImageView courseCoverIv;

  @NonNull
  public final TextView coursePriceTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final LinearLayout coursePlayLl;

  @NonNull
  public final LinearLayout headerInfoLl;

  @NonNull
  public final SuperPlayerView playerView;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final ImageView tinyVideoCloseIv;

  @NonNull
  public final ImageView videoPlayIv;

  /**
   * Bound from R.id.banner_tv, the same view as bannerTv; the field name differs from the
   * id.
   */
  @NonNull
  public final MarqueeTextView advertTv;

  /**
   * Bound from R.id.tiny_video_close_iv, the same view as tinyVideoCloseIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView backIv;

  /**
   * The root view itself, the same view as getRoot().
   */
  @NonNull
  public final LinearLayout playerContainer;

  /**
   * Bound from R.id.course_detail_price_tv, the same view as coursePriceTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView priceTv;

  /**
   * Bound from R.id.header_info_ll, the same view as headerInfoLl; the field name differs from the
   * id.
   */
  @NonNull
  public final LinearLayout detailContent;

  /**
   * Bound from R.id.subject_rv, the same view as subjectRv; the field name differs from the
   * id.
   */
  @NonNull
  public final RecyclerView specsRecycler;

  /**
   * Bound from R.id.course_cover_iv, the same view as courseCoverIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView coverIv;

  /**
   * Bound from R.id.point_layout, the same view as pointLayout; the field name differs from the
   * id.
   */
  @NonNull
  public final LinearLayout tabContainer;

  /**
   * Bound from R.id.course_detail_title_tv, the same view as courseTitleTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Bound from R.id.points_tv, the same view as pointsTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView tipsTv;

  private DetailHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull MarqueeTextView bannerTv,
      @NonNull ImageView courseCoverIv, @NonNull TextView coursePriceTv,
      @NonNull TextView courseTitleTv, @NonNull LinearLayout coursePlayLl,
      @NonNull LinearLayout headerInfoLl, @NonNull SuperPlayerView playerView,
      @NonNull LinearLayout pointLayout, @NonNull TextView pointsTv,
      @NonNull RecyclerView subjectRv, @NonNull ImageView tinyVideoCloseIv,
      @NonNull ImageView videoPlayIv, @NonNull MarqueeTextView advertTv, @NonNull ImageView backIv,
      @NonNull LinearLayout playerContainer, @NonNull TextView priceTv,
      @NonNull LinearLayout detailContent, @NonNull RecyclerView specsRecycler,
      @NonNull ImageView coverIv, @NonNull LinearLayout tabContainer, @NonNull TextView titleTv,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.bannerTv = bannerTv;
    this.courseCoverIv = courseCoverIv;
    this.coursePriceTv = coursePriceTv;
    this.courseTitleTv = courseTitleTv;
    this.coursePlayLl = coursePlayLl;
    this.headerInfoLl = headerInfoLl;
    this.playerView = playerView;
    this.pointLayout = pointLayout;
    this.pointsTv = pointsTv;
    this.subjectRv = subjectRv;
    this.tinyVideoCloseIv = tinyVideoCloseIv;
    this.videoPlayIv = videoPlayIv;
    this.advertTv = advertTv;
    this.backIv = backIv;
    this.playerContainer = playerContainer;
    this.priceTv = priceTv;
    this.detailContent = detailContent;
    this.specsRecycler = specsRecycler;
    this.coverIv = coverIv;
    this.tabContainer = tabContainer;
    this.titleTv = titleTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so that a null parent
    // is allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.detail_header_layout, parent, false);
    // If attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, in the order checked below. If
   * several are missing, only the first is reported.
   */
  @NonNull
  public static DetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_tv;
      MarqueeTextView bannerTv = rootView.findViewById(id);
      if (bannerTv == null) {
        break missingId;
      }

      id = R.id.course_cover_iv;
      ImageView courseCoverIv = rootView.findViewById(id);
      if (courseCoverIv == null) {
        break missingId;
      }

      id = R.id.course_detail_price_tv;
      TextView coursePriceTv = rootView.findViewById(id);
      if (coursePriceTv == null) {
        break missingId;
      }

      id = R.id.course_detail_title_tv;
      TextView courseTitleTv = rootView.findViewById(id);
      if (courseTitleTv == null) {
        break missingId;
      }

      // coursePlayLl is the root view itself, not a child, so it needs no lookup or null check.
      // coursePlayLl and getRoot() return the same object.
      LinearLayout coursePlayLl = (LinearLayout) rootView;

      id = R.id.header_info_ll;
      LinearLayout headerInfoLl = rootView.findViewById(id);
      if (headerInfoLl == null) {
        break missingId;
      }

      id = R.id.player_view;
      SuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.point_layout;
      LinearLayout pointLayout = rootView.findViewById(id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.points_tv;
      TextView pointsTv = rootView.findViewById(id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.subject_rv;
      RecyclerView subjectRv = rootView.findViewById(id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.tiny_video_close_iv;
      ImageView tinyVideoCloseIv = rootView.findViewById(id);
      if (tinyVideoCloseIv == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayIv = rootView.findViewById(id);
      if (videoPlayIv == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DetailHeaderLayoutBinding((LinearLayout) rootView, bannerTv, courseCoverIv,
          coursePriceTv, courseTitleTv, coursePlayLl, headerInfoLl, playerView, pointLayout,
          pointsTv, subjectRv, tinyVideoCloseIv, videoPlayIv, bannerTv, tinyVideoCloseIv,
          (LinearLayout) rootView, coursePriceTv, headerInfoLl, subjectRv, courseCoverIv,
          pointLayout, courseTitleTv, pointsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
