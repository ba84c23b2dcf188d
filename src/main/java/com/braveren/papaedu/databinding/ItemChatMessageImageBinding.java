/*
 * Holds typed references to the item_chat_message_image layout: a LinearLayout root with a
 * RoundImageView and a TextView. Both inflate overloads build the tree and pass it to bind, the
 * only caller of the private constructor, so every instance has all fields set.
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
import com.braveren.papaedu.view.RoundImageView;

public final class ItemChatMessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView msgContentImageIv;

  @NonNull
  public final TextView msgUserNameTv;

  private ItemChatMessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView msgContentImageIv, @NonNull TextView msgUserNameTv) {
    this.rootView = rootView;
    this.msgContentImageIv = msgContentImageIv;
    this.msgUserNameTv = msgUserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ItemChatMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just tried, so the exception names
    // the first missing view and later ones go unchecked.
    missingId: {
      id = R.id.msg_content_image_iv;
      RoundImageView msgContentImageIv = rootView.findViewById(id);
      if (msgContentImageIv == null) {
        break missingId;
      }

      id = R.id.msg_user_name_tv;
      TextView msgUserNameTv = rootView.findViewById(id);
      if (msgUserNameTv == null) {
        break missingId;
      }

      return new ItemChatMessageImageBinding((LinearLayout) rootView, msgContentImageIv,
          msgUserNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
