/*
 * Holds typed references to the views of the fragment_chinese layout, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be called directly
 * on a view tree already inflated from that layout. bind looks up each required id under the given
 * root and throws a NullPointerException for the first one it cannot find. Otherwise it hands all
 * fourteen views to the private constructor, so every public field of an instance is non-null.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;
import com.braveren.papaedu.view.ScrollWebView;

public final class FragmentChineseBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final RoundImageView signAuthorIconIv;

  @NonNull
  public final TextView signAuthorInfoTv;

  @NonNull
  public final TextView signAuthorTimeTv;

  @NonNull
  public final TextView signAuthorTv;

  @NonNull
  public final RelativeLayout signChineseRl;

  @NonNull
  public final ScrollWebView signContentWeb;

  @NonNull
  public final ImageView signCoverIv;

  @NonNull
  public final ImageView signFlagIv;

  @NonNull
  public final LinearLayout signLl;

  @NonNull
  public final TextView signTabTv;

  @NonNull
  public final TextView signTitleTv;

  @NonNull
  public final ProgressBar webPb;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The references
   * are stored exactly as passed.
   */
  private FragmentChineseBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView countDownTv, @NonNull RoundImageView signAuthorIconIv,
      @NonNull TextView signAuthorInfoTv, @NonNull TextView signAuthorTimeTv,
      @NonNull TextView signAuthorTv, @NonNull RelativeLayout signChineseRl,
      @NonNull ScrollWebView signContentWeb, @NonNull ImageView signCoverIv,
      @NonNull ImageView signFlagIv, @NonNull LinearLayout signLl, @NonNull TextView signTabTv,
      @NonNull TextView signTitleTv, @NonNull ProgressBar webPb) {
    this.rootView = rootView;
    this.card = card;
    this.countDownTv = countDownTv;
    this.signAuthorIconIv = signAuthorIconIv;
    this.signAuthorInfoTv = signAuthorInfoTv;
    this.signAuthorTimeTv = signAuthorTimeTv;
    this.signAuthorTv = signAuthorTv;
    this.signChineseRl = signChineseRl;
    this.signContentWeb = signContentWeb;
    this.signCoverIv = signCoverIv;
    this.signFlagIv = signFlagIv;
    this.signLl = signLl;
    this.signTabTv = signTabTv;
    this.signTitleTv = signTitleTv;
    this.webPb = webPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object bind received, not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so its XML layout
    // attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though the last argument is false, so the inflater can build
    // layout params suited to that parent. Attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_chinese, parent, false);
    // parent is annotated nullable, but when attachToParent is true it must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChineseBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Any null lookup breaks out of this labelled block, and the return inside it is reached only
    // when all fourteen views exist. Lookups run in a fixed order, so if both card and web_pb are
    // absent, the error names card.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.sign_author_icon_iv;
      RoundImageView signAuthorIconIv = rootView.findViewById(id);
      if (signAuthorIconIv == null) {
        break missingId;
      }

      id = R.id.sign_author_info_tv;
      TextView signAuthorInfoTv = rootView.findViewById(id);
      if (signAuthorInfoTv == null) {
        break missingId;
      }

      id = R.id.sign_author_time_tv;
      TextView signAuthorTimeTv = rootView.findViewById(id);
      if (signAuthorTimeTv == null) {
        break missingId;
      }

      id = R.id.sign_author_tv;
      TextView signAuthorTv = rootView.findViewById(id);
      if (signAuthorTv == null) {
        break missingId;
      }

      id = R.id.sign_chinese_rl;
      RelativeLayout signChineseRl = rootView.findViewById(id);
      if (signChineseRl == null) {
        break missingId;
      }

      id = R.id.sign_content_web;
      ScrollWebView signContentWeb = rootView.findViewById(id);
      if (signContentWeb == null) {
        break missingId;
      }

      id = R.id.sign_cover_iv;
      ImageView signCoverIv = rootView.findViewById(id);
      if (signCoverIv == null) {
        break missingId;
      }

      id = R.id.sign_flag_iv;
      ImageView signFlagIv = rootView.findViewById(id);
      if (signFlagIv == null) {
        break missingId;
      }

      id = R.id.sign_ll;
      LinearLayout signLl = rootView.findViewById(id);
      if (signLl == null) {
        break missingId;
      }

      id = R.id.sign_tab_tv;
      TextView signTabTv = rootView.findViewById(id);
      if (signTabTv == null) {
        break missingId;
      }

      id = R.id.sign_title_tv;
      TextView signTitleTv = rootView.findViewById(id);
      if (signTitleTv == null) {
        break missingId;
      }

      id = R.id.web_pb;
      ProgressBar webPb = rootView.findViewById(id);
      if (webPb == null) {
        break missingId;
      }

      return new FragmentChineseBinding((LinearLayout) rootView, card, countDownTv,
          signAuthorIconIv, signAuthorInfoTv, signAuthorTimeTv, signAuthorTv, signChineseRl,
          signContentWeb, signCoverIv, signFlagIv, signLl, signTabTv, signTitleTv, webPb);
    }
    // getResourceName turns the numeric id into its full resource name, for example ending in
    // id/web_pb, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
