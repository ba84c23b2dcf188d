/*
 * Binds the fragment_comment layout, a FrameLayout root with a single RecyclerView, to a typed
 * field. Both inflate methods end in bind, which throws a NullPointerException naming
 * course_detail_comment_rv if that view is absent.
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

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView courseDetailCommentRv;

  private FragmentCommentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseDetailCommentRv) {
    this.rootView = rootView;
    this.courseDetailCommentRv = courseDetailCommentRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params; the root is added to it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_detail_comment_rv;
      RecyclerView courseDetailCommentRv = rootView.findViewById(id);
      if (courseDetailCommentRv == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. The root is then cast to FrameLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentCommentBinding((FrameLayout) rootView, courseDetailCommentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
