/*
 * Binds the views of the item_train_type layout to typed fields, so callers avoid repeated ID
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind resolves
 * each child by ID and builds the instance. bind can also wrap a view tree inflated elsewhere.
 * Every reference is final and set once, so the binding always points at the tree it was built
 * from and never looks anything up again.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemTrainTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final LinearLayout practiceLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RecyclerView tipRv;

  @NonNull
  public final TextView titleTv;

  private ItemTrainTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverIv,
      @NonNull LinearLayout practiceLayout, @NonNull TextView timeTv, @NonNull RecyclerView tipRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.practiceLayout = practiceLayout;
    this.timeTv = timeTv;
    this.tipRv = tipRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams generated from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still builds the root's LayoutParams from the
    // parent's layout attributes, but returns the inflated root rather than the parent, which bind
    // needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_train_type, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainTypeBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, throws with that view's resource name.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the view
    // that was not found. For example, if tip_rv is absent, cover_iv, practice_layout and time_tv
    // have already been found, id holds R.id.tip_rv, and the code below reports that name.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.practice_layout;
      LinearLayout practiceLayout = rootView.findViewById(id);
      if (practiceLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tip_rv;
      RecyclerView tipRv = rootView.findViewById(id);
      if (tipRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemTrainTypeBinding((LinearLayout) rootView, coverIv, practiceLayout, timeTv,
          tipRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
