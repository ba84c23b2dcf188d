/*
 * Inflates activity_edit_comment, a LinearLayout-rooted view tree, and exposes its text input,
 * rating bar and two text views as final fields. inflate hands the new root to bind, which looks
 * up each view by id and builds the binding only if all of them are present. Otherwise it throws,
 * naming the first missing id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityEditCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentContentEt;

  @NonNull
  public final RatingBar itemCommentRb;

  @NonNull
  public final TextView submitCommentTv;

  @NonNull
  public final TextView wordNumTv;

  private ActivityEditCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentContentEt, @NonNull RatingBar itemCommentRb,
      @NonNull TextView submitCommentTv, @NonNull TextView wordNumTv) {
    this.rootView = rootView;
    this.commentContentEt = commentContentEt;
    this.itemCommentRb = itemCommentRb;
    this.submitCommentTv = submitCommentTv;
    this.wordNumTv = wordNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the inflater itself never attaches
      // the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order starting with comment_content_et, so when several views are
    // absent only the first of them is reported.
    missingId: {
      id = R.id.comment_content_et;
      EditText commentContentEt = rootView.findViewById(id);
      if (commentContentEt == null) {
        break missingId;
      }

      id = R.id.item_comment_rb;
      RatingBar itemCommentRb = rootView.findViewById(id);
      if (itemCommentRb == null) {
        break missingId;
      }

      id = R.id.submit_comment_tv;
      TextView submitCommentTv = rootView.findViewById(id);
      if (submitCommentTv == null) {
        break missingId;
      }

      id = R.id.word_num_tv;
      TextView wordNumTv = rootView.findViewById(id);
      if (wordNumTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityEditCommentBinding((LinearLayout) rootView, commentContentEt, itemCommentRb,
          submitCommentTv, wordNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved resource name, so the message shows
    // the id's entry name rather than an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
