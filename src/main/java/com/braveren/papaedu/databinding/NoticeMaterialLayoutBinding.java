/*
 * Binds a notice layout: a LinearLayout root holding a frame, two text views and an unread-flag
 * image. bind looks up four children by id in order and throws on the first one absent. The
 * speak-notice layout is not looked up at all; it is the root itself. Inflating through either
 * overload hands the fresh root to bind.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class NoticeMaterialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bugleLayout;

  @NonNull
  public final TextView showNoticeTextView;

  /**
   * Always the same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout speakNoticeLayout;

  @NonNull
  public final TextView speakNoticeTextView;

  @NonNull
  public final ImageView unreadFlagImageView;

  private NoticeMaterialLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bugleFl,
      @NonNull TextView showNoticeTv, @NonNull LinearLayout speakNoticeLl,
      @NonNull TextView speakNoticeTv, @NonNull ImageView unreadFlagIv) {
    this.rootView = rootView;
    this.bugleLayout = bugleFl;
    this.showNoticeTextView = showNoticeTv;
    this.speakNoticeLayout = speakNoticeLl;
    this.speakNoticeTextView = speakNoticeTv;
    this.unreadFlagImageView = unreadFlagIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the root as the view passed to bind, while parent still supplies
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.notice_material_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeMaterialLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bugle_fl;
      FrameLayout bugleFl = rootView.findViewById(id);
      if (bugleFl == null) {
        break missingId;
      }

      id = R.id.show_notice_tv;
      TextView showNoticeTv = rootView.findViewById(id);
      if (showNoticeTv == null) {
        break missingId;
      }

      // No lookup here. The root is reused, so this step can fail only by ClassCastException and
      // never through the missing-view path.
      LinearLayout speakNoticeLl = (LinearLayout) rootView;

      id = R.id.speak_notice_tv;
      TextView speakNoticeTv = rootView.findViewById(id);
      if (speakNoticeTv == null) {
        break missingId;
      }

      id = R.id.unread_flag_iv;
      ImageView unreadFlagIv = rootView.findViewById(id);
      if (unreadFlagIv == null) {
        break missingId;
      }

      return new NoticeMaterialLayoutBinding((LinearLayout) rootView, bugleFl, showNoticeTv,
          speakNoticeLl, speakNoticeTv, unreadFlagIv);
    }
    // id holds whichever of the four lookups failed. getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
