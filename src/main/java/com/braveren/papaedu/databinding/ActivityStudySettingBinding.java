/*
 * Binds the activity_study_setting layout: a LinearLayout root with an included navigation bar and
 * a RecyclerView. The inflate overloads create the tree and hand it to bind. bind first resolves
 * nav_bar and wraps it in its own NavBarLayoutBinding, then resolves setting_rv. It throws
 * NullPointerException naming whichever of the two is missing first.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityStudySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included bar rather than a plain View, so the bar's children
   * are reached through navBar's own fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView settingRv;

  private ActivityStudySettingBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView settingRv) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.settingRv = settingRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false keeps root as the inflated view, not the parent, so bind receives the
    // LinearLayout itself.
    View root = inflater.inflate(R.layout.activity_study_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nested bind runs before setting_rv is checked. Any exception it throws propagates from
      // here unchanged, ahead of the missing-id path below.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.setting_rv;
      RecyclerView settingRv = rootView.findViewById(id);
      if (settingRv == null) {
        break missingId;
      }

      return new ActivityStudySettingBinding((LinearLayout) rootView, binding_navBar, settingRv);
    }
    // Example: if setting_rv is absent, id still holds R.id.setting_rv and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
