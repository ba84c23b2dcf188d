/*
 * Binds the single leader_iv image view of the leader_vp_layout layout, whose root is a
 * LinearLayout. inflate creates the layout and passes the root to bind, which looks up the image
 * and builds the holder. bind can also be called on a view inflated elsewhere.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class LeaderVpLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leaderIv;

  private LeaderVpLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView leaderIv) {
    this.rootView = rootView;
    this.leaderIv = leaderIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams, while attach false keeps the returned view as
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.leader_vp_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderVpLayoutBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, throws with that view's resource name.
    int id;
    missingId: {
      id = R.id.leader_iv;
      ImageView leaderIv = rootView.findViewById(id);
      if (leaderIv == null) {
        break missingId;
      }

      // Fails with ClassCastException after leader_iv is found if the root is not a LinearLayout.
      return new LeaderVpLayoutBinding((LinearLayout) rootView, leaderIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
