/*
 * Binds the speak-choose layout: it finds the bottom part, the ViewPager and the nav bar by ID,
 * wraps the two included sections in their own binding types, and returns them with the root as
 * one object. Both inflate methods end in bind, which throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;

public final class ActivitySpeakChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a plain view, so callers reach the bottom section's
   * children through this object.
   */
  @NonNull
  public final BottomPartLayoutBinding bottomLayout;

  @NonNull
  public final ViewPager chooseVp;

  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivitySpeakChooseBinding(@NonNull LinearLayout rootView,
      @NonNull BottomPartLayoutBinding bottomLayout, @NonNull ViewPager chooseVp,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chooseVp = chooseVp;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added by hand below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_speak_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakChooseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // The nested bind call runs only after this null check, so BottomPartLayoutBinding.bind is
      // never handed null.
      id = R.id.bottom_layout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      BottomPartLayoutBinding binding_bottomLayout = BottomPartLayoutBinding.bind(bottomLayout);

      id = R.id.choose_vp;
      ViewPager chooseVp = rootView.findViewById(id);
      if (chooseVp == null) {
        break missingId;
      }

      // Looked up after choose_vp. If both are absent, the error names choose_vp, because the
      // first failing lookup ends the block.
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // The cast needs the root to be a LinearLayout. That check happens only here, after every
      // lookup has passed.
      return new ActivitySpeakChooseBinding((LinearLayout) rootView, binding_bottomLayout, chooseVp,
          binding_navBar);
    }
    // getResourceName converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
