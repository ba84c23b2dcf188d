/*
 * Wraps the activity_search_result_list layout, whose LinearLayout root holds one required
 * ViewPager, and gives typed access to both. Callers either inflate the layout, which hands the
 * new tree to bind, or call bind on a tree they already have. bind fails fast with a
 * NullPointerException naming the missing id, so it never returns an object with a null field.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;

public final class ActivitySearchResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager searchResultVp;

  private ActivitySearchResultListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager searchResultVp) {
    this.rootView = rootView;
    this.searchResultVp = searchResultVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, so root stays the inflated view itself rather than the parent that an attaching
    // inflate would return; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      ViewPager searchResultVp = rootView.findViewById(R.id.search_result_vp);
      if (searchResultVp == null) {
        id = R.id.search_result_vp;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type fails here with
      // ClassCastException even though the lookup succeeded.
      return new ActivitySearchResultListBinding((LinearLayout) rootView, searchResultVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
