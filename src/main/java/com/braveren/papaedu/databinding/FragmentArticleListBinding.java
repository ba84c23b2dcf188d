/*
 * Gives typed access to the fragment_article_list layout: a FrameLayout root holding a
 * RecyclerView and a SmartRefreshLayout. Inflating builds the tree and then runs bind, which
 * callers may also use on a tree they already hold. bind resolves the two children in order and
 * stops at the first one missing. It throws with that view's resource name instead of returning a
 * partly filled binding.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentArticleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView articleListRv;

  @NonNull
  public final SmartRefreshLayout articleListSw;

  private FragmentArticleListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView articleListRv, @NonNull SmartRefreshLayout articleListSw) {
    this.rootView = rootView;
    this.articleListRv = articleListRv;
    this.articleListSw = articleListSw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply; passing true for
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      // The cast means bind must receive the FrameLayout root of fragment_article_list itself.
      // findViewById searches that view and all its descendants, so the two children may sit at
      // any depth below it.
      return new FragmentArticleListBinding((FrameLayout) rootView, articleListRv, articleListSw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
