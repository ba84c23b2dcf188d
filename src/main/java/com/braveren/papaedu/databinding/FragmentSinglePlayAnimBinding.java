/*
 * Binds the fragment_single_play_anim layout, exposing its LinearLayout root and the
 * RoundImageView anim_img_iv. Both inflate overloads end in bind, the only path to the private
 * constructor, so every instance holds a checked child reference.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class FragmentSinglePlayAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView animImgIv;

  private FragmentSinglePlayAnimBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView animImgIv) {
    this.rootView = rootView;
    this.animImgIv = animImgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePlayAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePlayAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_play_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePlayAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_img_iv;
      // The assignment type requires anim_img_iv to be a RoundImageView; a null result instead
      // leads to the named-ID exception below.
      RoundImageView animImgIv = rootView.findViewById(id);
      if (animImgIv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentSinglePlayAnimBinding((LinearLayout) rootView, animImgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
