/*
 * Gives typed access to the views of the fragment_choose_answer layout, whose root is a
 * NestedScrollView. The inflate methods inflate that layout and pass the result to bind. bind
 * searches the tree for twelve required ids in a fixed order and builds an instance only if all of
 * them are present. A missing id ends binding with a NullPointerException carrying that id's
 * resource name, so an instance never exists with an unset field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentChooseAnswerBinding implements ViewBinding {
  /**
   * bind casts the root it receives to NestedScrollView, so binding any other root type throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout answerChangeLl;

  @NonNull
  public final LinearLayout answerContentLl;

  @NonNull
  public final ImageView answerContentPlayIv;

  @NonNull
  public final TextView answerContentTv;

  @NonNull
  public final TextView answerSummaryTv;

  @NonNull
  public final TextView answerTipTv;

  @NonNull
  public final TextView answerTitleTv;

  @NonNull
  public final RelativeLayout itemPartContentRl;

  @NonNull
  public final TextView part2TitleTv;

  @NonNull
  public final TextView part3TitleTv;

  @NonNull
  public final TextView tipGoTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Reachable only from bind, which supplies views that have already been checked for null.
   */
  private FragmentChooseAnswerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout answerChangeLl, @NonNull LinearLayout answerContentLl,
      @NonNull ImageView answerContentPlayIv, @NonNull TextView answerContentTv,
      @NonNull TextView answerSummaryTv, @NonNull TextView answerTipTv,
      @NonNull TextView answerTitleTv, @NonNull RelativeLayout itemPartContentRl,
      @NonNull TextView part2TitleTv, @NonNull TextView part3TitleTv, @NonNull TextView tipGoTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.answerChangeLl = answerChangeLl;
    this.answerContentLl = answerContentLl;
    this.answerContentPlayIv = answerContentPlayIv;
    this.answerContentTv = answerContentTv;
    this.answerSummaryTv = answerSummaryTv;
    this.answerTipTv = answerTipTv;
    this.answerTitleTv = answerTitleTv;
    this.itemPartContentRl = itemPartContentRl;
    this.part2TitleTv = part2TitleTv;
    this.part3TitleTv = part3TitleTv;
    this.tipGoTv = tipGoTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; attachment is decided by the flag
    // on the next line.
    View root = inflater.inflate(R.layout.fragment_choose_answer, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAnswerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the code after the block knows which id failed.
    int id;
    // Each findViewById result is tested at once, and a null jumps past the return to the error
    // code. If tip_tv were the only missing id, eleven lookups would succeed before the twelfth
    // breaks out.
    missingId: {
      id = R.id.answer_change_ll;
      LinearLayout answerChangeLl = rootView.findViewById(id);
      if (answerChangeLl == null) {
        break missingId;
      }

      id = R.id.answer_content_ll;
      LinearLayout answerContentLl = rootView.findViewById(id);
      if (answerContentLl == null) {
        break missingId;
      }

      id = R.id.answer_content_play_iv;
      ImageView answerContentPlayIv = rootView.findViewById(id);
      if (answerContentPlayIv == null) {
        break missingId;
      }

      id = R.id.answer_content_tv;
      TextView answerContentTv = rootView.findViewById(id);
      if (answerContentTv == null) {
        break missingId;
      }

      id = R.id.answer_summary_tv;
      TextView answerSummaryTv = rootView.findViewById(id);
      if (answerSummaryTv == null) {
        break missingId;
      }

      id = R.id.answer_tip_tv;
      TextView answerTipTv = rootView.findViewById(id);
      if (answerTipTv == null) {
        break missingId;
      }

      id = R.id.answer_title_tv;
      TextView answerTitleTv = rootView.findViewById(id);
      if (answerTitleTv == null) {
        break missingId;
      }

      id = R.id.item_part_content_rl;
      RelativeLayout itemPartContentRl = rootView.findViewById(id);
      if (itemPartContentRl == null) {
        break missingId;
      }

      id = R.id.part2_title_tv;
      TextView part2TitleTv = rootView.findViewById(id);
      if (part2TitleTv == null) {
        break missingId;
      }

      id = R.id.part3_title_tv;
      TextView part3TitleTv = rootView.findViewById(id);
      if (part3TitleTv == null) {
        break missingId;
      }

      id = R.id.tip_go_tv;
      TextView tipGoTv = rootView.findViewById(id);
      if (tipGoTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the root is cast here, not earlier.
      return new FragmentChooseAnswerBinding((NestedScrollView) rootView, answerChangeLl,
          answerContentLl, answerContentPlayIv, answerContentTv, answerSummaryTv, answerTipTv,
          answerTitleTv, itemPartContentRl, part2TitleTv, part3TitleTv, tipGoTv, tipTv);
    }
    // The numeric id from the failed lookup becomes its full resource name, so the exception
    // message names the layout id, such as one ending in id/tip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
