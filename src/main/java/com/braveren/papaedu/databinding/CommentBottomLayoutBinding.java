/*
 * Binds comment_bottom_layout, a LinearLayout root with one TextView at to_comment_tv; inflate
 * builds the tree and hands it to bind, which either wraps the two views or throws a
 * NullPointerException naming the missing id.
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

public final class CommentBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView toCommentText;

  private CommentBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toCommentText) {
    this.root = rootView;
    this.toCommentText = toCommentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only supplies layout params; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.comment_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.to_comment_tv;
      TextView toCommentText = rootView.findViewById(id);
      if (toCommentText == null) {
        break missingId;
      }

      // If the root is of any type other than LinearLayout, the cast fails here with
      // ClassCastException.
      return new CommentBottomLayoutBinding((LinearLayout) rootView, toCommentText);
    }
    // Only the break reaches this line, so the message always names to_comment_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
