/*
 * Binds the item_train_result layout to its LinearLayout root, two TextViews and a nested
 * RecyclerView. inflate builds the tree and calls bind, which resolves content_tv, score_rv and
 * title_tv in that order and throws on the first missing one. The RecyclerView comes back exactly
 * as the layout created it, so whoever fills it supplies its adapter and layout manager.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemTrainResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Nothing in this class configures the list; it only holds the reference found by id.
   */
  @NonNull
  public final RecyclerView scoreRv;

  @NonNull
  public final TextView titleTv;

  private ItemTrainResultBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull RecyclerView scoreRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.scoreRv = scoreRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used: the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_train_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // findViewById searches the root and its descendants, so the views only need to be somewhere
    // under the root, not direct children. The first missing id, in the order content_tv,
    // score_rv, title_tv, is the one reported.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.score_rv;
      RecyclerView scoreRv = (RecyclerView) rootView.findViewById(id);
      if (scoreRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTrainResultBinding((LinearLayout) rootView, contentTv, scoreRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
