/*
 * Binds the item_speak_progress layout: a RelativeLayout root holding eight views, among them a
 * CompletedView, a plain View named itemPartUpdateFlag and a FrameLayout named updateLayout.
 * Either inflate overload creates the tree and passes it to bind, which finds each child by id in
 * a fixed order and fails on the first absent one, so a binding is only constructed once all eight
 * are found.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;

public final class ItemSpeakProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPartBeforeTv;

  @NonNull
  public final TextView itemPartNameTv;

  /**
   * Of the app's CompletedView class; a view of any other class carrying item_part_progress_pb
   * makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CompletedView itemPartProgressPb;

  @NonNull
  public final TextView itemPartProgressTv;

  /**
   * Plain View type, so any widget with item_part_update_flag satisfies the lookup.
   */
  @NonNull
  public final View itemPartUpdateFlag;

  @NonNull
  public final TextView itemPartUpdateTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final FrameLayout updateLayout;

  private ItemSpeakProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPartBeforeTv, @NonNull TextView itemPartNameTv,
      @NonNull CompletedView itemPartProgressPb, @NonNull TextView itemPartProgressTv,
      @NonNull View itemPartUpdateFlag, @NonNull TextView itemPartUpdateTv,
      @NonNull ImageView nextIv, @NonNull FrameLayout updateLayout) {
    this.rootView = rootView;
    this.itemPartBeforeTv = itemPartBeforeTv;
    this.itemPartNameTv = itemPartNameTv;
    this.itemPartProgressPb = itemPartProgressPb;
    this.itemPartProgressTv = itemPartProgressTv;
    this.itemPartUpdateFlag = itemPartUpdateFlag;
    this.itemPartUpdateTv = itemPartUpdateTv;
    this.nextIv = nextIv;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and its layout
    // parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters; the addView below is what attaches,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_speak_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With eight lookups, the reported id is the earliest missing one in this order: if next_iv
    // and update_layout are both absent, next_iv is named because it is checked seventh and
    // update_layout eighth.
    missingId: {
      id = R.id.item_part_before_tv;
      TextView itemPartBeforeTv = rootView.findViewById(id);
      if (itemPartBeforeTv == null) {
        break missingId;
      }

      id = R.id.item_part_name_tv;
      TextView itemPartNameTv = rootView.findViewById(id);
      if (itemPartNameTv == null) {
        break missingId;
      }

      id = R.id.item_part_progress_pb;
      CompletedView itemPartProgressPb = rootView.findViewById(id);
      if (itemPartProgressPb == null) {
        break missingId;
      }

      id = R.id.item_part_progress_tv;
      TextView itemPartProgressTv = rootView.findViewById(id);
      if (itemPartProgressTv == null) {
        break missingId;
      }

      id = R.id.item_part_update_flag;
      View itemPartUpdateFlag = rootView.findViewById(id);
      if (itemPartUpdateFlag == null) {
        break missingId;
      }

      id = R.id.item_part_update_tv;
      TextView itemPartUpdateTv = rootView.findViewById(id);
      if (itemPartUpdateTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.update_layout;
      FrameLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      return new ItemSpeakProgressBinding((RelativeLayout) rootView, itemPartBeforeTv,
          itemPartNameTv, itemPartProgressPb, itemPartProgressTv, itemPartUpdateFlag,
          itemPartUpdateTv, nextIv, updateLayout);
    }
    // Only reachable through break; getResourceName makes the failing id readable in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
