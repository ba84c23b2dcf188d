/*
 * Binds the item_find layout, a LinearLayout root with two text views for a title and hint, an
 * icon, a further text view and an inner LinearLayout. inflate creates the tree and calls bind.
 * bind looks up the five children by ID in order, then builds the binding from them. If any lookup
 * yields null, it stops at that ID and throws a NullPointerException naming it.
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

public final class ItemFindBinding implements ViewBinding {
  /**
   * The bound root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exerciseHintTv;

  @NonNull
  public final ImageView itemFindIconIv;

  /**
   * Found by its own ID lookup, unlike the private root field.
   */
  @NonNull
  public final LinearLayout itemFindLl;

  @NonNull
  public final TextView itemFindTitleTv;

  @NonNull
  public final TextView moreTv;

  /**
   * Private, so instances exist only through bind's checked path.
   */
  private ItemFindBinding(@NonNull LinearLayout rootView, @NonNull TextView exerciseHintTv,
      @NonNull ImageView itemFindIconIv, @NonNull LinearLayout itemFindLl,
      @NonNull TextView itemFindTitleTv, @NonNull TextView moreTv) {
    this.rootView = rootView;
    this.exerciseHintTv = exerciseHintTv;
    this.itemFindIconIv = itemFindIconIv;
    this.itemFindLl = itemFindLl;
    this.itemFindTitleTv = itemFindTitleTv;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers may bind an existing view, but its root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ItemFindBinding bind(@NonNull View rootView) {
    // When the block is left by break, id is the view that was not found.
    int id;
    // Any null lookup breaks here, so the constructor is never given a null view.
    missingId: {
      id = R.id.exercise_hint_tv;
      TextView exerciseHintTv = rootView.findViewById(id);
      if (exerciseHintTv == null) {
        break missingId;
      }

      id = R.id.item_find_icon_iv;
      ImageView itemFindIconIv = rootView.findViewById(id);
      if (itemFindIconIv == null) {
        break missingId;
      }

      id = R.id.item_find_ll;
      LinearLayout itemFindLl = rootView.findViewById(id);
      if (itemFindLl == null) {
        break missingId;
      }

      id = R.id.item_find_title_tv;
      TextView itemFindTitleTv = rootView.findViewById(id);
      if (itemFindTitleTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ItemFindBinding((LinearLayout) rootView, exerciseHintTv, itemFindIconIv,
          itemFindLl, itemFindTitleTv, moreTv);
    }
    // Example: a missing more_tv leaves id at R.id.more_tv, and the message ends in id/more_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
