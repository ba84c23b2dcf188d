/*
 * Binds the comment screen's LinearLayout root and its two children, the comment_fl container and
 * the go_comment_tv text, through inflate and bind. bind returns a binding only if both views are
 * found; otherwise it throws NullPointerException naming the first missing id.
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

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commentFl;

  @NonNull
  public final TextView goCommentTv;

  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout commentFl,
      @NonNull TextView goCommentTv) {
    this.rootView = rootView;
    this.commentFl = commentFl;
    this.goCommentTv = goCommentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; when attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.comment_fl;
      FrameLayout commentFl = rootView.findViewById(id);
      if (commentFl == null) {
        break missingId;
      }

      id = R.id.go_comment_tv;
      TextView goCommentTv = rootView.findViewById(id);
      if (goCommentTv == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of another type that holds both ids
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityCommentBinding((LinearLayout) rootView, commentFl, goCommentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
