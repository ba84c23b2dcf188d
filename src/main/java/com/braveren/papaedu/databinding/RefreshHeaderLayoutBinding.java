/*
 * Binds the refresh_header_layout, whose root is a RelativeLayout holding one ImageView and two
 * TextViews. inflate produces the tree and bind resolves the three children by id. bind returns a
 * fully populated binding or throws for the first child it cannot find.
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

public final class RefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshAnimatorIv;

  @NonNull
  public final TextView refreshHintTv;

  @NonNull
  public final TextView refreshSloganTv;

  private RefreshHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView refreshAnimatorIv, @NonNull TextView refreshHintTv,
      @NonNull TextView refreshSloganTv) {
    this.rootView = rootView;
    this.refreshAnimatorIv = refreshAnimatorIv;
    this.refreshHintTv = refreshHintTv;
    this.refreshSloganTv = refreshSloganTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, not a LinearLayout as in most layouts of this kind, so
    // callers get the narrower type directly.
    return rootView;
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; with attachToParent
    // true the root is added afterwards, which needs a non-null parent.
    View view = inflater.inflate(R.layout.refresh_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, hint, slogan; the first null breaks out with id left on that view, so
    // exactly one missing id is reported per failure.
    missingId: {
      id = R.id.refresh_animator_iv;
      ImageView refreshAnimatorIv = (ImageView) rootView.findViewById(id);
      if (refreshAnimatorIv == null) {
        break missingId;
      }

      id = R.id.refresh_hint_tv;
      TextView refreshHintTv = (TextView) rootView.findViewById(id);
      if (refreshHintTv == null) {
        break missingId;
      }

      id = R.id.refresh_slogan_tv;
      TextView refreshSloganTv = (TextView) rootView.findViewById(id);
      if (refreshSloganTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new RefreshHeaderLayoutBinding((RelativeLayout) rootView, refreshAnimatorIv,
          refreshHintTv, refreshSloganTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name, such as
    // "com.braveren.papaedu:id/refresh_hint_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
