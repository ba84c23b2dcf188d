/*
 * Binds the fragment_lesson layout, whose root is a RelativeLayout, exposing FrameLayouts,
 * TextViews, a LinearLayout and one included sub-layout held as an ActivityLessonCategoryBinding.
 * inflate builds the tree and forwards the root to bind. bind searches each id in declaration
 * order and wraps the view found at category_view through ActivityLessonCategoryBinding.bind. It
 * constructs the binding only when every lookup has succeeded; otherwise it throws with the first
 * absent id's resource name.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cartFl;

  @NonNull
  public final TextView cartNumTv;

  /**
   * Not a plain View: the child at category_view is wrapped, so callers reach the included
   * layout's children through this binding's fields.
   */
  @NonNull
  public final ActivityLessonCategoryBinding categoryView;

  @NonNull
  public final FrameLayout lessonFl;

  @NonNull
  public final TextView lessonTypeTitleTv;

  @NonNull
  public final LinearLayout typeLl;

  private FragmentLessonBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout cartFl,
      @NonNull TextView cartNumTv, @NonNull ActivityLessonCategoryBinding categoryView,
      @NonNull FrameLayout lessonFl, @NonNull TextView lessonTypeTitleTv,
      @NonNull LinearLayout typeLl) {
    this.rootView = rootView;
    this.cartFl = cartFl;
    this.cartNumTv = cartNumTv;
    this.categoryView = categoryView;
    this.lessonFl = lessonFl;
    this.lessonTypeTitleTv = lessonTypeTitleTv;
    this.typeLl = typeLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's RelativeLayout root, which bind
    // later casts; here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cart_fl;
      FrameLayout cartFl = rootView.findViewById(id);
      if (cartFl == null) {
        break missingId;
      }

      id = R.id.cart_num_tv;
      TextView cartNumTv = rootView.findViewById(id);
      if (cartNumTv == null) {
        break missingId;
      }

      // Checked before wrapping, so this method never passes null to
      // ActivityLessonCategoryBinding.bind.
      id = R.id.category_view;
      View categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }
      ActivityLessonCategoryBinding binding_categoryView = ActivityLessonCategoryBinding.bind(categoryView);

      id = R.id.lesson_fl;
      FrameLayout lessonFl = rootView.findViewById(id);
      if (lessonFl == null) {
        break missingId;
      }

      id = R.id.lesson_type_title_tv;
      TextView lessonTypeTitleTv = rootView.findViewById(id);
      if (lessonTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.type_ll;
      LinearLayout typeLl = rootView.findViewById(id);
      if (typeLl == null) {
        break missingId;
      }

      // All six lookups have passed at this point; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentLessonBinding((RelativeLayout) rootView, cartFl, cartNumTv,
          binding_categoryView, lessonFl, lessonTypeTitleTv, typeLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
