/*
 * Binds the item_sign_english_content layout, a LinearLayout holding a text view and a play-state
 * image. bind uses the root as contentLl, so only two ids are searched before the instance is
 * built, and a missing one raises an exception naming it.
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

public final class ItemSignEnglishContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView playStateIv;

  /**
   * Fields drop the sign_english prefix: contentLl, contentTv and playStateIv map to the
   * parameters of the same suffix.
   */
  private ItemSignEnglishContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout signEnglishContentLl, @NonNull TextView signEnglishContentTv,
      @NonNull ImageView signEnglishPlayStateIv) {
    this.rootView = rootView;
    this.contentLl = signEnglishContentLl;
    this.contentTv = signEnglishContentTv;
    this.playStateIv = signEnglishPlayStateIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignEnglishContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignEnglishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root itself; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_english_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignEnglishContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The cast inside the block runs before any lookup, so a root of another type throws
    // ClassCastException before any id is checked, and contentLl can never be the reported missing
    // view.
    missingId: {
      // The root layout itself serves as the content container.
      LinearLayout contentLl = (LinearLayout) rootView;

      // If sign_english_content_tv is absent, the break leaves id at that value and
      // sign_english_play_state_iv is never searched.
      id = R.id.sign_english_content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sign_english_play_state_iv;
      ImageView playStateIv = rootView.findViewById(id);
      if (playStateIv == null) {
        break missingId;
      }

      // The same root is passed twice, so getRoot and contentLl return one object and changes to
      // either affect both.
      return new ItemSignEnglishContentBinding((LinearLayout) rootView, contentLl, contentTv,
          playStateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
