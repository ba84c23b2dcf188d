/*
 * Binds bottom_room_control_layout, a RelativeLayout root, to seven ImageView fields. The
 * one-argument inflate delegates with a null parent and no attachment; the three-argument form
 * inflates detached, adds the root to parent on request, and calls bind. bind resolves the seven
 * ids in a fixed order and builds the binding only when all are present, otherwise throwing a
 * NullPointerException that names the first absent id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class BottomRoomControlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView eraserIv;

  @NonNull
  public final ImageView inputIconIv;

  @NonNull
  public final ImageView musicIconIv;

  @NonNull
  public final ImageView penIv;

  @NonNull
  public final ImageView rectIv;

  @NonNull
  public final ImageView textIv;

  /**
   * Private and fed only by bind, so every ImageView reaching it is non-null.
   */
  private BottomRoomControlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteIv, @NonNull ImageView eraserIv, @NonNull ImageView inputIconIv,
      @NonNull ImageView musicIconIv, @NonNull ImageView penIv, @NonNull ImageView rectIv,
      @NonNull ImageView textIv) {
    this.rootLayout = rootView;
    this.deleteIv = deleteIv;
    this.eraserIv = eraserIv;
    this.inputIconIv = inputIconIv;
    this.musicIconIv = musicIconIv;
    this.penIv = penIv;
    this.rectIv = rectIv;
    this.textIv = textIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomRoomControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; it is up to the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRoomControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_room_control_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRoomControlLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_iv;
      // Each lookup assigns to an ImageView, so a view with this id but of another class makes the
      // implicit cast throw ClassCastException.
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.eraser_iv;
      ImageView eraserIv = rootView.findViewById(id);
      if (eraserIv == null) {
        break missingId;
      }

      id = R.id.input_icon_iv;
      ImageView inputIconIv = rootView.findViewById(id);
      if (inputIconIv == null) {
        break missingId;
      }

      id = R.id.music_icon_iv;
      ImageView musicIconIv = rootView.findViewById(id);
      if (musicIconIv == null) {
        break missingId;
      }

      id = R.id.pen_iv;
      ImageView penIv = rootView.findViewById(id);
      if (penIv == null) {
        break missingId;
      }

      id = R.id.rect_iv;
      ImageView rectIv = rootView.findViewById(id);
      if (rectIv == null) {
        break missingId;
      }

      id = R.id.text_iv;
      ImageView textIv = rootView.findViewById(id);
      if (textIv == null) {
        break missingId;
      }

      // Seven image views in declaration order; the shared type means mixing up two arguments
      // still compiles, so keep the order aligned with the constructor.
      return new BottomRoomControlLayoutBinding((RelativeLayout) rootView, deleteIv, eraserIv,
          inputIconIv, musicIconIv, penIv, rectIv, textIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
