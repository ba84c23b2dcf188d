/*
 * Wraps the fragment_part2_answer layout, a FrameLayout root with one LinearLayout and four
 * TextViews, as final fields. Both inflate overloads delegate to bind. bind checks the five
 * children in a fixed order and builds the object only if all are found, so callers can use every
 * field without null checks.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentPart2AnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout answerChangeLl;

  @NonNull
  public final TextView answerContentTv;

  @NonNull
  public final TextView answerSummaryTv;

  @NonNull
  public final TextView answerTipTv;

  @NonNull
  public final TextView answerTitleTv;

  /**
   * Called only from bind, with views that have already passed their null checks.
   */
  private FragmentPart2AnswerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout answerChangeLl, @NonNull TextView answerContentTv,
      @NonNull TextView answerSummaryTv, @NonNull TextView answerTipTv,
      @NonNull TextView answerTitleTv) {
    this.rootView = rootView;
    this.answerChangeLl = answerChangeLl;
    this.answerContentTv = answerContentTv;
    this.answerSummaryTv = answerSummaryTv;
    this.answerTipTv = answerTipTv;
    this.answerTitleTv = answerTitleTv;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout for callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPart2AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPart2AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards lets the caller choose attachment while
    // the parent still decides the layout params.
    View root = inflater.inflate(R.layout.fragment_part2_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPart2AnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Checks run answer_change_ll, content, summary, tip, then title; for example, if only
    // answer_tip_tv is absent, the first three pass, id is set to R.id.answer_tip_tv, and that
    // name ends up in the exception message.
    missingId: {
      id = R.id.answer_change_ll;
      LinearLayout answerChangeLl = rootView.findViewById(id);
      if (answerChangeLl == null) {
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

      return new FragmentPart2AnswerBinding((FrameLayout) rootView, answerChangeLl, answerContentTv,
          answerSummaryTv, answerTipTv, answerTitleTv);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
