/*
 * Binds the live list screen: a LinearLayout root with an enter-room TextView and a room id
 * EditText. inflate builds activity_live_list and calls bind. bind looks up both views in that
 * order and returns a binding holding them, or throws naming whichever one is missing first.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterRoomTv;

  @NonNull
  public final EditText roomIdEt;

  private ActivityLiveListBinding(@NonNull LinearLayout rootView, @NonNull TextView enterRoomTv,
      @NonNull EditText roomIdEt) {
    this.rootView = rootView;
    this.enterRoomTv = enterRoomTv;
    this.roomIdEt = roomIdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, reaches bind; addView below then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // If enter_room_tv is absent, id stays on it and room_id_et is never looked up; the throw
    // after the block reports only that first gap.
    missingId: {
      id = R.id.enter_room_tv;
      TextView enterRoomTv = rootView.findViewById(R.id.enter_room_tv);
      if (enterRoomTv == null) {
        break missingId;
      }

      id = R.id.room_id_et;
      EditText roomIdEt = rootView.findViewById(R.id.room_id_et);
      if (roomIdEt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLiveListBinding((LinearLayout) rootView, enterRoomTv, roomIdEt);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
