/*
 * Holds the name text and trailing image of the item_course_material layout under a RelativeLayout
 * root. The inflate methods create the tree and pass its root to bind, which finds both views by
 * id and throws, naming the first missing one, if either is absent.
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

public final class ItemCourseMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView serviceNameTv;

  @NonNull
  public final ImageView serviceNextIv;

  private ItemCourseMaterialBinding(@NonNull RelativeLayout rootView,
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
  public static ItemCourseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own; addView attaches it
    // afterwards only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The name view is searched first, so when both views are missing only service_name_tv is
    // named.
    missingId: {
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

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new ItemCourseMaterialBinding((RelativeLayout) rootView, serviceNameTv, serviceNextIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
