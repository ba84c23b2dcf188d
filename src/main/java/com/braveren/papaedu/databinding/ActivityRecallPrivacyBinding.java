/*
 * Gives typed access to the views of the activity_recall_privacy layout: its LinearLayout root,
 * two TextViews and a nested navigation-bar binding. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child by id and throws rather than return a
 * binding with a view missing.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityRecallPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyCancelTv;

  /**
   * Holds the binding made from the nav_bar view, not that view itself.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView noticeOne;

  private ActivityRecallPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyCancelTv, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView noticeOne) {
    this.rootView = rootView;
    this.applyCancelTv = applyCancelTv;
    this.navBar = navBar;
    this.noticeOne = noticeOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecallPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root itself, so the result is always built from
   * the layout root. A true attachToParent needs a non-null parent, because addView is called on
   * it.
   */
  @NonNull
  public static ActivityRecallPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recall_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order. If apply_cancel_tv exists but nav_bar does not, the message
   * names nav_bar and notice_one is never searched.
   */
  @NonNull
  public static ActivityRecallPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.apply_cancel_tv;
      TextView applyCancelTv = rootView.findViewById(id);
      if (applyCancelTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.notice_one;
      TextView noticeOne = rootView.findViewById(id);
      if (noticeOne == null) {
        break missingId;
      }

      return new ActivityRecallPrivacyBinding((LinearLayout) rootView, applyCancelTv,
          binding_navBar, noticeOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
