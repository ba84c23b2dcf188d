/*
 * Holds typed references to the views of the single-detail layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already have. bind looks up
 * each of the eleven child views by ID. It throws on the first one that is absent; otherwise it
 * passes all of them with the root into the private constructor, so every public field of a
 * returned instance is set.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.player.RadioPlaybackControlView;

public final class ActivitySingleDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioPlaybackControlView audioControlView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RadioButton singleAnimRb;

  @NonNull
  public final RadioButton singleContentRb;

  @NonNull
  public final ImageView singleDetailBgIv;

  @NonNull
  public final RadioGroup singleDetailIndicatorRg;

  @NonNull
  public final Toolbar singleDetailTb;

  @NonNull
  public final ViewPager singleDetailVp;

  @NonNull
  public final TextView singlePeopleTv;

  @NonNull
  public final ImageView singleShareIv;

  @NonNull
  public final TextView singleTitleTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySingleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioPlaybackControlView audioControlView, @NonNull ImageView backIv,
      @NonNull RadioButton singleAnimRb, @NonNull RadioButton singleContentRb,
      @NonNull ImageView singleDetailBgIv, @NonNull RadioGroup singleDetailIndicatorRg,
      @NonNull Toolbar singleDetailTb, @NonNull ViewPager singleDetailVp,
      @NonNull TextView singlePeopleTv, @NonNull ImageView singleShareIv,
      @NonNull TextView singleTitleTv) {
    this.rootView = rootView;
    this.audioControlView = audioControlView;
    this.backIv = backIv;
    this.singleAnimRb = singleAnimRb;
    this.singleContentRb = singleContentRb;
    this.singleDetailBgIv = singleDetailBgIv;
    this.singleDetailIndicatorRg = singleDetailIndicatorRg;
    this.singleDetailTb = singleDetailTb;
    this.singleDetailVp = singleDetailVp;
    this.singlePeopleTv = singlePeopleTv;
    this.singleShareIv = singleShareIv;
    this.singleTitleTv = singleTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // never left to the inflater; it is done by hand below.
    View root = inflater.inflate(R.layout.activity_single_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each step stores the ID before its lookup, so when a break leaves this block, id names the
    // view that was not found. For example, if single_detail_tb is absent, the six earlier lookups
    // succeed, id still holds R.id.single_detail_tb, and the message names it.
    missingId: {
      id = R.id.audio_control_view;
      // findViewById searches the root and its descendants and returns the first match, so each ID
      // must be unique in this tree for the field to get the intended view.
      RadioPlaybackControlView audioControlView = rootView.findViewById(id);
      if (audioControlView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.single_anim_rb;
      RadioButton singleAnimRb = rootView.findViewById(id);
      if (singleAnimRb == null) {
        break missingId;
      }

      id = R.id.single_content_rb;
      RadioButton singleContentRb = rootView.findViewById(id);
      if (singleContentRb == null) {
        break missingId;
      }

      id = R.id.single_detail_bg_iv;
      ImageView singleDetailBgIv = rootView.findViewById(id);
      if (singleDetailBgIv == null) {
        break missingId;
      }

      id = R.id.single_detail_indicator_rg;
      RadioGroup singleDetailIndicatorRg = rootView.findViewById(id);
      if (singleDetailIndicatorRg == null) {
        break missingId;
      }

      id = R.id.single_detail_tb;
      Toolbar singleDetailTb = rootView.findViewById(id);
      if (singleDetailTb == null) {
        break missingId;
      }

      id = R.id.single_detail_vp;
      ViewPager singleDetailVp = rootView.findViewById(id);
      if (singleDetailVp == null) {
        break missingId;
      }

      id = R.id.single_people_tv;
      TextView singlePeopleTv = rootView.findViewById(id);
      if (singlePeopleTv == null) {
        break missingId;
      }

      id = R.id.single_share_iv;
      ImageView singleShareIv = rootView.findViewById(id);
      if (singleShareIv == null) {
        break missingId;
      }

      id = R.id.single_title_tv;
      TextView singleTitleTv = rootView.findViewById(id);
      if (singleTitleTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivitySingleDetailBinding((RelativeLayout) rootView, audioControlView, backIv,
          singleAnimRb, singleContentRb, singleDetailBgIv, singleDetailIndicatorRg, singleDetailTb,
          singleDetailVp, singlePeopleTv, singleShareIv, singleTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
