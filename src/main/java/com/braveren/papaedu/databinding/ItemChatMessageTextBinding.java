/*
 * Holds typed references to the item_chat_message_text layout: a LinearLayout root with TextViews
 * under msg_content_text_tv and msg_user_name_tv, the second ID also used by the image chat item.
 * Both inflate overloads build the tree and delegate to bind, which either fills the private
 * constructor or throws.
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

public final class ItemChatMessageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgContentTextTv;

  @NonNull
  public final TextView msgUserNameTv;

  private ItemChatMessageTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msgContentTextTv, @NonNull TextView msgUserNameTv) {
    this.rootView = rootView;
    this.msgContentTextTv = msgContentTextTv;
    this.msgUserNameTv = msgUserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_* attributes on the XML root are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_content_text_tv;
      TextView msgContentTextTv = rootView.findViewById(id);
      if (msgContentTextTv == null) {
        break missingId;
      }

      id = R.id.msg_user_name_tv;
      TextView msgUserNameTv = rootView.findViewById(id);
      if (msgUserNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding another view whose
      // children carry both IDs throws ClassCastException here.
      return new ItemChatMessageTextBinding((LinearLayout) rootView, msgContentTextTv,
          msgUserNameTv);
    }
    // If the first lookup fails, id names msg_content_text_tv and the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
