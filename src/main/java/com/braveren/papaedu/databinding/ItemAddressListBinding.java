/*
 * Holds direct references to the views of one address list row: the name/phone, address and
 * default-label texts, the edit, choose-flag and delete controls, an inner RelativeLayout and a
 * SwipeMenuLayout. inflate inflates the row layout and hands the root to bind. bind looks up all
 * eight children by ID in a fixed order and fails fast on the first one it cannot find. The root
 * itself must be a RelativeLayout, since bind casts it to that type after every lookup has
 * succeeded.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.braveren.papaedu.R;

/**
 * A view binding class for the layout {@code item_address_list.xml}.
 *
 */
public final class ItemAddressListBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view {@code R.id.address_default_tv}.
   */
  @NonNull
  public final TextView addressDefaultTv;

  /**
   * The view {@code R.id.address_edit_iv}.
   */
  @NonNull
  public final ImageView addressEditIv;

  /**
   * The view {@code R.id.address_rl}.
   */
  @NonNull
  public final RelativeLayout addressRl;

  /**
   * The view {@code R.id.address_tv}.
   */
  @NonNull
  public final TextView addressTv;

  /**
   * The view {@code R.id.choose_flag_iv}.
   */
  @NonNull
  public final ImageView chooseFlagIv;

  /**
   * The view {@code R.id.delete_address_tv}.
   */
  @NonNull
  public final TextView deleteAddressTv;

  /**
   * The view {@code R.id.name_phone_tv}.
   */
  @NonNull
  public final TextView namePhoneTv;

  /**
   * The view {@code R.id.swipe_view}.
   */
  @NonNull
  public final SwipeMenuLayout swipeView;

  /**
   * Private, so bind is the only way to obtain an instance. It stores the references without
   * checking them, relying on bind having rejected nulls.
   */
  private ItemAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressDefaultTv, @NonNull ImageView addressEditIv,
      @NonNull RelativeLayout addressRl, @NonNull TextView addressTv,
      @NonNull ImageView chooseFlagIv, @NonNull TextView deleteAddressTv,
      @NonNull TextView namePhoneTv, @NonNull SwipeMenuLayout swipeView) {
    this.rootView = rootView;
    this.addressDefaultTv = addressDefaultTv;
    this.addressEditIv = addressEditIv;
    this.addressRl = addressRl;
    this.addressTv = addressTv;
    this.chooseFlagIv = chooseFlagIv;
    this.deleteAddressTv = deleteAddressTv;
    this.namePhoneTv = namePhoneTv;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a row that the caller will attach itself, for example a list adapter
    // returning getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params resolve against it. Attaching is left to the
    // branch below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after the block can name it.
    int id;
    // A break jumps past the return to the exception below. If address_tv is missing, for example,
    // id is R.id.address_tv, and choose_flag_iv and the later IDs are never looked up.
    missingId: {
      id = R.id.address_default_tv;
      TextView addressDefaultTv = rootView.findViewById(id);
      if (addressDefaultTv == null) {
        break missingId;
      }

      id = R.id.address_edit_iv;
      ImageView addressEditIv = rootView.findViewById(id);
      if (addressEditIv == null) {
        break missingId;
      }

      id = R.id.address_rl;
      RelativeLayout addressRl = rootView.findViewById(id);
      if (addressRl == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.choose_flag_iv;
      ImageView chooseFlagIv = rootView.findViewById(id);
      if (chooseFlagIv == null) {
        break missingId;
      }

      id = R.id.delete_address_tv;
      TextView deleteAddressTv = rootView.findViewById(id);
      if (deleteAddressTv == null) {
        break missingId;
      }

      id = R.id.name_phone_tv;
      TextView namePhoneTv = rootView.findViewById(id);
      if (namePhoneTv == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      // findViewById is generic, so if a view with this ID exists but is not a SwipeMenuLayout,
      // the assignment throws ClassCastException rather than breaking out.
      SwipeMenuLayout swipeView = rootView.findViewById(id);
      if (swipeView == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned non-null. A root that is not a RelativeLayout
      // fails this cast.
      return new ItemAddressListBinding((RelativeLayout) rootView, addressDefaultTv, addressEditIv,
          addressRl, addressTv, chooseFlagIv, deleteAddressTv, namePhoneTv, swipeView);
    }
    // getResourceName converts the last tried ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
