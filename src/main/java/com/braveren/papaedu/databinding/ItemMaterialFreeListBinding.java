/*
 * Binds the item_material_free_list layout to a RelativeLayout root and seven child views. inflate
 * creates the tree from that layout and passes it to bind. bind resolves each id in turn and
 * either returns a binding whose fields are all non-null or throws with the name of the first id
 * it could not find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemMaterialFreeListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goTv;

  @NonNull
  public final TextView itemNumTv;

  @NonNull
  public final ImageView itemPartNextTv;

  /**
   * Declared as plain View, so bind accepts any view type under item_part_update_flag; the same
   * holds for line.
   */
  @NonNull
  public final View itemPartUpdateFlag;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemMaterialFreeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView goTv,
      @NonNull TextView itemNumTv, @NonNull ImageView itemPartNextTv,
      @NonNull View itemPartUpdateFlag, @NonNull TextView itemTitleTv, @NonNull View line,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.goTv = goTv;
    this.itemNumTv = itemNumTv;
    this.itemPartNextTv = itemPartNextTv;
    this.itemPartUpdateFlag = itemPartUpdateFlag;
    this.itemTitleTv = itemTitleTv;
    this.line = line;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialFreeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialFreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for layout params here. The view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_material_free_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialFreeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves the failing id in place.
      // Typed targets also cast, so a view of another class under go_tv throws ClassCastException.
      id = R.id.go_tv;
      TextView goTv = rootView.findViewById(id);
      if (goTv == null) {
        break missingId;
      }

      id = R.id.item_num_tv;
      TextView itemNumTv = rootView.findViewById(id);
      if (itemNumTv == null) {
        break missingId;
      }

      id = R.id.item_part_next_tv;
      ImageView itemPartNextTv = rootView.findViewById(id);
      if (itemPartNextTv == null) {
        break missingId;
      }

      id = R.id.item_part_update_flag;
      View itemPartUpdateFlag = rootView.findViewById(id);
      if (itemPartUpdateFlag == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; rootView must be a RelativeLayout.
      return new ItemMaterialFreeListBinding((RelativeLayout) rootView, goTv, itemNumTv,
          itemPartNextTv, itemPartUpdateFlag, itemTitleTv, line, titleLl);
    }
    // For example, a layout lacking title_ll passes the first six checks and reports title_ll, the
    // last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
