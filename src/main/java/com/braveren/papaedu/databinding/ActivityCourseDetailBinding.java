/*
 * Holds typed references to the views of the activity_course_detail layout, including the
 * header_info_layout subtree wrapped as a CourseDetailHeaderLayoutBinding. bind looks up fourteen
 * children by ID in a fixed order. It stops at the first missing one with a NullPointerException
 * naming it; otherwise it builds the holder. Eight fields are second names for views already held
 * under their ID-derived names. bind fills them by passing the same lookups twice, so callers can
 * use either name for one object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.papaedu.R;

@SuppressWarnings("ALL")
public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final AppBarLayout courseDetailAppBar;

  @NonNull
  public final TextView courseDetailApplyTv;

  @NonNull
  public final TextView courseDetailConsultTv;

  @NonNull
  public final CollapsingToolbarLayout courseDetailCtl;

  @NonNull
  public final Toolbar courseDetailTb;

  @NonNull
  public final ViewPager courseDetailVp;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final ImageView coursePlayCollectionIv;

  @NonNull
  public final ImageView coursePlayDownloadIv;

  @NonNull
  public final ImageView coursePlayShareIv;

  /**
   * Nested binding for the header_info_layout child. Its inner view fields come from
   * CourseDetailHeaderLayoutBinding.bind, which runs during this class's bind.
   */
  @NonNull
  public final CourseDetailHeaderLayoutBinding headerInfoLayout;

  @NonNull
  public final ImageView playerExit;

  @NonNull
  public final SlidingTabLayout roomTabTl;

  /**
   * Bound from R.id.course_play_collection_iv, the same view as coursePlayCollectionIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView coursePlayCollection;

  /**
   * Bound from R.id.course_name_tv, the same view as courseNameTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView courseName;

  /**
   * Bound from R.id.bottom_ll, the same view as bottomLl; the field name differs from the
   * id.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound from R.id.course_detail_apply_tv, the same view as courseDetailApplyTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView courseApply;

  /**
   * Bound from R.id.course_detail_vp, the same view as courseDetailVp; the field name differs from the
   * id.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Bound from R.id.room_tab_tl, the same view as roomTabTl; the field name differs from the
   * id.
   */
  @NonNull
  public final SlidingTabLayout roomTabLayout;

  /**
   * Bound from R.id.course_detail_app_bar, the same view as courseDetailAppBar; the field name differs from the
   * id.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.course_detail_tb, the same view as courseDetailTb; the field name differs from the
   * id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * After rootView come fourteen parameters in lookup order, then the eight aliases in field
   * order. bind is the only caller and supplies the same local for an alias and its ID-named twin.
   */
  private ActivityCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLl,
      @NonNull AppBarLayout courseDetailAppBar, @NonNull TextView courseDetailApplyTv,
      @NonNull TextView courseDetailConsultTv,
      @NonNull CollapsingToolbarLayout courseDetailCtl, @NonNull Toolbar courseDetailTb,
      @NonNull ViewPager courseDetailVp, @NonNull TextView courseNameTv,
      @NonNull ImageView coursePlayCollectionIv, @NonNull ImageView coursePlayDownloadIv,
      @NonNull ImageView coursePlayShareIv,
      @NonNull CourseDetailHeaderLayoutBinding headerInfoLayout, @NonNull ImageView playerExit,
      @NonNull SlidingTabLayout roomTabTl, @NonNull ImageView coursePlayCollection,
      @NonNull TextView courseName, @NonNull LinearLayout bottomLayout,
      @NonNull TextView courseApply, @NonNull ViewPager viewPager,
      @NonNull SlidingTabLayout roomTabLayout, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.courseDetailAppBar = courseDetailAppBar;
    this.courseDetailApplyTv = courseDetailApplyTv;
    this.courseDetailConsultTv = courseDetailConsultTv;
    this.courseDetailCtl = courseDetailCtl;
    this.courseDetailTb = courseDetailTb;
    this.courseDetailVp = courseDetailVp;
    this.courseNameTv = courseNameTv;
    this.coursePlayCollectionIv = coursePlayCollectionIv;
    this.coursePlayDownloadIv = coursePlayDownloadIv;
    this.coursePlayShareIv = coursePlayShareIv;
    this.headerInfoLayout = headerInfoLayout;
    this.playerExit = playerExit;
    this.roomTabTl = roomTabTl;
    // Each alias is paired only by position. Swapping two same-typed arguments in bind, such as
    // courseName and courseApply (both TextView), would still compile but would point a field at
    // the wrong view.
    this.coursePlayCollection = coursePlayCollection;
    this.courseName = courseName;
    this.bottomLayout = bottomLayout;
    this.courseApply = courseApply;
    this.viewPager = viewPager;
    this.roomTabLayout = roomTabLayout;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout params. Attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // id tracks the view being looked up, so a break carries the first missing ID. For example, if
    // course_detail_tb is missing, later lookups such as course_detail_vp never run, and the
    // message names course_detail_tb.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.course_detail_app_bar;
      AppBarLayout courseDetailAppBar = rootView.findViewById(id);
      if (courseDetailAppBar == null) {
        break missingId;
      }

      id = R.id.course_detail_apply_tv;
      TextView courseDetailApplyTv = rootView.findViewById(id);
      if (courseDetailApplyTv == null) {
        break missingId;
      }

      id = R.id.course_detail_consult_tv;
      TextView courseDetailConsultTv = rootView.findViewById(id);
      if (courseDetailConsultTv == null) {
        break missingId;
      }

      id = R.id.course_detail_ctl;
      CollapsingToolbarLayout courseDetailCtl = rootView.findViewById(id);
      if (courseDetailCtl == null) {
        break missingId;
      }

      id = R.id.course_detail_tb;
      Toolbar courseDetailTb = rootView.findViewById(id);
      if (courseDetailTb == null) {
        break missingId;
      }

      id = R.id.course_detail_vp;
      ViewPager courseDetailVp = rootView.findViewById(id);
      if (courseDetailVp == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = rootView.findViewById(id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_play_collection_iv;
      ImageView coursePlayCollectionIv = rootView.findViewById(id);
      if (coursePlayCollectionIv == null) {
        break missingId;
      }

      id = R.id.course_play_download_iv;
      ImageView coursePlayDownloadIv = rootView.findViewById(id);
      if (coursePlayDownloadIv == null) {
        break missingId;
      }

      id = R.id.course_play_share_iv;
      ImageView coursePlayShareIv = rootView.findViewById(id);
      if (coursePlayShareIv == null) {
        break missingId;
      }

      id = R.id.header_info_layout;
      // Looked up as a plain View because only its wrapping binding is stored. The null check runs
      // before CourseDetailHeaderLayoutBinding.bind, so this path never hands it null.
      View headerInfoLayout = rootView.findViewById(id);
      if (headerInfoLayout == null) {
        break missingId;
      }
      CourseDetailHeaderLayoutBinding binding_headerInfoLayout = CourseDetailHeaderLayoutBinding.bind(headerInfoLayout);

      id = R.id.player_exit;
      ImageView playerExit = rootView.findViewById(id);
      if (playerExit == null) {
        break missingId;
      }

      id = R.id.room_tab_tl;
      SlidingTabLayout roomTabTl = rootView.findViewById(id);
      if (roomTabTl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      // coursePlayCollectionIv is the 9th argument after rootView and again the 15th. Because of
      // that, coursePlayCollectionIv and coursePlayCollection end up as the same object; the other
      // seven aliases pair the same way.
      return new ActivityCourseDetailBinding((LinearLayout) rootView, bottomLl, courseDetailAppBar,
          courseDetailApplyTv, courseDetailConsultTv, courseDetailCtl, courseDetailTb,
          courseDetailVp, courseNameTv, coursePlayCollectionIv, coursePlayDownloadIv,
          coursePlayShareIv, binding_headerInfoLayout, playerExit, roomTabTl,
          coursePlayCollectionIv, courseNameTv, bottomLl, courseDetailApplyTv, courseDetailVp,
          roomTabTl, courseDetailAppBar, courseDetailTb);
    }
    // Reached only via a break; the numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
