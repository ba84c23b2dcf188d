/*
 * Gives typed access to the pop_train_book_tip layout: a LinearLayout root with an ImageView and
 * two TextViews. bind looks up close_iv, message_tv and title_tv in that order and builds the
 * binding only when all three exist. Both inflate overloads end in bind.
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

public final class PopTrainBookTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Maps close_iv to closeImage, message_tv to messageText and title_tv to titleText, so the
   * fields do not follow the id names.
   */
  private PopTrainBookTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeImage = closeIv;
    this.messageText = messageTv;
    this.titleText = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTrainBookTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTrainBookTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the value bind receives; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_train_book_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTrainBookTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to LinearLayout, so
      // another root type throws ClassCastException.
      return new PopTrainBookTipBinding((LinearLayout) rootView, closeIv, messageTv, titleTv);
    }
    // id holds the first id that was not found, for example message_tv when close_iv exists but
    // message_tv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
