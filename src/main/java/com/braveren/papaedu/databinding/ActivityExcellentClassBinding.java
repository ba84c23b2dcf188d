/*
 * Wraps the activity_excellent_class layout so callers get typed, non-null references to its six
 * child views instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bindView. bindView finds each child by id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. The blank_layout child is wrapped in
 * its own BlankPageLayoutBinding. All fields are final and set once in the private constructor, so
 * an instance is only made through bindView.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.DragLinearLayout;

public final class ActivityExcellentClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a view but a binding over the included blank_layout subtree; reach that subtree's
   * views through this object.
   */
  @NonNull
  public final BlankPageLayoutBinding blankLayout;

  @NonNull
  public final ViewPager classVp;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final DragLinearLayout dragLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final SegmentTabLayout tabLayout;

  private ActivityExcellentClassBinding(@NonNull LinearLayout rootView,
      @NonNull BlankPageLayoutBinding blankLayout, @NonNull ViewPager classVp,
      @NonNull ImageView closeIv, @NonNull DragLinearLayout dragLayout, @NonNull ImageView iconIv,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.classVp = classVp;
    this.closeIv = closeIv;
    this.dragLayout = dragLayout;
    this.iconIv = iconIv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcellentClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcellentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while attaching
    // happens separately below. attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_excellent_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityExcellentClassBinding bindView(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.blank_layout;
      View blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }
      BlankPageLayoutBinding binding_blankLayout = BlankPageLayoutBinding.bind(blankLayout);

      id = R.id.class_vp;
      ViewPager classVp = rootView.findViewById(id);
      if (classVp == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      DragLinearLayout dragLayout = rootView.findViewById(id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityExcellentClassBinding((LinearLayout) rootView, binding_blankLayout,
          classVp, closeIv, dragLayout, iconIv, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
