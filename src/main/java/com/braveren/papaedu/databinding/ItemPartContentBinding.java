/*
 * Binds the part-content row layout, a LinearLayout root with six children: three TextViews, two
 * ImageViews and a RelativeLayout. The inflate overloads create the tree and hand it to bind. bind
 * fetches each child by id in a fixed order and builds the binding only when all six are present.
 * Otherwise it throws with the name of the first absent one. All fields are final, so each binding
 * stays tied to the tree it was built from.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemPartContentBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView expandFlagTv;

  @NonNull
  public final ImageView itemPartContentPlayIv;

  @NonNull
  public final RelativeLayout itemPartContentRl;

  @NonNull
  public final TextView itemPartContentTv;

  @NonNull
  public final TextView itemPartTitleTv;

  @NonNull
  public final ImageView questionPlayAnimIv;

  private ItemPartContentBinding(@NonNull LinearLayout rootView, @NonNull TextView expandFlagTv,
      @NonNull ImageView itemPartContentPlayIv, @NonNull RelativeLayout itemPartContentRl,
      @NonNull TextView itemPartContentTv, @NonNull TextView itemPartTitleTv,
      @NonNull ImageView questionPlayAnimIv) {
    this.root = rootView;
    this.expandFlagTv = expandFlagTv;
    this.itemPartContentPlayIv = itemPartContentPlayIv;
    this.itemPartContentRl = itemPartContentRl;
    this.itemPartContentTv = itemPartContentTv;
    this.itemPartTitleTv = itemPartTitleTv;
    this.questionPlayAnimIv = questionPlayAnimIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPartContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent is given, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater size the root for that
    // parent. addView then attaches it only on request, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_part_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartContentBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each findViewById lets the error path report exactly which view stopped
    // the binding. For example, if expand_flag_tv and item_part_content_play_iv resolve but
    // item_part_content_rl does not, id still holds item_part_content_rl at the break.
    missingId: {
      id = R.id.expand_flag_tv;
      TextView expandFlagTv = rootView.findViewById(id);
      if (expandFlagTv == null) {
        break missingId;
      }

      id = R.id.item_part_content_play_iv;
      ImageView itemPartContentPlayIv = rootView.findViewById(id);
      if (itemPartContentPlayIv == null) {
        break missingId;
      }

      id = R.id.item_part_content_rl;
      RelativeLayout itemPartContentRl = rootView.findViewById(id);
      if (itemPartContentRl == null) {
        break missingId;
      }

      id = R.id.item_part_content_tv;
      TextView itemPartContentTv = rootView.findViewById(id);
      if (itemPartContentTv == null) {
        break missingId;
      }

      id = R.id.item_part_title_tv;
      TextView itemPartTitleTv = rootView.findViewById(id);
      if (itemPartTitleTv == null) {
        break missingId;
      }

      id = R.id.question_play_anim_iv;
      ImageView questionPlayAnimIv = rootView.findViewById(id);
      if (questionPlayAnimIv == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; another view type throws ClassCastException even after
      // all six children resolved.
      return new ItemPartContentBinding((LinearLayout) rootView, expandFlagTv,
          itemPartContentPlayIv, itemPartContentRl, itemPartContentTv, itemPartTitleTv,
          questionPlayAnimIv);
    }
    // Runs only after a break, resolving the id's resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
