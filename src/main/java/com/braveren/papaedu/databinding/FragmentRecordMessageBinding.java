/*
 * Binds the fragment_record_message layout, whose LinearLayout root holds a RecyclerView and a
 * DrawableTextView. Instances come only from bind, reached directly or through the inflate
 * overloads, and each one holds non-null references to both children.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.DrawableTextView;

public final class FragmentRecordMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final DrawableTextView moreMessageTv;

  private FragmentRecordMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageRv, @NonNull DrawableTextView moreMessageTv) {
    this.rootView = rootView;
    this.messageRv = messageRv;
    this.moreMessageTv = moreMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater generate matching layout
    // parameters while leaving attachment to the explicit addView call.
    View root = inflater.inflate(R.layout.fragment_record_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first missing view, so when both are absent
    // the message names message_rv, not more_message_tv.
    missingId: {
      id = R.id.message_rv;
      RecyclerView messageRv = rootView.findViewById(id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.more_message_tv;
      DrawableTextView moreMessageTv = rootView.findViewById(id);
      if (moreMessageTv == null) {
        break missingId;
      }

      // The cast to LinearLayout must match the layout's top element, or a ClassCastException is
      // thrown.
      return new FragmentRecordMessageBinding((LinearLayout) rootView, messageRv, moreMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
