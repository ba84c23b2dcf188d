/*
 * Binds the item_speak_question layout, a LinearLayout root with six children including a nested
 * RelativeLayout, exposing each as a final field. Inflation funnels into bind, which locates every
 * child by id and only then calls the constructor.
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

public final class ItemSpeakQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandFlagTv;

  @NonNull
  public final ImageView itemPartContentPlayIv;

  /**
   * A RelativeLayout inside the LinearLayout root; findViewById in bind searches the whole
   * subtree, so this nesting does not change how the other views are found.
   */
  @NonNull
  public final RelativeLayout itemPartContentRl;

  @NonNull
  public final TextView itemPartContentTv;

  @NonNull
  public final TextView itemPartTitleTv;

  @NonNull
  public final ImageView questionPlayAnimIv;

  private ItemSpeakQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView expandFlagTv,
      @NonNull ImageView itemPartContentPlayIv, @NonNull RelativeLayout itemPartContentRl,
      @NonNull TextView itemPartContentTv, @NonNull TextView itemPartTitleTv,
      @NonNull ImageView questionPlayAnimIv) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ItemSpeakQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters matching parent;
    // addView then attaches it only when asked, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_speak_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups in fixed order; for example, if item_part_content_rl and question_play_anim_iv
    // are both missing, item_part_content_rl is reported since it comes third.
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

      // The cast fails with ClassCastException when the view given to bind is not a LinearLayout.
      return new ItemSpeakQuestionBinding((LinearLayout) rootView, expandFlagTv,
          itemPartContentPlayIv, itemPartContentRl, itemPartContentTv, itemPartTitleTv,
          questionPlayAnimIv);
    }
    // Only reached after break, where id is the first id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
