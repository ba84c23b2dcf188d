/*
 * Binds a title layout made of a LinearLayout root and one TextView. Both inflate overloads end in
 * bind, which fails at once if that TextView is absent, so an existing binding always holds it.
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

public final class Part2AnswerTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView part2TitleTextView;

  private Part2AnswerTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView part2TitleTv) {
    this.rootView = rootView;
    this.part2TitleTextView = part2TitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Part2AnswerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Part2AnswerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root for bind, while parent still supplies layout
    // params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.part2_answer_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Part2AnswerTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The only lookup, so every missing-view failure names this id.
      id = R.id.part2_title_tv;
      TextView part2TitleTv = rootView.findViewById(id);
      if (part2TitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new Part2AnswerTitleLayoutBinding((LinearLayout) rootView, part2TitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
