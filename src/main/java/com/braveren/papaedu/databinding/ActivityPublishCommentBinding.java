/*
 * Binds the publish-comment layout and exposes its EditText (comment_et) and TextView
 * (publish_comment_tv). inflate creates the tree from R.layout.activity_publish_comment and passes
 * the root to bind. bind checks both IDs in order and either builds the binding or throws an
 * exception naming the first absent one.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityPublishCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final TextView publishCommentTv;

  private ActivityPublishCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentEt, @NonNull TextView publishCommentTv) {
    this.root = rootView;
    this.commentEt = commentEt;
    this.publishCommentTv = publishCommentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root, which bind casts to
    // LinearLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_publish_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // A missing view leaves this labeled block early. Example: if comment_et exists but
    // publish_comment_tv does not, the break at the second check skips the return, and id holds
    // R.id.publish_comment_tv.
    missingId: {
      id = R.id.comment_et;
      EditText commentEt = rootView.findViewById(id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.publish_comment_tv;
      TextView publishCommentTv = rootView.findViewById(id);
      if (publishCommentTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root cast throws ClassCastException
      // for any root that is not a LinearLayout.
      return new ActivityPublishCommentBinding((LinearLayout) rootView, commentEt,
          publishCommentTv);
    }
    // Runs only after a break, so id is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
