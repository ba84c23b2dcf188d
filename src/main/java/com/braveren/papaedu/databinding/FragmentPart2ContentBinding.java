/*
 * Wraps the fragment_part2_content layout, a FrameLayout root holding one RecyclerView. Both
 * inflate overloads lead to bind, which returns an instance only after part2_answer_rv is found.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentPart2ContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView part2AnswerRv;

  private FragmentPart2ContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView part2AnswerRv) {
    this.rootView = rootView;
    this.part2AnswerRv = part2AnswerRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPart2ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPart2ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a non-null parent affects only layout params until addView
    // below, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_part2_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPart2ContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The only lookup, so any exit from this block reports part2_answer_rv.
    missingId: {
      id = R.id.part2_answer_rv;
      RecyclerView part2AnswerRv = rootView.findViewById(id);
      if (part2AnswerRv == null) {
        break missingId;
      }

      // The cast makes a FrameLayout root a requirement.
      return new FragmentPart2ContentBinding((FrameLayout) rootView, part2AnswerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
