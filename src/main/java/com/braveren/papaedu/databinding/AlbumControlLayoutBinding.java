/*
 * Binds album_control_layout, a LinearLayout root holding a CheckBox, a LinearLayout and a
 * TextView. Each of these views is exposed through two public fields. The inflate overloads build
 * the tree and call bind. bind looks up only three ids and passes each found view to the
 * constructor twice. If any of the three ids is missing, it throws NullPointerException naming it.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class AlbumControlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * albumDelCb and selectAllCb are the same CheckBox instance, so state or listeners set through
   * one show through the other.
   */
  @NonNull
  public final CheckBox albumDelCb;

  @NonNull
  public final LinearLayout allChooseLl;

  @NonNull
  public final TextView delTv;

  /**
   * Bound from R.id.all_choose_ll, the same view as allChooseLl; the field name differs from the
   * id.
   */
  @NonNull
  public final LinearLayout selectAllLayout;

  /**
   * Bound from R.id.del_tv, the same view as delTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView deleteBtn;

  /**
   * Bound from R.id.album_del_cb, the same view as albumDelCb; the field name differs from the
   * id.
   */
  @NonNull
  public final CheckBox selectAllCb;

  /**
   * The parameter order pairs each id-named field with its alias, and bind fills both from the
   * same lookup.
   */
  private AlbumControlLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox albumDelCb, @NonNull LinearLayout allChooseLl, @NonNull TextView delTv,
      @NonNull LinearLayout selectAllLayout, @NonNull TextView deleteBtn,
      @NonNull CheckBox selectAllCb) {
    this.rootView = rootView;
    this.albumDelCb = albumDelCb;
    this.allChooseLl = allChooseLl;
    this.delTv = delTv;
    this.selectAllLayout = selectAllLayout;
    this.deleteBtn = deleteBtn;
    this.selectAllCb = selectAllCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.album_control_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumControlLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only three lookups happen; the alias fields need no ids of their own, so a layout change
      // to album_del_cb, all_choose_ll or del_tv affects both fields of each pair.
      id = R.id.album_del_cb;
      CheckBox albumDelCb = rootView.findViewById(id);
      if (albumDelCb == null) {
        break missingId;
      }

      id = R.id.all_choose_ll;
      LinearLayout allChooseLl = rootView.findViewById(id);
      if (allChooseLl == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      // Each found view appears twice: albumDelCb also fills selectAllCb, allChooseLl also fills
      // selectAllLayout, and delTv also fills deleteBtn.
      return new AlbumControlLayoutBinding((LinearLayout) rootView, albumDelCb, allChooseLl,
          delTv, allChooseLl, delTv, albumDelCb);
    }
    // Example: if del_tv is absent, id still holds R.id.del_tv and the exception message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
