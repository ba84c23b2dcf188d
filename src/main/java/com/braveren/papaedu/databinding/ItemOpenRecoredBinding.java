/*
 * Gives typed access to the views of the item_open_recored layout, whose root is a LinearLayout.
 * The inflate overloads create the tree and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up every child id in turn. The first one that is absent ends the
 * search with a NullPointerException naming it; when all are found, bind builds the instance
 * through the private constructor, whose final fields do not change afterwards. No public field
 * repeats the root.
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

public final class ItemOpenRecoredBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field holds it, so callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottom, line1 and line2 are typed as plain View, so bind accepts any widget class under these
   * ids without a cast failure.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final TextView expireTipTv;

  @NonNull
  public final TextView expireTitleTv;

  @NonNull
  public final TextView expireTv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftNumTv;

  @NonNull
  public final TextView leftTipTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView startTitleTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView useNumTv;

  @NonNull
  public final TextView useTitleTv;

  /**
   * Arguments are matched by position and most share the TextView type, so a reordering in bind
   * would compile and silently swap fields, for example putting the start time view into expireTv.
   */
  private ItemOpenRecoredBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull TextView expireTipTv, @NonNull TextView expireTitleTv, @NonNull TextView expireTv,
      @NonNull LinearLayout leftLayout, @NonNull TextView leftNumTv, @NonNull TextView leftTipTv,
      @NonNull View line1, @NonNull View line2, @NonNull ImageView moreIv,
      @NonNull LinearLayout moreLayout, @NonNull TextView moreTv, @NonNull LinearLayout numLayout,
      @NonNull TextView numTv, @NonNull TextView startTitleTv, @NonNull TextView startTv,
      @NonNull TextView titleTv, @NonNull TextView useNumTv, @NonNull TextView useTitleTv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.expireTipTv = expireTipTv;
    this.expireTitleTv = expireTitleTv;
    this.expireTv = expireTv;
    this.leftLayout = leftLayout;
    this.leftNumTv = leftNumTv;
    this.leftTipTv = leftTipTv;
    this.line1 = line1;
    this.line2 = line2;
    this.moreIv = moreIv;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.numLayout = numLayout;
    this.numTv = numTv;
    this.startTitleTv = startTitleTv;
    this.startTv = startTv;
    this.titleTv = titleTv;
    this.useNumTv = useNumTv;
    this.useTitleTv = useTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenRecoredBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params derived from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenRecoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attachment happens by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_recored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenRecoredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id. For
    // example, a layout lacking more_tv passes the eleven lookups before it and throws naming
    // more_tv.
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.expire_tip_tv;
      TextView expireTipTv = rootView.findViewById(id);
      if (expireTipTv == null) {
        break missingId;
      }

      id = R.id.expire_title_tv;
      TextView expireTitleTv = rootView.findViewById(id);
      if (expireTitleTv == null) {
        break missingId;
      }

      id = R.id.expire_tv;
      TextView expireTv = rootView.findViewById(id);
      if (expireTv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_num_tv;
      TextView leftNumTv = rootView.findViewById(id);
      if (leftNumTv == null) {
        break missingId;
      }

      id = R.id.left_tip_tv;
      TextView leftTipTv = rootView.findViewById(id);
      if (leftTipTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.more_iv;
      // The generic findViewById result is cast to the declared type at this assignment, so a view
      // with this id that is not an ImageView throws ClassCastException rather than taking the
      // missing-id path.
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.start_title_tv;
      TextView startTitleTv = rootView.findViewById(id);
      if (startTitleTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = rootView.findViewById(id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.use_num_tv;
      TextView useNumTv = rootView.findViewById(id);
      if (useNumTv == null) {
        break missingId;
      }

      id = R.id.use_title_tv;
      TextView useTitleTv = rootView.findViewById(id);
      if (useTitleTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast still fails with
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemOpenRecoredBinding((LinearLayout) rootView, bottom, expireTipTv, expireTitleTv,
          expireTv, leftLayout, leftNumTv, leftTipTv, line1, line2, moreIv, moreLayout, moreTv,
          numLayout, numTv, startTitleTv, startTv, titleTv, useNumTv, useTitleTv);
    }
    // getResourceName renders the id as package:type/entry for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
