/*
 * Binds the header_sign_english_title layout, a LinearLayout holding two image views, three
 * TextViews and a nested LinearLayout. inflate turns the XML into views and passes the root to
 * bind. bind resolves all six IDs, stops at the first missing one with a NullPointerException, and
 * on success passes them to the private constructor.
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
import com.braveren.papaedu.view.RoundImageView;

public final class HeaderSignEnglishTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as RoundImageView, so the view under sign_cover_img_iv must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView signCoverImgIv;

  @NonNull
  public final TextView signEnglishTitleTv;

  @NonNull
  public final ImageView signFromIconIv;

  @NonNull
  public final TextView signFromNameTv;

  @NonNull
  public final TextView signTimeTv;

  @NonNull
  public final LinearLayout sourceLl;

  private HeaderSignEnglishTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView signCoverImgIv, @NonNull TextView signEnglishTitleTv,
      @NonNull ImageView signFromIconIv, @NonNull TextView signFromNameTv,
      @NonNull TextView signTimeTv, @NonNull LinearLayout sourceLl) {
    this.root = rootView;
    this.signCoverImgIv = signCoverImgIv;
    this.signEnglishTitleTv = signEnglishTitleTv;
    this.signFromIconIv = signFromIconIv;
    this.signFromNameTv = signFromNameTv;
    this.signTimeTv = signTimeTv;
    this.sourceLl = sourceLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSignEnglishTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSignEnglishTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's LinearLayout root rather than the parent,
    // which bind needs for its cast and search. The parent still supplies layout params, and
    // addView attaches afterwards.
    View root = inflater.inflate(R.layout.header_sign_english_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSignEnglishTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // This order fixes which ID is reported: sign_cover_img_iv is checked first and source_ll
      // last.
      RoundImageView signCoverImgIv = rootView.findViewById(R.id.sign_cover_img_iv);
      if (signCoverImgIv == null) {
        id = R.id.sign_cover_img_iv;
        break missingId;
      }

      TextView signEnglishTitleTv = rootView.findViewById(R.id.sign_english_title_tv);
      if (signEnglishTitleTv == null) {
        id = R.id.sign_english_title_tv;
        break missingId;
      }

      ImageView signFromIconIv = rootView.findViewById(R.id.sign_from_icon_iv);
      if (signFromIconIv == null) {
        id = R.id.sign_from_icon_iv;
        break missingId;
      }

      TextView signFromNameTv = rootView.findViewById(R.id.sign_from_name_tv);
      if (signFromNameTv == null) {
        id = R.id.sign_from_name_tv;
        break missingId;
      }

      TextView signTimeTv = rootView.findViewById(R.id.sign_time_tv);
      if (signTimeTv == null) {
        id = R.id.sign_time_tv;
        break missingId;
      }

      LinearLayout sourceLl = rootView.findViewById(R.id.source_ll);
      if (sourceLl == null) {
        id = R.id.source_ll;
        break missingId;
      }

      // All six locals are non-null here. The root cast to LinearLayout fails with
      // ClassCastException for any other root type.
      return new HeaderSignEnglishTitleBinding((LinearLayout) rootView, signCoverImgIv,
          signEnglishTitleTv, signFromIconIv, signFromNameTv, signTimeTv, sourceLl);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, so the message
    // identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
