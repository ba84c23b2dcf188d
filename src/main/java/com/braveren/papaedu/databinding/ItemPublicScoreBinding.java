/*
 * Binds a RelativeLayout inflated from item_public_score to three children: two TextViews and the
 * app's RoundImageView. Each inflate overload hands the new view to bind, which checks the three
 * ids in order before it calls the private constructor. If a lookup fails, bind throws a
 * NullPointerException that names the id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class ItemPublicScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemEnrollTv;

  /**
   * Typed as RoundImageView. A view of another type under item_score_cover_iv makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundImageView itemScoreCoverIv;

  @NonNull
  public final TextView itemScoreTimeTv;

  /**
   * bind is the only caller, and it passes only views it has already found.
   */
  private ItemPublicScoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemEnrollTv,
      @NonNull RoundImageView itemScoreCoverIv, @NonNull TextView itemScoreTimeTv) {
    this.rootView = rootView;
    this.itemEnrollTv = itemEnrollTv;
    this.itemScoreCoverIv = itemScoreCoverIv;
    this.itemScoreTimeTv = itemScoreTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root rather than the parent; the parent only supplies
    // the LayoutParams type.
    View root = inflater.inflate(R.layout.item_public_score, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicScoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    // A failed lookup exits the block with id set to that view's id; completing the block means
    // all three exist.
    missingId: {
      id = R.id.item_enroll_tv;
      TextView itemEnrollTv = rootView.findViewById(id);
      if (itemEnrollTv == null) {
        break missingId;
      }

      // Example: if item_enroll_tv is found but this lookup returns null, the exception names
      // item_score_cover_iv, and item_score_time_tv is never checked.
      id = R.id.item_score_cover_iv;
      RoundImageView itemScoreCoverIv = rootView.findViewById(id);
      if (itemScoreCoverIv == null) {
        break missingId;
      }

      id = R.id.item_score_time_tv;
      TextView itemScoreTimeTv = rootView.findViewById(id);
      if (itemScoreTimeTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemPublicScoreBinding((RelativeLayout) rootView, itemEnrollTv, itemScoreCoverIv,
          itemScoreTimeTv);
    }
    // This gives the readable resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
