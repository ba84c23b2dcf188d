/*
 * Binds the item_comment_list layout: a RelativeLayout root with five TextViews, a RoundImageView
 * and a RatingBar. bind resolves the seven IDs one after another and builds the binding through
 * the private constructor; the inflate overloads create the tree from the layout and delegate to
 * bind. Every public field is final and non-null once an instance exists.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class ItemCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContentTv;

  @NonNull
  public final RoundImageView commentIconIv;

  @NonNull
  public final TextView commentLearnNumTv;

  @NonNull
  public final TextView commentNameTv;

  /**
   * 回复
   */
  @NonNull
  public final TextView commentReplyTv;

  /**
   * 评价时间
   */
  @NonNull
  public final TextView commentTimeTv;

  /**
   * Uses the item_teacher_rb ID inside the comment layout; bind requires a RatingBar or subclass
   * there.
   */
  @NonNull
  public final RatingBar itemTeacherRb;

  /**
   * Each parameter is stored without checks; bind is the only caller and passes only non-null
   * views.
   */
  private ItemCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContentTv, @NonNull RoundImageView commentIconIv,
      @NonNull TextView commentLearnNumTv, @NonNull TextView commentNameTv,
      @NonNull TextView commentReplyTv, @NonNull TextView commentTimeTv,
      @NonNull RatingBar itemTeacherRb) {
    this.rootView = rootView;
    this.commentContentTv = commentContentTv;
    this.commentIconIv = commentIconIv;
    this.commentLearnNumTv = commentLearnNumTv;
    this.commentNameTv = commentNameTv;
    this.commentReplyTv = commentReplyTv;
    this.commentTimeTv = commentTimeTv;
    this.itemTeacherRb = itemTeacherRb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is not attached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching through addView afterwards keeps root pointing
    // at the layout's own root view for bind.
    View root = inflater.inflate(R.layout.item_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: with comment_reply_tv missing, four lookups succeed, the fifth returns null, id
    // stays R.id.comment_reply_tv and the exception names it.
    missingId: {
      id = R.id.comment_content_tv;
      TextView commentContentTv = rootView.findViewById(id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.comment_icon_iv;
      // RoundImageView comes from com.braveren.papaedu.view; the view under comment_icon_iv must be
      // that class or a subclass.
      RoundImageView commentIconIv = rootView.findViewById(id);
      if (commentIconIv == null) {
        break missingId;
      }

      id = R.id.comment_learn_num_tv;
      TextView commentLearnNumTv = rootView.findViewById(id);
      if (commentLearnNumTv == null) {
        break missingId;
      }

      id = R.id.comment_name_tv;
      TextView commentNameTv = rootView.findViewById(id);
      if (commentNameTv == null) {
        break missingId;
      }

      id = R.id.comment_reply_tv;
      TextView commentReplyTv = rootView.findViewById(id);
      if (commentReplyTv == null) {
        break missingId;
      }

      id = R.id.comment_time_tv;
      TextView commentTimeTv = rootView.findViewById(id);
      if (commentTimeTv == null) {
        break missingId;
      }

      id = R.id.item_teacher_rb;
      // This is the last lookup; reaching it means all six earlier views exist.
      RatingBar itemTeacherRb = rootView.findViewById(id);
      if (itemTeacherRb == null) {
        break missingId;
      }

      return new ItemCommentListBinding((RelativeLayout) rootView, commentContentTv, commentIconIv,
          commentLearnNumTv, commentNameTv, commentReplyTv, commentTimeTv, itemTeacherRb);
    }
    // Reached only by a break; the name comes from rootView's Resources, so the ID must be
    // resolvable there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
