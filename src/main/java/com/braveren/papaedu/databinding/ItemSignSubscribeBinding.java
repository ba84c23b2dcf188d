/*
 * Wraps the item_sign_subscribe layout, a RelativeLayout root with six child views, in an object
 * that exposes each child as a typed final field. Both inflate overloads create the view tree and
 * end in bind, which finds the children by id and hands them with the root to the private
 * constructor; bind can also be called directly on a view inflated elsewhere.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemSignSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemSignGoLl;

  @NonNull
  public final TextView itemSignInfoTv;

  @NonNull
  public final TextView itemSignNameTv;

  @NonNull
  public final TextView itemSubscribeStateTv;

  @NonNull
  public final ImageView signStatusIv;

  @NonNull
  public final TextView signStatusTv;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the fields can be null.
   */
  private ItemSignSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemSignGoLl, @NonNull TextView itemSignInfoTv,
      @NonNull TextView itemSignNameTv, @NonNull TextView itemSubscribeStateTv,
      @NonNull ImageView signStatusIv, @NonNull TextView signStatusTv) {
    this.rootView = rootView;
    this.itemSignGoLl = itemSignGoLl;
    this.itemSignInfoTv = itemSignInfoTv;
    this.itemSignNameTv = itemSignNameTv;
    this.itemSubscribeStateTv = itemSubscribeStateTv;
    this.signStatusIv = signStatusIv;
    this.signStatusTv = signStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the inflater does not attach; the view is added
    // below instead, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sign_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first null one exits the block, so if
    // item_sign_name_tv and sign_status_tv are both absent, only item_sign_name_tv is named in the
    // error.
    missingId: {
      id = R.id.item_sign_go_ll;
      LinearLayout itemSignGoLl = rootView.findViewById(id);
      if (itemSignGoLl == null) {
        break missingId;
      }

      id = R.id.item_sign_info_tv;
      TextView itemSignInfoTv = rootView.findViewById(id);
      if (itemSignInfoTv == null) {
        break missingId;
      }

      id = R.id.item_sign_name_tv;
      TextView itemSignNameTv = rootView.findViewById(id);
      if (itemSignNameTv == null) {
        break missingId;
      }

      id = R.id.item_subscribe_state_tv;
      TextView itemSubscribeStateTv = rootView.findViewById(id);
      if (itemSubscribeStateTv == null) {
        break missingId;
      }

      id = R.id.sign_status_iv;
      ImageView signStatusIv = rootView.findViewById(id);
      if (signStatusIv == null) {
        break missingId;
      }

      id = R.id.sign_status_tv;
      TextView signStatusTv = rootView.findViewById(id);
      if (signStatusTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemSignSubscribeBinding((RelativeLayout) rootView, itemSignGoLl, itemSignInfoTv,
          itemSignNameTv, itemSubscribeStateTv, signStatusIv, signStatusTv);
    }
    // Reached only by a break, with id still set to the lookup that failed; getResourceName turns
    // that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
