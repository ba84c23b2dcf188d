/*
 * Binds course_detail_header_layout, whose LinearLayout root holds image, text, layout,
 * RecyclerView and SuperPlayerView children. inflate builds the tree and calls bind, which
 * resolves eleven child ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Besides the id-named fields, eight more public fields are aliases: seven
 * repeat a child view already held under another name, and playerLayout is the root, as is
 * coursePlayLayout. Each alias and its original are the same object, so a change made through one
 * name shows through the other.
 */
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
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class CourseDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView courseCoverImage;

  @NonNull
  public final TextView courseDetailPriceText;

  @NonNull
  public final TextView courseDetailTimeText;

  @NonNull
  public final TextView courseDetailTitleText;

  /**
   * Not found by id: bind assigns the root view, so this field, playerLayout and getRoot() all
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout coursePlayLayout;

  @NonNull
  public final LinearLayout courseServiceLayout;

  @NonNull
  public final ImageView courseServiceMoreImage;

  @NonNull
  public final LinearLayout headerInfoLayout;

  @NonNull
  public final RecyclerView lessonServiceRecycler;

  /**
   * SuperPlayerView comes from the com.tencent.liteav superplayer package; the view under
   * player_view must be assignable to this type, or bind throws ClassCastException.
   */
  @NonNull
  public final SuperPlayerView playerView;

  @NonNull
  public final ImageView tinyVideoCloseImage;

  @NonNull
  public final ImageView videoPlayImage;

  /**
   * Bound from R.id.tiny_video_close_iv, the same view as tinyVideoCloseImage; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView closeFloatIv;

  /**
   * Bound from R.id.video_play_iv, the same view as videoPlayImage; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView playIv;

  /**
   * Bound from R.id.course_cover_iv, the same view as courseCoverImage; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView coverIv;

  /**
   * Bound from R.id.course_detail_title_tv, the same view as courseDetailTitleText; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView courseTitleTv;

  /**
   * Bound from R.id.course_detail_time_tv, the same view as courseDetailTimeText; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView courseTimeTv;

  /**
   * Bound from R.id.course_detail_price_tv, the same view as courseDetailPriceText; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView guidePriceTv;

  /**
   * Bound from R.id.header_info_ll, the same view as headerInfoLayout; the field name differs from the
   * id.
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The root view itself, the same view as getRoot().
   */
  @NonNull
  public final LinearLayout playerLayout;

  /**
   * Takes the root, then twelve views, then eight aliases; bind passes some objects twice, so the
   * parameter order alone keeps each alias tied to its matching view.
   */
  private CourseDetailHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseCoverImage, @NonNull TextView courseDetailPriceText,
      @NonNull TextView courseDetailTimeText, @NonNull TextView courseDetailTitleText,
      @NonNull LinearLayout coursePlayLayout, @NonNull LinearLayout courseServiceLayout,
      @NonNull ImageView courseServiceMoreImage, @NonNull LinearLayout headerInfoLayout,
      @NonNull RecyclerView lessonServiceRecycler, @NonNull SuperPlayerView playerView,
      @NonNull ImageView tinyVideoCloseImage, @NonNull ImageView videoPlayImage,
      @NonNull ImageView closeFloatIv, @NonNull ImageView playIv, @NonNull ImageView coverIv,
      @NonNull TextView courseTitleTv, @NonNull TextView courseTimeTv,
      @NonNull TextView guidePriceTv, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout playerLayout) {
    this.root = rootView;
    this.courseCoverImage = courseCoverImage;
    this.courseDetailPriceText = courseDetailPriceText;
    this.courseDetailTimeText = courseDetailTimeText;
    this.courseDetailTitleText = courseDetailTitleText;
    this.coursePlayLayout = coursePlayLayout;
    this.courseServiceLayout = courseServiceLayout;
    this.courseServiceMoreImage = courseServiceMoreImage;
    this.headerInfoLayout = headerInfoLayout;
    this.lessonServiceRecycler = lessonServiceRecycler;
    this.playerView = playerView;
    this.tinyVideoCloseImage = tinyVideoCloseImage;
    this.videoPlayImage = videoPlayImage;
    this.closeFloatIv = closeFloatIv;
    this.playIv = playIv;
    this.coverIv = coverIv;
    this.courseTitleTv = courseTitleTv;
    this.courseTimeTv = courseTimeTv;
    this.guidePriceTv = guidePriceTv;
    this.infoLayout = infoLayout;
    this.playerLayout = playerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.course_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.course_cover_iv;
      ImageView courseCoverImage = rootView.findViewById(id);
      if (courseCoverImage == null) {
        break missingId;
      }

      id = R.id.course_detail_price_tv;
      TextView courseDetailPriceText = rootView.findViewById(id);
      if (courseDetailPriceText == null) {
        break missingId;
      }

      id = R.id.course_detail_time_tv;
      TextView courseDetailTimeText = rootView.findViewById(id);
      if (courseDetailTimeText == null) {
        break missingId;
      }

      id = R.id.course_detail_title_tv;
      TextView courseDetailTitleText = rootView.findViewById(id);
      if (courseDetailTitleText == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so it cannot be missing and no id is recorded for
      // it; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout coursePlayLayout = (LinearLayout) rootView;

      id = R.id.course_service_ll;
      LinearLayout courseServiceLayout = rootView.findViewById(id);
      if (courseServiceLayout == null) {
        break missingId;
      }

      id = R.id.course_service_more_iv;
      ImageView courseServiceMoreImage = rootView.findViewById(id);
      if (courseServiceMoreImage == null) {
        break missingId;
      }

      id = R.id.header_info_ll;
      LinearLayout headerInfoLayout = rootView.findViewById(id);
      if (headerInfoLayout == null) {
        break missingId;
      }

      id = R.id.lesson_service_rv;
      // bind only finds the RecyclerView and sets nothing on it.
      RecyclerView lessonServiceRecycler = rootView.findViewById(id);
      if (lessonServiceRecycler == null) {
        break missingId;
      }

      id = R.id.player_view;
      SuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // This view and video_play_iv below each fill two fields, so if either is missing the whole
      // bind fails, not just its alias.
      id = R.id.tiny_video_close_iv;
      ImageView tinyVideoCloseImage = rootView.findViewById(id);
      if (tinyVideoCloseImage == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayImage = rootView.findViewById(id);
      if (videoPlayImage == null) {
        break missingId;
      }

      // After the twelve primary views, the alias slots reuse tinyVideoCloseImage, videoPlayImage,
      // courseCoverImage, the title, time and price texts and headerInfoLayout, then the root
      // again for playerLayout, so the aliases need no extra lookups.
      return new CourseDetailHeaderLayoutBinding((LinearLayout) rootView, courseCoverImage,
          courseDetailPriceText, courseDetailTimeText, courseDetailTitleText, coursePlayLayout,
          courseServiceLayout, courseServiceMoreImage, headerInfoLayout, lessonServiceRecycler,
          playerView, tinyVideoCloseImage, videoPlayImage, tinyVideoCloseImage, videoPlayImage,
          courseCoverImage, courseDetailTitleText, courseDetailTimeText, courseDetailPriceText,
          headerInfoLayout, (LinearLayout) rootView);
    }
    // id is the first lookup that failed, e.g. player_view when all earlier children exist; the
    // aliases reuse views already found, so they never cause a failure of their own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
