/*
 * Binds the fragment_chat_message layout: a LinearLayout root with a ChatLayout, three
 * marquee-related views and an included bottom section. The included section is exposed as its own
 * ChatBottomMessageBinding, not as a plain View. The inflate overloads build the tree and pass it
 * to bind. bind resolves the children in a fixed order and wraps the included view as soon as it
 * is found. The first missing id ends bind with an exception naming that id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.MarqueeTextView;
import com.braveren.papaedu.view.MarqueeView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public final class FragmentChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, so callers reach the included section's children through this object
   * rather than by calling findViewById themselves.
   */
  @NonNull
  public final ChatBottomMessageBinding bottomMessageView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LinearLayout marqueeLl;

  @NonNull
  public final MarqueeTextView marqueeTv;

  @NonNull
  public final MarqueeView marqueeView;

  private FragmentChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ChatBottomMessageBinding bottomMessageView, @NonNull ChatLayout chatLayout,
      @NonNull LinearLayout marqueeLl, @NonNull MarqueeTextView marqueeTv,
      @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.bottomMessageView = bottomMessageView;
    this.chatLayout = chatLayout;
    this.marqueeLl = marqueeLl;
    this.marqueeTv = marqueeTv;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is manual below, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bottom_message_view;
      View bottomMessageView = rootView.findViewById(id);
      if (bottomMessageView == null) {
        break missingId;
      }
      // The nested bind runs before chat_layout and the marquee views are searched. Any failure it
      // raises therefore surfaces first, ahead of this method's own missing-view check for the
      // later ids.
      ChatBottomMessageBinding bindingBottomMessageView = ChatBottomMessageBinding.bind(bottomMessageView);

      id = R.id.chat_layout;
      ChatLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.marquee_ll;
      LinearLayout marqueeLl = rootView.findViewById(id);
      if (marqueeLl == null) {
        break missingId;
      }

      id = R.id.marquee_tv;
      MarqueeTextView marqueeTv = rootView.findViewById(id);
      if (marqueeTv == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      // Reached only once the included binding and all four lookups succeed. The root must be the
      // LinearLayout root of fragment_chat_message for the cast to hold.
      return new FragmentChatMessageBinding((LinearLayout) rootView, bindingBottomMessageView,
          chatLayout, marqueeLl, marqueeTv, marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
