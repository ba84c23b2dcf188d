/*
 * Holds a direct reference to the single category-name text view of an article category item,
 * under a LinearLayout root. inflate creates the layout and passes its root to bind. bind looks up
 * that one view and either wraps it or throws, naming its ID.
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

import com.braveren.papaedu.R;

/**
 * A view binding class for the layout {@code item_article_category.xml}.
 *
 */
public final class ItemArticleCategoryBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view {@code R.id.category_name_tv}.
   */
  @NonNull
  public final TextView categoryNameTv;

  /**
   * Only bind constructs this, after the one lookup has succeeded.
   */
  private ItemArticleCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTv) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_article_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through a break is a missing category_name_tv.
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = rootView.findViewById(id);
      if (categoryNameTv == null) {
        break missingId;
      }

      return new ItemArticleCategoryBinding((LinearLayout) rootView, categoryNameTv);
    }
    // The message carries the resource name of category_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
