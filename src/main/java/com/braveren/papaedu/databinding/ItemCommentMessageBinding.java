/*
 * Binds the item_comment_message layout, a RelativeLayout root with five TextViews, four under
 * item_message_* IDs and one under tv. inflate builds the tree and bind checks each ID in turn, so
 * a returned binding always has all five views.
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

public final class ItemCommentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemMessageCommentTv;

  @NonNull
  public final TextView itemMessageContentTv;

  @NonNull
  public final TextView itemMessageNameTv;

  @NonNull
  public final TextView itemMessageTimeTv;

  @NonNull
  public final TextView tv;

  /**
   * Private so that a binding exists only after bind has found every view.
   */
  private ItemCommentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemMessageCommentTv, @NonNull TextView itemMessageContentTv,
      @NonNull TextView itemMessageNameTv, @NonNull TextView itemMessageTimeTv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.itemMessageCommentTv = itemMessageCommentTv;
    this.itemMessageContentTv = itemMessageContentTv;
    this.itemMessageNameTv = itemMessageNameTv;
    this.itemMessageTimeTv = itemMessageTimeTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root; the view is attached by
    // addView below only if attachToParent is true, and a null parent with true fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_comment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every view here is a TextView, so a lookup fails by type only if a non-TextView is
    // registered under one of these IDs, which throws ClassCastException rather than reaching the
    // error path.
    missingId: {
      id = R.id.item_message_comment_tv;
      TextView itemMessageCommentTv = rootView.findViewById(id);
      if (itemMessageCommentTv == null) {
        break missingId;
      }

      id = R.id.item_message_content_tv;
      TextView itemMessageContentTv = rootView.findViewById(id);
      if (itemMessageContentTv == null) {
        break missingId;
      }

      id = R.id.item_message_name_tv;
      TextView itemMessageNameTv = rootView.findViewById(id);
      if (itemMessageNameTv == null) {
        break missingId;
      }

      id = R.id.item_message_time_tv;
      TextView itemMessageTimeTv = rootView.findViewById(id);
      if (itemMessageTimeTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; getRoot returns this same object.
      return new ItemCommentMessageBinding((RelativeLayout) rootView, itemMessageCommentTv,
          itemMessageContentTv, itemMessageNameTv, itemMessageTimeTv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
