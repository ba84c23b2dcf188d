/*
 * Gives typed access to the views of the activity_score_detail layout under a LinearLayout root:
 * an app bar with a toolbar, a sliding tab strip, a ViewPager, and text and image views. Both
 * inflate overloads inflate the layout and hand the root to bind. bind resolves eleven children by
 * id in a fixed order and throws a NullPointerException naming the first missing one. The
 * constructor is private and reached only through bind, so a returned binding has every field set
 * to a found view.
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
import com.braveren.papaedu.R;

public final class ActivityScoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseDetailFreeBottomLl;

  /**
   * Typed ImageView, so bind casts the view with this id to ImageView.
   */
  @NonNull
  public final ImageView courseDetailFreeBottomTv;

  /**
   * This is the appcompat Toolbar class. The view found under course_detail_tb must be that class
   * or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar courseDetailTb;

  @NonNull
  public final TextView scoreApplyTv;

  @NonNull
  public final AppBarLayout scoreDetailAppBar;

  @NonNull
  public final ViewPager scoreDetailVp;

  @NonNull
  public final ImageView scoreExitIv;

  @NonNull
  public final LinearLayout scoreFragmentLl;

  @NonNull
  public final SlidingTabLayout scoreRoomTabTl;

  @NonNull
  public final ImageView scoreShareIv;

  @NonNull
  public final TextView scoreTabNameTv;

  private ActivityScoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseDetailFreeBottomLl,
      @NonNull ImageView courseDetailFreeBottomTv, @NonNull Toolbar courseDetailTb,
      @NonNull TextView scoreApplyTv, @NonNull AppBarLayout scoreDetailAppBar,
      @NonNull ViewPager scoreDetailVp, @NonNull ImageView scoreExitIv,
      @NonNull LinearLayout scoreFragmentLl, @NonNull SlidingTabLayout scoreRoomTabTl,
      @NonNull ImageView scoreShareIv, @NonNull TextView scoreTabNameTv) {
    this.rootView = rootView;
    this.courseDetailFreeBottomLl = courseDetailFreeBottomLl;
    this.courseDetailFreeBottomTv = courseDetailFreeBottomTv;
    this.courseDetailTb = courseDetailTb;
    this.scoreApplyTv = scoreApplyTv;
    this.scoreDetailAppBar = scoreDetailAppBar;
    this.scoreDetailVp = scoreDetailVp;
    this.scoreExitIv = scoreExitIv;
    this.scoreFragmentLl = scoreFragmentLl;
    this.scoreRoomTabTl = scoreRoomTabTl;
    this.scoreShareIv = scoreShareIv;
    this.scoreTabNameTv = scoreTabNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so it carries no layout params from a
   * container.
   */
  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the root is added to parent here, so
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is checked in the order below. For example, if the first five ids resolve and
   * score_detail_vp does not, id still holds score_detail_vp at the break, so the message names it
   * and score_exit_iv onward is never searched.
   */
  @NonNull
  public static ActivityScoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.course_detail_free_bottom_ll;
      // A view with this id but of another class throws ClassCastException at this assignment, not
      // the missing-view exception.
      LinearLayout courseDetailFreeBottomLl = rootView.findViewById(id);
      if (courseDetailFreeBottomLl == null) {
        break missingId;
      }

      id = R.id.course_detail_free_bottom_tv;
      ImageView courseDetailFreeBottomTv = rootView.findViewById(id);
      if (courseDetailFreeBottomTv == null) {
        break missingId;
      }

      id = R.id.course_detail_tb;
      Toolbar courseDetailTb = rootView.findViewById(id);
      if (courseDetailTb == null) {
        break missingId;
      }

      id = R.id.score_apply_tv;
      TextView scoreApplyTv = rootView.findViewById(id);
      if (scoreApplyTv == null) {
        break missingId;
      }

      id = R.id.score_detail_app_bar;
      AppBarLayout scoreDetailAppBar = rootView.findViewById(id);
      if (scoreDetailAppBar == null) {
        break missingId;
      }

      id = R.id.score_detail_vp;
      ViewPager scoreDetailVp = rootView.findViewById(id);
      if (scoreDetailVp == null) {
        break missingId;
      }

      id = R.id.score_exit_iv;
      ImageView scoreExitIv = rootView.findViewById(id);
      if (scoreExitIv == null) {
        break missingId;
      }

      id = R.id.score_fragment_ll;
      LinearLayout scoreFragmentLl = rootView.findViewById(id);
      if (scoreFragmentLl == null) {
        break missingId;
      }

      id = R.id.score_room_tab_tl;
      SlidingTabLayout scoreRoomTabTl = rootView.findViewById(id);
      if (scoreRoomTabTl == null) {
        break missingId;
      }

      id = R.id.score_share_iv;
      ImageView scoreShareIv = rootView.findViewById(id);
      if (scoreShareIv == null) {
        break missingId;
      }

      id = R.id.score_tab_name_tv;
      TextView scoreTabNameTv = rootView.findViewById(id);
      if (scoreTabNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eleven
      // lookups have passed.
      return new ActivityScoreDetailBinding((LinearLayout) rootView, courseDetailFreeBottomLl,
          courseDetailFreeBottomTv, courseDetailTb, scoreApplyTv, scoreDetailAppBar, scoreDetailVp,
          scoreExitIv, scoreFragmentLl, scoreRoomTabTl, scoreShareIv, scoreTabNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
