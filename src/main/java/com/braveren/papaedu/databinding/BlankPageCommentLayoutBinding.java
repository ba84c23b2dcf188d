/*
 * Gives typed access to the three child views of blank_page_comment_layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each required id in turn and
 * builds the binding only after all three are found; otherwise it throws, naming the first id not
 * found. Callers read the public fields and place getRoot() into the view hierarchy.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class BlankPageCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView blankPageChooseTv;

  @NonNull
  public final ImageView blankPageIv;

  @NonNull
  public final TextView blankPageTv;

  private BlankPageCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blankPageChooseTv, @NonNull ImageView blankPageIv,
      @NonNull TextView blankPageTv) {
    this.rootLayout = rootView;
    this.blankPageChooseTv = blankPageChooseTv;
    this.blankPageIv = blankPageIv;
    this.blankPageTv = blankPageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BlankPageCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no container to shape its layout
    // params; the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankPageCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout params, and
    // attaching happens through addView below, which throws NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.blank_page_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankPageCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blank_page_choose_tv;
      TextView blankPageChooseTv = rootView.findViewById(id);
      if (blankPageChooseTv == null) {
        break missingId;
      }

      id = R.id.blank_page_iv;
      ImageView blankPageIv = rootView.findViewById(id);
      if (blankPageIv == null) {
        break missingId;
      }

      id = R.id.blank_page_tv;
      TextView blankPageTv = rootView.findViewById(id);
      if (blankPageTv == null) {
        break missingId;
      }

      return new BlankPageCommentLayoutBinding((LinearLayout) rootView, blankPageChooseTv,
          blankPageIv, blankPageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
