/*
 * Binds the views of the sign_cover_layout resource, whose root is a CardView, to final fields for
 * direct access. Either inflate overload inflates the tree and passes it to bind. bind looks up
 * twelve children by id in a fixed order and builds the binding only if none is absent; otherwise
 * it throws with the resource name of the first missing view. The public field names are shorter
 * than the ids they hold: for example, abstractText is the view found under
 * sign_cover_abstract_tv.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class SignCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final FrameLayout chineseLayout;

  @NonNull
  public final TextView chineseText;

  @NonNull
  public final FrameLayout englishLayout;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView listenIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so the only way to get a binding is through bind, after every argument has passed a
   * null check. Parameters are matched to fields by position, and many share a type, so the call
   * in bind must list the views in this same order.
   */
  private SignCoverLayoutBinding(@NonNull CardView rootView, @NonNull TextView signCoverAbstractTv,
      @NonNull FrameLayout signCoverChineseFl, @NonNull TextView signCoverChineseTv,
      @NonNull FrameLayout signCoverEnglishFl, @NonNull TextView signCoverEnglishTv,
      @NonNull ImageView signCoverImageIv, @NonNull ImageView signCoverListenIv,
      @NonNull ImageView signCoverLockIv, @NonNull ImageView signCoverRecordIv,
      @NonNull TextView signCoverRuleTv, @NonNull TextView signCoverTabTv,
      @NonNull TextView signCoverTimeTv) {
    this.rootCard = rootView;
    this.abstractText = signCoverAbstractTv;
    this.chineseLayout = signCoverChineseFl;
    this.chineseText = signCoverChineseTv;
    this.englishLayout = signCoverEnglishFl;
    this.englishText = signCoverEnglishTv;
    this.imageIcon = signCoverImageIv;
    this.listenIcon = signCoverListenIv;
    this.lockIcon = signCoverLockIv;
    this.recordIcon = signCoverRecordIv;
    this.ruleText = signCoverRuleTv;
    this.tabText = signCoverTabTv;
    this.timeText = signCoverTimeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static SignCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params; the caller decides where to add
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching is done
    // separately below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.sign_cover_layout, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignCoverLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Any failed lookup breaks out of this block past the return, carrying its id in the variable
    // above to the error code after the block.
    missingId: {
      // The lookup sequence decides which id the error reports: if both sign_cover_abstract_tv and
      // sign_cover_time_tv are absent, only the first is named.
      id = R.id.sign_cover_abstract_tv;
      TextView signCoverAbstractTv = rootView.findViewById(id);
      if (signCoverAbstractTv == null) {
        break missingId;
      }

      id = R.id.sign_cover_chinese_fl;
      FrameLayout signCoverChineseFl = rootView.findViewById(id);
      if (signCoverChineseFl == null) {
        break missingId;
      }

      id = R.id.sign_cover_chinese_tv;
      TextView signCoverChineseTv = rootView.findViewById(id);
      if (signCoverChineseTv == null) {
        break missingId;
      }

      id = R.id.sign_cover_english_fl;
      FrameLayout signCoverEnglishFl = rootView.findViewById(id);
      if (signCoverEnglishFl == null) {
        break missingId;
      }

      id = R.id.sign_cover_english_tv;
      TextView signCoverEnglishTv = rootView.findViewById(id);
      if (signCoverEnglishTv == null) {
        break missingId;
      }

      id = R.id.sign_cover_image_iv;
      ImageView signCoverImageIv = rootView.findViewById(id);
      if (signCoverImageIv == null) {
        break missingId;
      }

      id = R.id.sign_cover_listen_iv;
      ImageView signCoverListenIv = rootView.findViewById(id);
      if (signCoverListenIv == null) {
        break missingId;
      }

      id = R.id.sign_cover_lock_iv;
      ImageView signCoverLockIv = rootView.findViewById(id);
      if (signCoverLockIv == null) {
        break missingId;
      }

      id = R.id.sign_cover_record_iv;
      ImageView signCoverRecordIv = rootView.findViewById(id);
      if (signCoverRecordIv == null) {
        break missingId;
      }

      id = R.id.sign_cover_rule_tv;
      TextView signCoverRuleTv = rootView.findViewById(id);
      if (signCoverRuleTv == null) {
        break missingId;
      }

      id = R.id.sign_cover_tab_tv;
      TextView signCoverTabTv = rootView.findViewById(id);
      if (signCoverTabTv == null) {
        break missingId;
      }

      id = R.id.sign_cover_time_tv;
      TextView signCoverTimeTv = rootView.findViewById(id);
      if (signCoverTimeTv == null) {
        break missingId;
      }

      // A root of any other type than CardView makes this cast throw ClassCastException even when
      // all twelve children were found.
      return new SignCoverLayoutBinding((CardView) rootView, signCoverAbstractTv, signCoverChineseFl,
          signCoverChineseTv, signCoverEnglishFl, signCoverEnglishTv, signCoverImageIv,
          signCoverListenIv, signCoverLockIv, signCoverRecordIv, signCoverRuleTv, signCoverTabTv,
          signCoverTimeTv);
    }
    // Turns the failing integer id into its resource name so that the exception text identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
