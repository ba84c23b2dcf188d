/*
 * Binds the three child views of the item_fodder_list layout, whose root must be a CardView, so
 * callers reach them as fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id and either returns an instance with
 * every field filled or throws, so a returned object never holds a null view.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemFodderListBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ProgressBar progressPb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView titleTv;

  private ItemFodderListBinding(@NonNull CardView rootView, @NonNull ProgressBar itemFodderProgressPb,
      @NonNull TextView itemFodderProgressTv, @NonNull TextView itemFodderTitleTv) {
    this.root = rootView;
    this.progressPb = itemFodderProgressPb;
    this.progressTv = itemFodderProgressTv;
    this.titleTv = itemFodderTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemFodderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // so the container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFodderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params from the
    // parent, so the root keeps the sizes set in the layout; attaching, if asked for, happens in
    // the next step.
    View root = inflater.inflate(R.layout.item_fodder_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFodderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If both the progress text and the title are absent, id is left
    // at the progress text's id and only that view is named in the exception.
    missingId: {
      id = R.id.item_fodder_progress_pb;
      ProgressBar itemFodderProgressPb = rootView.findViewById(id);
      if (itemFodderProgressPb == null) {
        break missingId;
      }

      id = R.id.item_fodder_progress_tv;
      TextView itemFodderProgressTv = rootView.findViewById(id);
      if (itemFodderProgressTv == null) {
        break missingId;
      }

      id = R.id.item_fodder_title_tv;
      TextView itemFodderTitleTv = rootView.findViewById(id);
      if (itemFodderTitleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type throws ClassCastException
      // here, even when all three children were found.
      return new ItemFodderListBinding((CardView) rootView, itemFodderProgressPb,
          itemFodderProgressTv, itemFodderTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
