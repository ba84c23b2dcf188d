/*
 * Provides typed access to the fragment_related_lesson layout: a FrameLayout root around the
 * RecyclerView related_lesson_rv. Inflation and binding are split so a view created elsewhere can
 * still be bound, and bind is the single place where the required child is checked.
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

public final class FragmentRelatedLessonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView relatedLessonRv;

  private FragmentRelatedLessonBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView relatedLessonRv) {
    this.rootView = rootView;
    this.relatedLessonRv = relatedLessonRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; attaching is done below only on request,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_related_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedLessonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.related_lesson_rv;
      RecyclerView relatedLessonRv = rootView.findViewById(id);
      if (relatedLessonRv == null) {
        break missingId;
      }

      // Reached only when related_lesson_rv was found; the root cast assumes a FrameLayout top
      // element.
      return new FragmentRelatedLessonBinding((FrameLayout) rootView, relatedLessonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
