/*
 * Holds a direct reference to the single reply text view of a comment-reply item, under a
 * RelativeLayout root. inflate creates the layout and passes its root to bind. bind looks up that
 * view by ID and either wraps it or throws a NullPointerException naming the ID.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * A view binding class for the layout {@code item_article_comment_reply.xml}.
 *
 */
public final class ItemArticleCommentReplyBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view {@code R.id.item_comment_reply_tv}.
   */
  @NonNull
  public final TextView itemCommentReplyTv;

  /**
   * Only bind calls this, after confirming that the reply text view exists.
   */
  private ItemArticleCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCommentReplyTv) {
    this.rootView = rootView;
    this.itemCommentReplyTv = itemCommentReplyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does it below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // A missing item_comment_reply_tv is the only case that breaks out to the exception.
    missingId: {
      id = R.id.item_comment_reply_tv;
      TextView itemCommentReplyTv = rootView.findViewById(id);
      if (itemCommentReplyTv == null) {
        break missingId;
      }

      return new ItemArticleCommentReplyBinding((RelativeLayout) rootView, itemCommentReplyTv);
    }
    // The message names item_comment_reply_tv by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
