/*
 * Wraps the item_train_book_schedule_content layout. Its FrameLayout root is exposed both through
 * getRoot and as contentContainer, and bind looks up only one child, content_tv. inflate creates
 * the tree and delegates to bind; the private constructor is reached only after that single lookup
 * succeeds.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemTrainBookScheduleContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, not a separate child, so it is never looked up and can never be
   * reported as missing.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView contentTv;

  private ItemTrainBookScheduleContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainBookScheduleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainBookScheduleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root, and a null
    // parent with true fails there.
    View root = inflater.inflate(R.layout.item_train_book_schedule_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainBookScheduleContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // If the root is not a FrameLayout, this cast throws ClassCastException before content_tv is
      // even searched for.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // The first two arguments are the same view, so rootView and contentContainer always refer
      // to one object.
      return new ItemTrainBookScheduleContentBinding((FrameLayout) rootView, contentContainer,
          contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
