/*
 * Binds the chat_bottom_message layout: inflate produces the view tree and delegates to bind,
 * which resolves five child views by id in a fixed order and wraps them together with the root.
 * Lookups stop at the first missing view and the exception names that id, so each failure reports
 * exactly one missing view. textMessageLayout is not a child lookup but the root LinearLayout
 * itself, so it and getRoot() are the same object.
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

public final class ChatBottomMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View chatBottomLine;

  @NonNull
  public final RelativeLayout chatEditLayout;

  @NonNull
  public final TextView editTextMessage;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView imgButton;

  @NonNull
  public final LinearLayout textMessageLayout;

  private ChatBottomMessageBinding(@NonNull LinearLayout rootView, @NonNull View chatBottomLine,
      @NonNull RelativeLayout chatEditLayout, @NonNull TextView editTextMessage,
      @NonNull ImageView emojiButton, @NonNull ImageView imgButton,
      @NonNull LinearLayout textMessageLayout) {
    this.root = rootView;
    this.chatBottomLine = chatBottomLine;
    this.chatEditLayout = chatEditLayout;
    this.editTextMessage = editTextMessage;
    this.emojiButton = emojiButton;
    this.imgButton = imgButton;
    this.textMessageLayout = textMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatBottomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params only; attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_bottom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.chat_bottom_line;
      // Held as plain View, so any widget class under chat_bottom_line is accepted; the later
      // lookups assign to a specific widget type and throw ClassCastException if the view found is
      // of another type.
      View chatBottomLine = rootView.findViewById(id);
      if (chatBottomLine == null) {
        break missingId;
      }

      id = R.id.chat_edit_rl;
      RelativeLayout chatEditLayout = rootView.findViewById(id);
      if (chatEditLayout == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      TextView editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = rootView.findViewById(id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.img_button;
      ImageView imgButton = rootView.findViewById(id);
      if (imgButton == null) {
        break missingId;
      }

      // Taken from rootView rather than found by id, so it can never be reported missing; the cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout textMessageLayout = (LinearLayout) rootView;

      return new ChatBottomMessageBinding((LinearLayout) rootView, chatBottomLine, chatEditLayout,
          editTextMessage, emojiButton, imgButton, textMessageLayout);
    }
    // After a break, id is the first view not found, e.g. emoji_button when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
