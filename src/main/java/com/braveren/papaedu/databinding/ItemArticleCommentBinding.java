/*
 * Holds direct references to the views of one article comment item: avatar, name, time and
 * content, a praise group with its icon and count, and a reply group with a RecommendListView, a
 * reply count and a more-replies container. inflate creates the layout and hands the root to bind.
 * bind looks up all eleven children by ID in a fixed order and stops at the first that is missing,
 * throwing with that ID's name. Only a complete set reaches the private constructor. The root must
 * be a RelativeLayout, because bind casts it to that type.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RecommendListView;
import com.braveren.papaedu.view.RoundImageView;

/**
 * A view binding class for the layout {@code item_article_comment.xml}.
 *
 */
public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view {@code R.id.item_comment_content_tv}.
   */
  @NonNull
  public final TextView itemCommentContentTv;

  /**
   * The view {@code R.id.item_comment_header_iv}.
   */
  @NonNull
  public final RoundImageView itemCommentHeaderIv;

  /**
   * The view {@code R.id.item_comment_name_tv}.
   */
  @NonNull
  public final TextView itemCommentNameTv;

  /**
   * The view {@code R.id.item_comment_praise_iv}.
   */
  @NonNull
  public final ImageView itemCommentPraiseIv;

  /**
   * The view {@code R.id.item_comment_praise_ll}.
   */
  @NonNull
  public final LinearLayout itemCommentPraiseLl;

  /**
   * The view {@code R.id.item_comment_praise_num_tv}.
   */
  @NonNull
  public final TextView itemCommentPraiseNumTv;

  /**
   * The view {@code R.id.item_comment_replay_ll}.
   */
  @NonNull
  public final LinearLayout itemCommentReplayLl;

  /**
   * The view {@code R.id.item_comment_replay_lv}.
   */
  @NonNull
  public final RecommendListView itemCommentReplayLv;

  /**
   * The view {@code R.id.item_comment_reply_num_tv}.
   */
  @NonNull
  public final TextView itemCommentReplyNumTv;

  /**
   * The view {@code R.id.item_comment_time_tv}.
   */
  @NonNull
  public final TextView itemCommentTimeTv;

  /**
   * The view {@code R.id.more_reply_ll}.
   */
  @NonNull
  public final LinearLayout moreReplyLl;

  /**
   * Private, so bind is the only entry point. Each argument is stored as given, and bind
   * guarantees that none is null.
   */
  private ItemArticleCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCommentContentTv, @NonNull RoundImageView itemCommentHeaderIv,
      @NonNull TextView itemCommentNameTv, @NonNull ImageView itemCommentPraiseIv,
      @NonNull LinearLayout itemCommentPraiseLl, @NonNull TextView itemCommentPraiseNumTv,
      @NonNull LinearLayout itemCommentReplayLl, @NonNull RecommendListView itemCommentReplayLv,
      @NonNull TextView itemCommentReplyNumTv, @NonNull TextView itemCommentTimeTv,
      @NonNull LinearLayout moreReplyLl) {
    this.rootView = rootView;
    this.itemCommentContentTv = itemCommentContentTv;
    this.itemCommentHeaderIv = itemCommentHeaderIv;
    this.itemCommentNameTv = itemCommentNameTv;
    this.itemCommentPraiseIv = itemCommentPraiseIv;
    this.itemCommentPraiseLl = itemCommentPraiseLl;
    this.itemCommentPraiseNumTv = itemCommentPraiseNumTv;
    this.itemCommentReplayLl = itemCommentReplayLl;
    this.itemCommentReplayLv = itemCommentReplayLv;
    this.itemCommentReplyNumTv = itemCommentReplyNumTv;
    this.itemCommentTimeTv = itemCommentTimeTv;
    this.moreReplyLl = moreReplyLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind; every field is that view or one of its descendants, because
    // findViewById searches the view it is called on and its subtree.
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. Attaching happens in the branch below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and can name the failed
    // lookup.
    int id;
    // Lookups follow the order of the fields, and each break skips all later ones. If
    // item_comment_praise_ll is absent, for example, the five views before it are found, the six
    // after it are never searched, and the message names item_comment_praise_ll.
    missingId: {
      id = R.id.item_comment_content_tv;
      TextView itemCommentContentTv = rootView.findViewById(id);
      if (itemCommentContentTv == null) {
        break missingId;
      }

      id = R.id.item_comment_header_iv;
      // findViewById is generic, so if a view with this ID exists but is not a RoundImageView, the
      // assignment throws ClassCastException instead of breaking out.
      RoundImageView itemCommentHeaderIv = rootView.findViewById(id);
      if (itemCommentHeaderIv == null) {
        break missingId;
      }

      id = R.id.item_comment_name_tv;
      TextView itemCommentNameTv = rootView.findViewById(id);
      if (itemCommentNameTv == null) {
        break missingId;
      }

      id = R.id.item_comment_praise_iv;
      ImageView itemCommentPraiseIv = rootView.findViewById(id);
      if (itemCommentPraiseIv == null) {
        break missingId;
      }

      id = R.id.item_comment_praise_ll;
      LinearLayout itemCommentPraiseLl = rootView.findViewById(id);
      if (itemCommentPraiseLl == null) {
        break missingId;
      }

      id = R.id.item_comment_praise_num_tv;
      TextView itemCommentPraiseNumTv = rootView.findViewById(id);
      if (itemCommentPraiseNumTv == null) {
        break missingId;
      }

      id = R.id.item_comment_replay_ll;
      LinearLayout itemCommentReplayLl = rootView.findViewById(id);
      if (itemCommentReplayLl == null) {
        break missingId;
      }

      id = R.id.item_comment_replay_lv;
      // The same implicit cast applies here: a non-RecommendListView view with this ID raises
      // ClassCastException, not the missing-view error.
      RecommendListView itemCommentReplayLv = rootView.findViewById(id);
      if (itemCommentReplayLv == null) {
        break missingId;
      }

      id = R.id.item_comment_reply_num_tv;
      TextView itemCommentReplyNumTv = rootView.findViewById(id);
      if (itemCommentReplyNumTv == null) {
        break missingId;
      }

      id = R.id.item_comment_time_tv;
      TextView itemCommentTimeTv = rootView.findViewById(id);
      if (itemCommentTimeTv == null) {
        break missingId;
      }

      id = R.id.more_reply_ll;
      LinearLayout moreReplyLl = rootView.findViewById(id);
      if (moreReplyLl == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. A root that is not a
      // RelativeLayout fails this cast.
      return new ItemArticleCommentBinding((RelativeLayout) rootView, itemCommentContentTv,
          itemCommentHeaderIv, itemCommentNameTv, itemCommentPraiseIv, itemCommentPraiseLl,
          itemCommentPraiseNumTv, itemCommentReplayLl, itemCommentReplayLv, itemCommentReplyNumTv,
          itemCommentTimeTv, moreReplyLl);
    }
    // getResourceName maps the stored numeric ID to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
