/*
 * Holds typed references to the views of the part-2 answer row, whose root is a LinearLayout
 * holding a FrameLayout, three TextViews and an ImageView. The inflate overloads create the layout
 * and delegate to bind. bind looks up the five children by id, stops at the first one that is
 * absent, and otherwise builds the binding. The fields are final and set once, so a binding never
 * switches to another tree.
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

public final class ItemPart2AnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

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

  private ItemPart2AnswerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemPart2AnswerContentFl, @NonNull TextView itemPart2AnswerContentTv,
      @NonNull TextView itemPart2AnswerScoreTv, @NonNull TextView itemPart2AnswerTitleTv,
      @NonNull ImageView nextIv) {
    this.root = rootView;
    this.itemPart2AnswerContentFl = itemPart2AnswerContentFl;
    this.itemPart2AnswerContentTv = itemPart2AnswerContentTv;
    this.itemPart2AnswerScoreTv = itemPart2AnswerScoreTv;
    this.itemPart2AnswerTitleTv = itemPart2AnswerTitleTv;
    this.nextIv = nextIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPart2AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container layout params until some
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPart2AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, then adds the root by hand
    // when asked. Attaching this way means a null parent together with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_part2_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPart2AnswerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // reassigned before every lookup, it always names the view that was missing.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when every
      // child was found.
      return new ItemPart2AnswerBinding((LinearLayout) rootView, itemPart2AnswerContentFl,
          itemPart2AnswerContentTv, itemPart2AnswerScoreTv, itemPart2AnswerTitleTv, nextIv);
    }
    // Only a break reaches this point; the resource name of the missing id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
