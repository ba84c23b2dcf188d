/*
 * Holds typed references to the views of the item_question_choose layout, so callers need no
 * repeated findViewById calls. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up the frame, the three text views and the image view under that root, and only
 * then calls the private constructor, so every public field is non-null once an instance exists. A
 * missing view ends bind with a NullPointerException naming that view's resource, and a root that
 * is not a LinearLayout ends it with a ClassCastException.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemQuestionChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemPart2AnswerContentFl;

  @NonNull
  public final TextView itemPart2AnswerContentTv;

  @NonNull
  public final TextView itemPart2AnswerScoreTv;

  @NonNull
  public final TextView itemPart2AnswerTitleTv;

  @NonNull
  public final ImageView nextIv;

  /**
   * Private so that bind is the only way in; each argument comes from a lookup that succeeded.
   */
  private ItemQuestionChooseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemPart2AnswerContentFl, @NonNull TextView itemPart2AnswerContentTv,
      @NonNull TextView itemPart2AnswerScoreTv, @NonNull TextView itemPart2AnswerTitleTv,
      @NonNull ImageView nextIv) {
    this.rootView = rootView;
    this.itemPart2AnswerContentFl = itemPart2AnswerContentFl;
    this.itemPart2AnswerContentTv = itemPart2AnswerContentTv;
    this.itemPart2AnswerScoreTv = itemPart2AnswerScoreTv;
    this.itemPart2AnswerTitleTv = itemPart2AnswerTitleTv;
    this.nextIv = nextIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent while leaving the add to the next step; if attachToParent is true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_question_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionChooseBinding bind(@NonNull View rootView) {
    // Look up each required view in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.item_part2_answer_content_fl;
      FrameLayout itemPart2AnswerContentFl = rootView.findViewById(id);
      if (itemPart2AnswerContentFl == null) {
        break missingId;
      }

      id = R.id.item_part2_answer_content_tv;
      TextView itemPart2AnswerContentTv = rootView.findViewById(id);
      if (itemPart2AnswerContentTv == null) {
        break missingId;
      }

      id = R.id.item_part2_answer_score_tv;
      TextView itemPart2AnswerScoreTv = rootView.findViewById(id);
      if (itemPart2AnswerScoreTv == null) {
        break missingId;
      }

      id = R.id.item_part2_answer_title_tv;
      TextView itemPart2AnswerTitleTv = rootView.findViewById(id);
      if (itemPart2AnswerTitleTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching getRoot's return type.
      return new ItemQuestionChooseBinding((LinearLayout) rootView, itemPart2AnswerContentFl,
          itemPart2AnswerContentTv, itemPart2AnswerScoreTv, itemPart2AnswerTitleTv, nextIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
