/*
 * Wraps the item_book_teacher layout, whose root is a ConstraintLayout, exposing its text views,
 * its image views and the root itself as fields. Every inflate call ends in bind, which checks
 * each required child in a fixed order and stops at the first one it cannot find. The binding
 * holds references only and sets no content on the views.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemBookTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final ImageView beforeIcon;

  @NonNull
  public final TextView bookStatusTv;

  @NonNull
  public final RoundedImageView headIv;

  /**
   * Not looked up by ID: bind fills this with the root view cast to ConstraintLayout, so it is the
   * same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView nameTv;

  private ItemBookTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allTv,
      @NonNull ImageView beforeIcon, @NonNull TextView bookStatusTv,
      @NonNull RoundedImageView headIv, @NonNull ConstraintLayout itemView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.beforeIcon = beforeIcon;
    this.bookStatusTv = bookStatusTv;
    this.headIv = headIv;
    this.itemView = itemView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens in the explicit addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID and breaks out of this labeled block on null, so the code after
    // the block runs only when a view was missing. When all IDs are present, the return inside the
    // block is taken.
    missingId: {
      TextView allTv = rootView.findViewById(R.id.all_tv);
      if (allTv == null) {
        id = R.id.all_tv;
        break missingId;
      }

      ImageView beforeIcon = rootView.findViewById(R.id.before_icon);
      if (beforeIcon == null) {
        id = R.id.before_icon;
        break missingId;
      }

      TextView bookStatusTv = rootView.findViewById(R.id.book_status_tv);
      if (bookStatusTv == null) {
        id = R.id.book_status_tv;
        break missingId;
      }

      RoundedImageView headIv = rootView.findViewById(R.id.head_iv);
      if (headIv == null) {
        id = R.id.head_iv;
        break missingId;
      }

      // This cast, and the one in the constructor call, throws ClassCastException if bind is
      // handed a view that is not a ConstraintLayout.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        id = R.id.name_tv;
        break missingId;
      }

      return new ItemBookTeacherBinding((ConstraintLayout) rootView, allTv, beforeIcon,
          bookStatusTv, headIv, itemView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
