/*
 * Binds the activity_material_activate layout, whose top element is a LinearLayout, to five typed
 * references: four widgets plus the nested navigation bar binding. Both inflate methods end in
 * bind, which checks the IDs in order and throws on the first one missing. Only a complete set
 * produces an instance.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityMaterialActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoIv;

  /**
   * Wrapped through NavBarLayoutBinding.bind during the second lookup, so a missing nav_bar stops
   * binding before order_no_clear_iv is ever checked.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ImageView orderNoClearIv;

  @NonNull
  public final EditText orderNoEt;

  @NonNull
  public final TextView orderVerifyTv;

  private ActivityMaterialActivateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoIv, @NonNull NavBarLayoutBinding navBar,
      @NonNull ImageView orderNoClearIv, @NonNull EditText orderNoEt,
      @NonNull TextView orderVerifyTv) {
    this.rootView = rootView;
    this.infoIv = infoIv;
    this.navBar = navBar;
    this.orderNoClearIv = orderNoClearIv;
    this.orderNoEt = orderNoEt;
    this.orderVerifyTv = orderVerifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent because it is passed to inflate, but attaching waits for
   * addView; passing true with a null parent makes addView throw.
   */
  @NonNull
  public static ActivityMaterialActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialActivateBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    // Any break lands after this block with id naming the failed lookup; for example, if
    // order_no_et is absent, info_iv, nav_bar and order_no_clear_iv resolve, and the fourth lookup
    // ends the chain.
    missingId: {
      id = R.id.info_iv;
      ImageView infoIv = rootView.findViewById(id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.order_no_clear_iv;
      ImageView orderNoClearIv = rootView.findViewById(id);
      if (orderNoClearIv == null) {
        break missingId;
      }

      id = R.id.order_no_et;
      EditText orderNoEt = rootView.findViewById(id);
      if (orderNoEt == null) {
        break missingId;
      }

      id = R.id.order_verify_tv;
      TextView orderVerifyTv = rootView.findViewById(id);
      if (orderVerifyTv == null) {
        break missingId;
      }

      return new ActivityMaterialActivateBinding((LinearLayout) rootView, infoIv, binding_navBar,
          orderNoClearIv, orderNoEt, orderVerifyTv);
    }
    // Sits outside the labeled block, so only the break paths reach it; the resource name makes
    // the missing ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
