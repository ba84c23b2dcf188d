/*
 * Binds the layout_spu_tab layout, a LinearLayout root holding the tip_tv and title_tv text views.
 * inflate creates the layout and passes its root to bind. bind looks up both text views by ID and
 * fails on the first one missing. The root is also exposed as itemTabLayout, so that field and
 * getRoot refer to the same view.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class LayoutSpuTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind passes the root in both positions.
   */
  @NonNull
  public final LinearLayout itemTabLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  private LayoutSpuTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemTabLayout,
      @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemTabLayout = itemTabLayout;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpuTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false generates the root's LayoutParams from the parent
    // but returns the root itself.
    View root = inflater.inflate(R.layout.layout_spu_tab, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpuTabBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, throws with that view's resource name.
    int id;
    missingId: {
      // The root is itself item_tab_layout, so it is cast rather than looked up, and id is not set
      // for it. A root that is not a LinearLayout throws ClassCastException here, before either
      // text view is searched.
      LinearLayout itemTabLayout = (LinearLayout) rootView;

      // tip_tv is checked before title_tv, so with both missing, the exception names tip_tv.
      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutSpuTabBinding((LinearLayout) rootView, itemTabLayout, tipTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
