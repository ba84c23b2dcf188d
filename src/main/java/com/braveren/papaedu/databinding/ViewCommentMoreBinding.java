/*
 * Binds the view_comment_more resource, a FrameLayout root with one TextView found under
 * comment_more_tv. Both inflate overloads inflate the layout and pass the root to bind. bind
 * throws with that id's resource name when the text view is absent, and otherwise wraps the root
 * and the text view in an immutable binding.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ViewCommentMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView commentMoreText;

  /**
   * Private, so a binding exists only once bind has found the text view.
   */
  private ViewCommentMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView commentMoreTv) {
    this.rootLayout = rootView;
    this.commentMoreText = commentMoreTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from the parent and
    // keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.view_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentMoreBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block can name it.
    int id;
    // A failed lookup breaks past the return into the exception below.
    missingId: {
      id = R.id.comment_more_tv;
      TextView commentMoreTv = rootView.findViewById(id);
      if (commentMoreTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewCommentMoreBinding((FrameLayout) rootView, commentMoreTv);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
