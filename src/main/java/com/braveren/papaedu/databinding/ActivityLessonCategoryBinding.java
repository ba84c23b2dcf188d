/*
 * Binds the lesson category screen: a LinearLayout root with a category RecyclerView and a close
 * ImageView. Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere.
 * bind checks category_rv, then close_iv, and throws naming the first one missing.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityLessonCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ImageView closeIv;

  private ActivityLessonCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRv, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent; any
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // Each step sets id before its lookup, so the break leaves id equal to the view that was not
    // found; a tree lacking close_iv reports close_iv after category_rv succeeded.
    missingId: {
      id = R.id.category_rv;
      RecyclerView categoryRv = rootView.findViewById(R.id.category_rv);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ActivityLessonCategoryBinding((LinearLayout) rootView, categoryRv, closeIv);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
