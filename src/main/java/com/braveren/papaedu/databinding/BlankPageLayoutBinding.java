/*
 * Binds blank_page_layout, a LinearLayout root, to typed fields. The layout needs only three ids,
 * yet bind fills five view fields, because two of them receive views already found under other
 * names. inflate creates the tree without attaching it, optionally adds it to the parent, and
 * passes it to bind, which throws as soon as it meets a missing id.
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

public final class BlankPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView blankPageChooseTv;

  @NonNull
  public final ImageView blankPageIv;

  @NonNull
  public final TextView blankPageTv;

  /**
   * Bound from R.id.blank_page_tv, the same view as blankPageTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView blankTipTv;

  /**
   * Bound from R.id.blank_page_iv, the same view as blankPageIv; the field name differs from the
   * id.
   */
  @NonNull
  public final ImageView blankIv;

  private BlankPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blankPageChooseTv, @NonNull ImageView blankPageIv,
      @NonNull TextView blankPageTv, @NonNull TextView blankTipTv, @NonNull ImageView blankIv) {
    this.rootLayout = rootView;
    this.blankPageChooseTv = blankPageChooseTv;
    this.blankPageIv = blankPageIv;
    this.blankPageTv = blankPageTv;
    this.blankTipTv = blankTipTv;
    this.blankIv = blankIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BlankPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blank_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankPageLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when the block is left by break, the failure
    // message can name exactly the view that was absent.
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

      // The last two arguments reuse blankPageTv and blankPageIv, so a change made through either
      // field of a pair reaches the same widget; a missing blank_page_tv fails before this point,
      // so neither alias can end up null.
      return new BlankPageLayoutBinding((LinearLayout) rootView, blankPageChooseTv, blankPageIv,
          blankPageTv, blankPageTv, blankPageIv);
    }
    // Only reached after a break; getResourceName turns the numeric id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
