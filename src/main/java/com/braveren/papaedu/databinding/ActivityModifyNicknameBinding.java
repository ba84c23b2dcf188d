/*
 * Binds the activity_modify_nickname layout, rooted in a LinearLayout, to one EditText and the
 * nested navigation bar binding. inflate hands the new tree to bind, which performs two lookups
 * and throws, naming the first ID that is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText modifyNicknameEt;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Bound from R.id.modify_nickname_et, the same view as modifyNicknameEt; the field name differs from the
   * id.
   */
  @NonNull
  public final EditText nameEt;

  /**
   * Because bind passes the same EditText for modifyNicknameEt and nameEt, text set or listeners
   * added through one field are seen through the other.
   */
  private ActivityModifyNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText modifyNicknameEt, @NonNull NavBarLayoutBinding navBar,
      @NonNull EditText nameEt) {
    this.rootView = rootView;
    this.modifyNicknameEt = modifyNicknameEt;
    this.navBar = navBar;
    this.nameEt = nameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but the view is attached only by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // Only two lookups run: if modify_nickname_et is missing, nav_bar is never searched, and the
    // exception names modify_nickname_et.
    missingId: {
      id = R.id.modify_nickname_et;
      EditText modifyNicknameEt = rootView.findViewById(id);
      if (modifyNicknameEt == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // modifyNicknameEt is passed twice, filling both EditText fields; the cast requires the root
      // to be a LinearLayout.
      return new ActivityModifyNicknameBinding((LinearLayout) rootView, modifyNicknameEt,
          binding_navBar, modifyNicknameEt);
    }
    // Reached only through a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
