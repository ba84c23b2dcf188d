/*
 * Holds typed references to the views of home_header_layout: a LinearLayout root and sixteen
 * children, among them four RecyclerViews, an XBanner and a HorizontalScrollListenerView. Both
 * inflate overloads end in bind, which finds each child by ID in a fixed order and passes them to
 * the private constructor, so every field is non-null once an instance exists. Callers either
 * inflate a fresh tree or bind one already inflated, then read the fields directly with no further
 * lookups.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.HorizontalScrollListenerView;
import com.stx.xhb.androidx.XBanner;

public final class HomeHeaderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose return type is narrowed from View to LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout campLl;

  @NonNull
  public final TextView campMoreTv;

  @NonNull
  public final RecyclerView campRv;

  @NonNull
  public final LinearLayout courseTitleLl;

  @NonNull
  public final XBanner homeBanner;

  @NonNull
  public final TextView homeCourseMoreTv;

  @NonNull
  public final RecyclerView homeRecommendRv;

  @NonNull
  public final HorizontalScrollListenerView homeRecommendSv;

  @NonNull
  public final LinearLayout materialLl;

  @NonNull
  public final TextView materialMoreTv;

  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final LinearLayout publicLl;

  @NonNull
  public final TextView publicMoreTv;

  @NonNull
  public final RecyclerView publicRv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View thumbView;

  /**
   * Private, so the only route to an instance is bind, after all sixteen children have been found.
   */
  private HomeHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout campLl,
      @NonNull TextView campMoreTv, @NonNull RecyclerView campRv,
      @NonNull LinearLayout courseTitleLl, @NonNull XBanner homeBanner,
      @NonNull TextView homeCourseMoreTv, @NonNull RecyclerView homeRecommendRv,
      @NonNull HorizontalScrollListenerView homeRecommendSv, @NonNull LinearLayout materialLl,
      @NonNull TextView materialMoreTv, @NonNull RecyclerView materialRv,
      @NonNull LinearLayout progressLl, @NonNull LinearLayout publicLl,
      @NonNull TextView publicMoreTv, @NonNull RecyclerView publicRv, @NonNull View thumbView) {
    this.rootView = rootView;
    this.campLl = campLl;
    this.campMoreTv = campMoreTv;
    this.campRv = campRv;
    this.courseTitleLl = courseTitleLl;
    this.homeBanner = homeBanner;
    this.homeCourseMoreTv = homeCourseMoreTv;
    this.homeRecommendRv = homeRecommendRv;
    this.homeRecommendSv = homeRecommendSv;
    this.materialLl = materialLl;
    this.materialMoreTv = materialMoreTv;
    this.materialRv = materialRv;
    this.progressLl = progressLl;
    this.publicLl = publicLl;
    this.publicMoreTv = publicMoreTv;
    this.publicRv = publicRv;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so a given parent only shapes the root's layout params, and
    // attaching is left to addView below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every child is looked up by findViewById from the root, and the first null stops the block;
    // with home_banner and thumb_view both absent, the lookups end at home_banner and later ones
    // are never made.
    missingId: {
      id = R.id.camp_ll;
      LinearLayout campLl = rootView.findViewById(id);
      if (campLl == null) {
        break missingId;
      }

      id = R.id.camp_more_tv;
      TextView campMoreTv = rootView.findViewById(id);
      if (campMoreTv == null) {
        break missingId;
      }

      id = R.id.camp_rv;
      RecyclerView campRv = rootView.findViewById(id);
      if (campRv == null) {
        break missingId;
      }

      id = R.id.course_title_ll;
      LinearLayout courseTitleLl = rootView.findViewById(id);
      if (courseTitleLl == null) {
        break missingId;
      }

      id = R.id.home_banner;
      XBanner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_course_more_tv;
      TextView homeCourseMoreTv = rootView.findViewById(id);
      if (homeCourseMoreTv == null) {
        break missingId;
      }

      id = R.id.home_recommend_rv;
      RecyclerView homeRecommendRv = rootView.findViewById(id);
      if (homeRecommendRv == null) {
        break missingId;
      }

      id = R.id.home_recommend_sv;
      HorizontalScrollListenerView homeRecommendSv = rootView.findViewById(id);
      if (homeRecommendSv == null) {
        break missingId;
      }

      id = R.id.material_ll;
      LinearLayout materialLl = rootView.findViewById(id);
      if (materialLl == null) {
        break missingId;
      }

      id = R.id.material_more_tv;
      TextView materialMoreTv = rootView.findViewById(id);
      if (materialMoreTv == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialRv = rootView.findViewById(id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.public_ll;
      LinearLayout publicLl = rootView.findViewById(id);
      if (publicLl == null) {
        break missingId;
      }

      id = R.id.public_more_tv;
      TextView publicMoreTv = rootView.findViewById(id);
      if (publicMoreTv == null) {
        break missingId;
      }

      id = R.id.public_rv;
      RecyclerView publicRv = rootView.findViewById(id);
      if (publicRv == null) {
        break missingId;
      }

      id = R.id.thumb_view;
      View thumbView = rootView.findViewById(id);
      if (thumbView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new HomeHeaderLayoutBinding((LinearLayout) rootView, campLl, campMoreTv, campRv,
          courseTitleLl, homeBanner, homeCourseMoreTv, homeRecommendRv, homeRecommendSv, materialLl,
          materialMoreTv, materialRv, progressLl, publicLl, publicMoreTv, publicRv, thumbView);
    }
    // Reached only by a break; getResourceName turns the int ID into a name like
    // package:id/home_banner, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
