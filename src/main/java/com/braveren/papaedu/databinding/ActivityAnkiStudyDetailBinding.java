/*
 * Binds the activity_anki_study_detail layout to typed view references. inflate builds the view
 * tree and passes its root to bind, which finds each required child by id, wraps the nav_bar child
 * in a NavBarLayoutBinding, and hands every result to the private constructor. Callers then read
 * views from the final public fields and use getRoot as the screen's content view. A layout that
 * lacks any listed id never yields a binding; bind throws at the first id it cannot find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

public final class ActivityAnkiStudyDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView caseTv;

  @NonNull
  public final TextView degreeTv;

  @NonNull
  public final LinearLayout difficultLayout;

  @NonNull
  public final TextView difficultTv;

  @NonNull
  public final LinearLayout graspLayout;

  @NonNull
  public final TextView graspTv;

  @NonNull
  public final View line;

  /**
   * Holds a nested binding rather than a View, so the nav bar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final LinearLayout newLayout;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final LinearLayout noStudyLayout;

  @NonNull
  public final TextView noStudyTv;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviewTv;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toStudyTv;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalTv;

  /**
   * Filled from the view with id vp, not an id named after the field, so searching the layout for
   * viewPager finds nothing.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument is null. Many
   * arguments share the TextView or LinearLayout type, so swapping two of them in the call would
   * still compile and bind the wrong view to a field; argument order must match bind exactly.
   */
  private ActivityAnkiStudyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView caseTv,
      @NonNull TextView degreeTv, @NonNull LinearLayout difficultLayout,
      @NonNull TextView difficultTv, @NonNull LinearLayout graspLayout, @NonNull TextView graspTv,
      @NonNull View line, @NonNull NavBarLayoutBinding navBar, @NonNull LinearLayout newLayout,
      @NonNull TextView newTv, @NonNull LinearLayout noStudyLayout, @NonNull TextView noStudyTv,
      @NonNull LinearLayout reviewLayout, @NonNull TextView reviewTv, @NonNull TextView settingTv,
      @NonNull SlidingTabLayout tabLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull TextView toStudyTv,
      @NonNull LinearLayout totalLayout, @NonNull TextView totalTv, @NonNull ViewPager vp) {
    this.root = rootView;
    this.caseTv = caseTv;
    this.degreeTv = degreeTv;
    this.difficultLayout = difficultLayout;
    this.difficultTv = difficultTv;
    this.graspLayout = graspLayout;
    this.graspTv = graspTv;
    this.line = line;
    this.navBar = navBar;
    this.newLayout = newLayout;
    this.newTv = newTv;
    this.noStudyLayout = noStudyLayout;
    this.noStudyTv = noStudyTv;
    this.reviewLayout = reviewLayout;
    this.reviewTv = reviewTv;
    this.settingTv = settingTv;
    this.tabLayout = tabLayout;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.toStudyTv = toStudyTv;
    this.totalLayout = totalLayout;
    this.totalTv = totalTv;
    this.viewPager = vp;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnkiStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnkiStudyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent only supplies layout params for the
    // root, and the root is added below with addView, after the existing children. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_anki_study_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnkiStudyDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was searched,
    // so the code after the block knows which view is missing. A full run returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.case_tv;
      TextView caseTv = rootView.findViewById(id);
      if (caseTv == null) {
        break missingId;
      }

      id = R.id.degree_tv;
      TextView degreeTv = rootView.findViewById(id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.difficult_layout;
      LinearLayout difficultLayout = rootView.findViewById(id);
      if (difficultLayout == null) {
        break missingId;
      }

      id = R.id.difficult_tv;
      TextView difficultTv = rootView.findViewById(id);
      if (difficultTv == null) {
        break missingId;
      }

      id = R.id.grasp_layout;
      LinearLayout graspLayout = rootView.findViewById(id);
      if (graspLayout == null) {
        break missingId;
      }

      id = R.id.grasp_tv;
      TextView graspTv = rootView.findViewById(id);
      if (graspTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Found as a plain View because only the binding built from it is stored, not the view.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.new_layout;
      LinearLayout newLayout = rootView.findViewById(id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.new_tv;
      TextView newTv = rootView.findViewById(id);
      if (newTv == null) {
        break missingId;
      }

      id = R.id.no_study_layout;
      LinearLayout noStudyLayout = rootView.findViewById(id);
      if (noStudyLayout == null) {
        break missingId;
      }

      id = R.id.no_study_tv;
      TextView noStudyTv = rootView.findViewById(id);
      if (noStudyTv == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = rootView.findViewById(id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_tv;
      TextView reviewTv = rootView.findViewById(id);
      if (reviewTv == null) {
        break missingId;
      }

      id = R.id.setting_tv;
      TextView settingTv = rootView.findViewById(id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_study_tv;
      TextView toStudyTv = rootView.findViewById(id);
      if (toStudyTv == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // The layout id is vp even though the field it fills is viewPager.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type throws ClassCastException
      // here, even after all lookups passed.
      return new ActivityAnkiStudyDetailBinding((LinearLayout) rootView, caseTv, degreeTv,
          difficultLayout, difficultTv, graspLayout, graspTv, line, binding_navBar, newLayout,
          newTv, noStudyLayout, noStudyTv, reviewLayout, reviewTv, settingTv, tabLayout,
          timeLayout, timeTv, titleTv, toStudyTv, totalLayout, totalTv, vp);
    }
    // Example: if case_tv is found but degree_tv is not, id equals R.id.degree_tv here, so the
    // message ends with the full resource name in package:id/degree_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
