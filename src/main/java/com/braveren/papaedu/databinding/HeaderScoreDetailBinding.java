/*
 * Binds the header_score_detail layout under a RelativeLayout root. A CardView, a LinearLayout, an
 * ImageView and three TextViews are each fetched once by ID in bind and kept in final fields.
 * inflate produces the view tree and relies on bind for the lookups, so both paths run the same
 * checks.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class HeaderScoreDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed CardView, and bind assigns it from whatever findViewById returns for
   * score_count_down_ll. The layout must therefore declare that ID on a CardView or a subclass, or
   * the assignment fails with ClassCastException.
   */
  @NonNull
  public final CardView scoreCountDownLl;

  @NonNull
  public final LinearLayout scoreDetailNameLl;

  @NonNull
  public final TextView scoreDetailNameTv;

  @NonNull
  public final ImageView scoreImageIv;

  @NonNull
  public final TextView scoreNameTv;

  @NonNull
  public final TextView scoreTimeTv;

  private HeaderScoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView scoreCountDownLl, @NonNull LinearLayout scoreDetailNameLl,
      @NonNull TextView scoreDetailNameTv, @NonNull ImageView scoreImageIv,
      @NonNull TextView scoreNameTv, @NonNull TextView scoreTimeTv) {
    this.root = rootView;
    this.scoreCountDownLl = scoreCountDownLl;
    this.scoreDetailNameLl = scoreDetailNameLl;
    this.scoreDetailNameTv = scoreDetailNameTv;
    this.scoreImageIv = scoreImageIv;
    this.scoreNameTv = scoreNameTv;
    this.scoreTimeTv = scoreTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the RelativeLayout root as the return value, while the parent
    // still supplies layout params; addView attaches it only when asked. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderScoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The six lookups run in field order. If score_count_down_ll is absent, none of the other
      // five are tried and the message names only that ID.
      CardView scoreCountDownLl = rootView.findViewById(R.id.score_count_down_ll);
      if (scoreCountDownLl == null) {
        id = R.id.score_count_down_ll;
        break missingId;
      }

      LinearLayout scoreDetailNameLl = rootView.findViewById(R.id.score_detail_name_ll);
      if (scoreDetailNameLl == null) {
        id = R.id.score_detail_name_ll;
        break missingId;
      }

      TextView scoreDetailNameTv = rootView.findViewById(R.id.score_detail_name_tv);
      if (scoreDetailNameTv == null) {
        id = R.id.score_detail_name_tv;
        break missingId;
      }

      ImageView scoreImageIv = rootView.findViewById(R.id.score_image_iv);
      if (scoreImageIv == null) {
        id = R.id.score_image_iv;
        break missingId;
      }

      TextView scoreNameTv = rootView.findViewById(R.id.score_name_tv);
      if (scoreNameTv == null) {
        id = R.id.score_name_tv;
        break missingId;
      }

      TextView scoreTimeTv = rootView.findViewById(R.id.score_time_tv);
      if (scoreTimeTv == null) {
        id = R.id.score_time_tv;
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if bind is handed a view of
      // another root type.
      return new HeaderScoreDetailBinding((RelativeLayout) rootView, scoreCountDownLl,
          scoreDetailNameLl, scoreDetailNameTv, scoreImageIv, scoreNameTv, scoreTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
