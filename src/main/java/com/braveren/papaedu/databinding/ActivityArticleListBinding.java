/*
 * Binds the activity_article_list layout: a RecyclerView, a SmartRefreshLayout, and two included
 * sub-layouts that are bound through their own binding classes. inflate builds the tree and passes
 * its root to bind, which looks up each id in order, wraps the includes in NavBarLayoutBinding and
 * ClassFilterLayoutBinding, and builds the binding. A missing id stops binding with a
 * NullPointerException that names it.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView articleListRv;

  @NonNull
  public final SmartRefreshLayout articleListSw;

  /**
   * Filled from the id bar, not nav_bar, so the nav bar here is found under a different id than on
   * other screens.
   */
  @NonNull
  public final NavBarLayoutBinding bar;

  /**
   * Nested binding for the filter_view include; its controls are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final ClassFilterLayoutBinding filterView;

  private ActivityArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView articleListRv, @NonNull SmartRefreshLayout articleListSw,
      @NonNull NavBarLayoutBinding bar, @NonNull ClassFilterLayoutBinding filterView) {
    this.root = rootView;
    this.articleListRv = articleListRv;
    this.articleListSw = articleListSw;
    this.bar = bar;
    this.filterView = filterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching, which needs a non-null
    // parent, is done by addView below.
    View root = inflater.inflate(R.layout.activity_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in declaration order, and the first one that fails leaves its id in id and
    // breaks to the throw.
    missingId: {
      id = R.id.article_list_rv;
      RecyclerView articleListRv = rootView.findViewById(id);
      if (articleListRv == null) {
        break missingId;
      }

      id = R.id.article_list_sw;
      SmartRefreshLayout articleListSw = rootView.findViewById(id);
      if (articleListSw == null) {
        break missingId;
      }

      id = R.id.bar;
      // Found as a plain View; only the NavBarLayoutBinding built from it is kept.
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_bar = NavBarLayoutBinding.bind(bar);

      id = R.id.filter_view;
      // Found as a plain View; only the ClassFilterLayoutBinding built from it on the next lines
      // is kept.
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }
      ClassFilterLayoutBinding binding_filterView = ClassFilterLayoutBinding.bind(filterView);

      // The root must be a LinearLayout; a root of another type throws ClassCastException at this
      // cast.
      return new ActivityArticleListBinding((LinearLayout) rootView, articleListRv, articleListSw,
          binding_bar, binding_filterView);
    }
    // Example: if the list, refresh layout and bar are found but filter_view is not, id holds
    // R.id.filter_view and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
