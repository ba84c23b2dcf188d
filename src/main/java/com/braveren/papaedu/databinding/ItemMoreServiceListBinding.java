/*
 * Binds the item_more_service_list layout, a RelativeLayout root holding serviceNameTv and
 * serviceNextIv. inflate creates the tree, and bind looks up both children. bind returns a binding
 * only if both exist and otherwise throws with the missing id's name.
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

import com.braveren.papaedu.R;

public final class ItemMoreServiceListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView serviceNameTv;

  @NonNull
  public final ImageView serviceNextIv;

  private ItemMoreServiceListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView serviceNameTv, @NonNull ImageView serviceNextIv) {
    this.rootView = rootView;
    this.serviceNameTv = serviceNameTv;
    this.serviceNextIv = serviceNextIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but the inflater does not attach to it. The explicit addView
    // below does that and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_more_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreServiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // service_name_tv is checked first, so if both children are missing the exception names it.
      id = R.id.service_name_tv;
      TextView serviceNameTv = rootView.findViewById(id);
      if (serviceNameTv == null) {
        break missingId;
      }

      id = R.id.service_next_iv;
      ImageView serviceNextIv = rootView.findViewById(id);
      if (serviceNextIv == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout.
      return new ItemMoreServiceListBinding((RelativeLayout) rootView, serviceNameTv,
          serviceNextIv);
    }
    // Converts the int in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
