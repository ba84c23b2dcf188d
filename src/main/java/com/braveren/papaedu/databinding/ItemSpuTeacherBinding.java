/*
 * Turns the item_spu_teacher layout into an object holding direct references to its RelativeLayout
 * root and four child views. Both inflate methods build the view tree and pass its root to bind,
 * which finds descTv, headIv, nameTv and tagTv by id and hands them to the private constructor. A
 * caller can also skip inflation and call bind on a root it already has. Either way, later code
 * reads the final fields instead of looking views up again.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemSpuTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RoundedImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tagTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view is present.
   */
  private ItemSpuTeacherBinding(@NonNull RelativeLayout rootView, @NonNull TextView descTv,
      @NonNull RoundedImageView headIv, @NonNull TextView nameTv, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpuTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is returned without being attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpuTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spu_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpuTeacherBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so a break carries the exact id that failed. The
    // views are checked in the order desc_tv, head_iv, name_tv, tag_tv, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = (TextView) rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      RoundedImageView headIv = (RoundedImageView) rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = (TextView) rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout, even when all
      // four children were found.
      return new ItemSpuTeacherBinding((RelativeLayout) rootView, descTv, headIv, nameTv, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
