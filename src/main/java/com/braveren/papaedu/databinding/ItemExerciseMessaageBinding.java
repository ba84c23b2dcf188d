/*
 * Binds the item_exercise_messaage layout: a ConstraintLayout root with four text views and one
 * image view, each exposed as a final field. inflate creates the layout and delegates to bind.
 * bind resolves the five children by ID in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemExerciseMessaageBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageContentTv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final ImageView messageUnreadFlag;

  @NonNull
  public final TextView showControlTv;

  /**
   * Private, so callers can obtain a binding only through inflate or bind.
   */
  private ItemExerciseMessaageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageContentTv, @NonNull TextView messageTimeTv,
      @NonNull TextView messageTitleTv, @NonNull ImageView messageUnreadFlag,
      @NonNull TextView showControlTv) {
    this.rootView = rootView;
    this.messageContentTv = messageContentTv;
    this.messageTimeTv = messageTimeTv;
    this.messageTitleTv = messageTitleTv;
    this.messageUnreadFlag = messageUnreadFlag;
    this.showControlTv = showControlTv;
  }

  /**
   * Returns the ConstraintLayout passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseMessaageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the root is returned unattached even if parent is given, and
   * parent only shapes its layout params.
   */
  @NonNull
  public static ItemExerciseMessaageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_messaage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a ConstraintLayout for the final cast to succeed. Its children are
   * found by ID at any depth below it.
   */
  @NonNull
  public static ItemExerciseMessaageBinding bind(@NonNull View rootView) {
    // When the block is left by break, id is the view that was not found.
    int id;
    // A failed lookup breaks out here, so the constructor runs only when all five views exist.
    missingId: {
      id = R.id.message_content_tv;
      TextView messageContentTv = rootView.findViewById(id);
      if (messageContentTv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = rootView.findViewById(id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.message_title_tv;
      TextView messageTitleTv = rootView.findViewById(id);
      if (messageTitleTv == null) {
        break missingId;
      }

      // The unread flag is an ImageView. A view with this ID of another type would fail with
      // ClassCastException at the assignment rather than be reported as missing.
      id = R.id.message_unread_flag;
      ImageView messageUnreadFlag = rootView.findViewById(id);
      if (messageUnreadFlag == null) {
        break missingId;
      }

      id = R.id.show_control_tv;
      TextView showControlTv = rootView.findViewById(id);
      if (showControlTv == null) {
        break missingId;
      }

      // All five references are non-null here.
      return new ItemExerciseMessaageBinding((ConstraintLayout) rootView, messageContentTv,
          messageTimeTv, messageTitleTv, messageUnreadFlag, showControlTv);
    }
    // For a missing show_control_tv, id still equals R.id.show_control_tv. The name produced ends
    // in id/show_control_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
