/*
 * Wraps the item_story_list layout: inflate builds its LinearLayout root and bind finds the one
 * TextView it needs. The result lets a caller set the item's text through itemStoryNameTv without
 * searching the tree again.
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

public final class ItemStoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStoryNameTv;

  private ItemStoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStoryNameTv) {
    this.rootView = rootView;
    this.itemStoryNameTv = itemStoryNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView only when asked, which
    // requires a parent in that case.
    View root = inflater.inflate(R.layout.item_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With a single required view, any failure here always names item_story_name_tv.
    missingId: {
      id = R.id.item_story_name_tv;
      TextView itemStoryNameTv = (TextView) rootView.findViewById(id);
      if (itemStoryNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemStoryListBinding((LinearLayout) rootView, itemStoryNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
