/*
 * Holds typed references to the views of header_train_user_layout: a ConstraintLayout root,
 * fourteen direct views and one nested binding for the tip_layout include. Both inflate overloads
 * end in bind, which finds each view by ID in a fixed order and passes them to the private
 * constructor, so every field is set before an instance is returned. The tip_layout entry differs
 * from the rest: it is found as a plain View and then wrapped by LayoutBarTipBinding.bind, whose
 * own lookups must also succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class HeaderTrainUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTitleTv;

  @NonNull
  public final TextView bookTv;

  @NonNull
  public final TextView finishTitleTv;

  @NonNull
  public final TextView finishTv;

  /**
   * Typed as plain View, like line below, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View infoBg;

  @NonNull
  public final TextView invalidTitleTv;

  @NonNull
  public final TextView invalidTv;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftTitleTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final View line;

  /**
   * A nested binding, not a View; the included layout's root is reached through its getRoot, which
   * every ViewBinding provides.
   */
  @NonNull
  public final LayoutBarTipBinding tipLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalTitleTv;

  @NonNull
  public final TextView totalTv;

  /**
   * Private, so instances come only from bind, once all fifteen values have been found.
   */
  private HeaderTrainUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookTitleTv, @NonNull TextView bookTv, @NonNull TextView finishTitleTv,
      @NonNull TextView finishTv, @NonNull View infoBg, @NonNull TextView invalidTitleTv,
      @NonNull TextView invalidTv, @NonNull ImageView leftIcon, @NonNull TextView leftTitleTv,
      @NonNull TextView leftTv, @NonNull View line, @NonNull LayoutBarTipBinding tipLayout,
      @NonNull LinearLayout totalLayout, @NonNull TextView totalTitleTv,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.bookTitleTv = bookTitleTv;
    this.bookTv = bookTv;
    this.finishTitleTv = finishTitleTv;
    this.finishTv = finishTv;
    this.infoBg = infoBg;
    this.invalidTitleTv = invalidTitleTv;
    this.invalidTv = invalidTv;
    this.leftIcon = leftIcon;
    this.leftTitleTv = leftTitleTv;
    this.leftTv = leftTv;
    this.line = line;
    this.tipLayout = tipLayout;
    this.totalLayout = totalLayout;
    this.totalTitleTv = totalTitleTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTrainUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTrainUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by inflate, so the parent only
    // supplies layout params here; passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.header_train_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTrainUserLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // IDs are checked in the order below and only the first absent one is reported; with both
    // info_bg and line missing, the message names info_bg.
    missingId: {
      id = R.id.book_title_tv;
      TextView bookTitleTv = rootView.findViewById(id);
      if (bookTitleTv == null) {
        break missingId;
      }

      id = R.id.book_tv;
      TextView bookTv = rootView.findViewById(id);
      if (bookTv == null) {
        break missingId;
      }

      id = R.id.finish_title_tv;
      TextView finishTitleTv = rootView.findViewById(id);
      if (finishTitleTv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = rootView.findViewById(id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.info_bg;
      View infoBg = rootView.findViewById(id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.invalid_title_tv;
      TextView invalidTitleTv = rootView.findViewById(id);
      if (invalidTitleTv == null) {
        break missingId;
      }

      id = R.id.invalid_tv;
      TextView invalidTv = rootView.findViewById(id);
      if (invalidTv == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_title_tv;
      TextView leftTitleTv = rootView.findViewById(id);
      if (leftTitleTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      View tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }
      // Runs LayoutBarTipBinding's own lookups on the included view; if that call throws, the
      // exception escapes from here before total_layout, total_title_tv and total_tv are checked.
      LayoutBarTipBinding binding_tipLayout = LayoutBarTipBinding.bind(tipLayout);

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_title_tv;
      TextView totalTitleTv = rootView.findViewById(id);
      if (totalTitleTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException here
      // after all lookups succeed.
      return new HeaderTrainUserLayoutBinding((ConstraintLayout) rootView, bookTitleTv, bookTv,
          finishTitleTv, finishTv, infoBg, invalidTitleTv, invalidTv, leftIcon, leftTitleTv, leftTv,
          line, binding_tipLayout, totalLayout, totalTitleTv, totalTv);
    }
    // Only reached by a break; getResourceName gives a name like package:id/info_bg for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
