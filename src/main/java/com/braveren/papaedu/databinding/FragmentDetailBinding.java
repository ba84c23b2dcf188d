/*
 * Binds the fragment_detail layout, rooted in a LinearLayout, to eleven typed views and one nested
 * binding of a course detail screen. The views include an app bar with a collapsing toolbar, a
 * support ViewPager, a custom sliding tab layout, text labels and action icons. The nested
 * binding, infoLayout, wraps an included header layout rather than exposing a plain view. The
 * inflate overloads build the tree and feed it to bind. bind checks each id in field order and
 * throws for the first one missing, so an instance exists only when every lookup succeeded.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CustomSlidingTabLayout;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final AppBarLayout courseDetailAppBar;

  @NonNull
  public final CollapsingToolbarLayout courseDetailCtl;

  /**
   * This is the AppCompat Toolbar, not the framework class.
   */
  @NonNull
  public final Toolbar courseDetailTb;

  @NonNull
  public final ViewPager courseDetailVp;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView coursePlanTv;

  @NonNull
  public final ImageView coursePlayCollectionIv;

  @NonNull
  public final ImageView coursePlayShareIv;

  /**
   * Holds the binding built from the view with id info_layout, not that view itself.
   */
  @NonNull
  public final DetailHeaderLayoutBinding infoLayout;

  @NonNull
  public final ImageView playerExit;

  @NonNull
  public final CustomSlidingTabLayout roomTabTl;

  private FragmentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTv,
      @NonNull AppBarLayout courseDetailAppBar,
      @NonNull CollapsingToolbarLayout courseDetailCtl, @NonNull Toolbar courseDetailTb,
      @NonNull ViewPager courseDetailVp, @NonNull TextView courseNameTv,
      @NonNull TextView coursePlanTv, @NonNull ImageView coursePlayCollectionIv,
      @NonNull ImageView coursePlayShareIv, @NonNull DetailHeaderLayoutBinding infoLayout,
      @NonNull ImageView playerExit, @NonNull CustomSlidingTabLayout roomTabTl) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.courseDetailAppBar = courseDetailAppBar;
    this.courseDetailCtl = courseDetailCtl;
    this.courseDetailTb = courseDetailTb;
    this.courseDetailVp = courseDetailVp;
    this.courseNameTv = courseNameTv;
    this.coursePlanTv = coursePlanTv;
    this.coursePlayCollectionIv = coursePlayCollectionIv;
    this.coursePlayShareIv = coursePlayShareIv;
    this.infoLayout = infoLayout;
    this.playerExit = playerExit;
    this.roomTabTl = roomTabTl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so a given parent only sets layout params; the flag is
    // applied below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // Each lookup runs in field order. A layout lacking both course_name_tv and room_tab_tl
    // reports course_name_tv, since the break leaves at the first null.
    missingId: {
      TextView buyTv = rootView.findViewById(R.id.buy_tv);
      if (buyTv == null) {
        id = R.id.buy_tv;
        break missingId;
      }
      AppBarLayout courseDetailAppBar = rootView.findViewById(R.id.course_detail_app_bar);
      if (courseDetailAppBar == null) {
        id = R.id.course_detail_app_bar;
        break missingId;
      }
      CollapsingToolbarLayout courseDetailCtl = rootView.findViewById(R.id.course_detail_ctl);
      if (courseDetailCtl == null) {
        id = R.id.course_detail_ctl;
        break missingId;
      }
      Toolbar courseDetailTb = rootView.findViewById(R.id.course_detail_tb);
      if (courseDetailTb == null) {
        id = R.id.course_detail_tb;
        break missingId;
      }
      // The support-library ViewPager, distinct from the ViewPager2 used in
      // FragmentCourseSpuBinding.
      ViewPager courseDetailVp = rootView.findViewById(R.id.course_detail_vp);
      if (courseDetailVp == null) {
        id = R.id.course_detail_vp;
        break missingId;
      }
      TextView courseNameTv = rootView.findViewById(R.id.course_name_tv);
      if (courseNameTv == null) {
        id = R.id.course_name_tv;
        break missingId;
      }
      TextView coursePlanTv = rootView.findViewById(R.id.course_plan_tv);
      if (coursePlanTv == null) {
        id = R.id.course_plan_tv;
        break missingId;
      }
      ImageView coursePlayCollectionIv = rootView.findViewById(R.id.course_play_collection_iv);
      if (coursePlayCollectionIv == null) {
        id = R.id.course_play_collection_iv;
        break missingId;
      }
      ImageView coursePlayShareIv = rootView.findViewById(R.id.course_play_share_iv);
      if (coursePlayShareIv == null) {
        id = R.id.course_play_share_iv;
        break missingId;
      }
      // Typed as a plain View because this root of the included layout goes to its own binding's
      // bind instead of being stored.
      View infoLayout = rootView.findViewById(R.id.info_layout);
      if (infoLayout == null) {
        id = R.id.info_layout;
        break missingId;
      }
      // Runs before player_exit is checked, so any exception this call raises appears ahead of a
      // missing player_exit or room_tab_tl.
      DetailHeaderLayoutBinding binding_infoLayout = DetailHeaderLayoutBinding.bind(infoLayout);
      ImageView playerExit = rootView.findViewById(R.id.player_exit);
      if (playerExit == null) {
        id = R.id.player_exit;
        break missingId;
      }
      CustomSlidingTabLayout roomTabTl = rootView.findViewById(R.id.room_tab_tl);
      if (roomTabTl == null) {
        id = R.id.room_tab_tl;
        break missingId;
      }
      // Casting to LinearLayout assumes the layout root is one; otherwise ClassCastException is
      // thrown.
      return new FragmentDetailBinding((LinearLayout) rootView, buyTv, courseDetailAppBar,
          courseDetailCtl, courseDetailTb, courseDetailVp, courseNameTv, coursePlanTv,
          coursePlayCollectionIv, coursePlayShareIv, binding_infoLayout, playerExit, roomTabTl);
    }
    // getResourceName yields a name like package:id/buy_tv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
