/*
 * Binds activity_train_info: a LinearLayout root with an included navigation bar, a RadioGroup,
 * three RadioButtons and a FrameLayout. inflate creates the tree and delegates to bind. bind
 * resolves the six children in a fixed order and wraps nav_bar in a nested NavBarLayoutBinding. It
 * throws NullPointerException naming the first id it cannot find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityTrainInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton courseBtn;

  /**
   * Only a reference to the FrameLayout container; this binding puts nothing inside it.
   */
  @NonNull
  public final FrameLayout infoFl;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RadioButton recordBtn;

  /**
   * tabGroup and the three buttons are each looked up from the root, so the binding never checks
   * that the buttons actually sit inside this group.
   */
  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton userBtn;

  private ActivityTrainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton courseBtn, @NonNull FrameLayout infoFl,
      @NonNull NavBarLayoutBinding navBar, @NonNull RadioButton recordBtn,
      @NonNull RadioGroup tabGroup, @NonNull RadioButton userBtn) {
    this.rootView = rootView;
    this.courseBtn = courseBtn;
    this.infoFl = infoFl;
    this.navBar = navBar;
    this.recordBtn = recordBtn;
    this.tabGroup = tabGroup;
    this.userBtn = userBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the root LinearLayout; attaching,
    // if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_train_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, not layout order, and that order decides which id
      // the exception names. For example, with both course_btn and user_btn absent, course_btn is
      // reported.
      id = R.id.course_btn;
      RadioButton courseBtn = rootView.findViewById(id);
      if (courseBtn == null) {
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
      // The nested binding is built as soon as nav_bar is found, before record_btn, tab_group and
      // user_btn are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.record_btn;
      RadioButton recordBtn = rootView.findViewById(id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.user_btn;
      RadioButton userBtn = rootView.findViewById(id);
      if (userBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found; a different root type
      // throws ClassCastException here.
      return new ActivityTrainInfoBinding((LinearLayout) rootView, courseBtn, infoFl,
          binding_navBar, recordBtn, tabGroup, userBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
