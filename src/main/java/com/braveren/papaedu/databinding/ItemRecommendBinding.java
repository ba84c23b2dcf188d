/*
 * Binds the item_recommend layout, a LinearLayout root holding an icon and a name text view. bind
 * looks up the icon, takes the root itself as itemRecommendLl, then looks up the name view; the
 * private constructor runs only when both lookups succeed. Both inflate overloads end in bind, so
 * every route to an instance goes through the same checks.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemRecommendIconIv;

  /**
   * Refers to the root, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemRecommendLl;

  @NonNull
  public final TextView itemRecommendNameIv;

  private ItemRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemRecommendIconIv,
      @NonNull LinearLayout itemRecommendLl, @NonNull TextView itemRecommendNameIv) {
    this.rootView = rootView;
    this.itemRecommendIconIv = itemRecommendIconIv;
    this.itemRecommendLl = itemRecommendLl;
    this.itemRecommendNameIv = itemRecommendNameIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; with attachToParent true the root is added to the
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Look up each required view in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.item_recommend_icon_iv;
      ImageView itemRecommendIconIv = rootView.findViewById(id);
      if (itemRecommendIconIv == null) {
        break missingId;
      }

      // No lookup and no null check: the root doubles as this field, so only the icon and name
      // views can be reported missing.
      LinearLayout itemRecommendLl = (LinearLayout) rootView;

      id = R.id.item_recommend_name_iv;
      TextView itemRecommendNameIv = rootView.findViewById(id);
      if (itemRecommendNameIv == null) {
        break missingId;
      }

      return new ItemRecommendBinding((LinearLayout) rootView, itemRecommendIconIv, itemRecommendLl,
          itemRecommendNameIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
