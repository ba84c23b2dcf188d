/*
 * Gives typed access to the single RecyclerView in the fragment_question_choose layout, rooted at
 * a FrameLayout. Both inflate overloads funnel into bind, which checks for question_rv and throws
 * a NullPointerException naming the ID when it is missing.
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

public final class FragmentQuestionChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView questionRv;

  private FragmentQuestionChooseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView questionRv) {
    this.rootView = rootView;
    this.questionRv = questionRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; when attachToParent is true the view is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_rv;
      RecyclerView questionRv = rootView.findViewById(id);
      if (questionRv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentQuestionChooseBinding((FrameLayout) rootView, questionRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
