/*
 * Binds the toast_radio_repeat resource, whose LinearLayout root is also exposed as
 * customToastLayout, along with a TextView and an ImageView found by id. inflate creates the tree
 * and delegates to bind. bind takes the root as the background layout without any lookup, finds
 * the other two children, and throws with the missing id's name if either is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ToastRadioRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The same object as rootLayout, since bind passes the root view for both. Changing one
   * therefore changes the other.
   */
  @NonNull
  public final LinearLayout customToastLayout;

  @NonNull
  public final TextView repeatHitText;

  @NonNull
  public final ImageView toastImageIcon;

  /**
   * Private, so a binding comes only from bind, which guarantees the lookups succeeded before
   * calling it.
   */
  private ToastRadioRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastBg, @NonNull TextView repeatHitTv,
      @NonNull ImageView toastImgIv) {
    this.rootLayout = rootView;
    this.customToastLayout = customToastBg;
    this.repeatHitText = repeatHitTv;
    this.toastImageIcon = toastImgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToastRadioRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastRadioRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the returned view as the layout root, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.toast_radio_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastRadioRepeatBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root doubles as the background layout, so it needs no lookup and cannot fail. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout customToastBg = (LinearLayout) rootView;

      // Only these two lookups can fail; repeat_hit_tv is checked first, so it is named when both
      // are missing.
      id = R.id.repeat_hit_tv;
      TextView repeatHitTv = rootView.findViewById(id);
      if (repeatHitTv == null) {
        break missingId;
      }

      id = R.id.toast_img_iv;
      ImageView toastImgIv = rootView.findViewById(id);
      if (toastImgIv == null) {
        break missingId;
      }

      return new ToastRadioRepeatBinding((LinearLayout) rootView, customToastBg, repeatHitTv,
          toastImgIv);
    }
    // Reached only through a break, and id then names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
