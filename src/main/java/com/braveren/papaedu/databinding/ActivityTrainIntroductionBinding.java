/*
 * Binds activity_train_introduction: a LinearLayout root with a TextView, a FrameLayout container
 * and an included navigation bar. The inflate overloads build the tree and pass it to bind. bind
 * resolves buy_tv, info_fl and nav_bar in that order and wraps the bar in a NavBarLayoutBinding. A
 * missing child ends in a NullPointerException carrying that child's resource name.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityTrainIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById is generic, so if buy_tv is some other view type, assigning it throws
   * ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final TextView buyTv;

  @NonNull
  public final FrameLayout infoFl;

  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivityTrainIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyTv, @NonNull FrameLayout infoFl, @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.infoFl = infoFl;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root, which bind casts; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_train_introduction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_tv;
      TextView buyTv = rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.info_fl;
      FrameLayout infoFl = rootView.findViewById(id);
      if (infoFl == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // nav_bar is the last lookup, so its nested bind runs only after buy_tv and info_fl were
      // both found.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      return new ActivityTrainIntroductionBinding((LinearLayout) rootView, buyTv, infoFl,
          binding_navBar);
    }
    // id holds the last id assigned before the break, which is exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
