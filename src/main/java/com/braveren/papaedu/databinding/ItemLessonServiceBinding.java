/*
 * Binds the item_lesson_service layout, whose root is a LinearLayout, to typed references for
 * three children. inflate builds the tree and passes it to bind, which resolves each id once and
 * builds the binding only when all three exist.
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

public final class ItemLessonServiceBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemServiceContentTv;

  @NonNull
  public final ImageView itemServiceIconIv;

  @NonNull
  public final TextView itemServiceNameTv;

  private ItemLessonServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemServiceContentTv, @NonNull ImageView itemServiceIconIv,
      @NonNull TextView itemServiceNameTv) {
    this.rootView = rootView;
    this.itemServiceContentTv = itemServiceContentTv;
    this.itemServiceIconIv = itemServiceIconIv;
    this.itemServiceNameTv = itemServiceNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. addView below does the
    // attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lesson_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing id is reported
      // even if several are absent.
      id = R.id.item_service_content_tv;
      TextView itemServiceContentTv = rootView.findViewById(id);
      if (itemServiceContentTv == null) {
        break missingId;
      }

      id = R.id.item_service_icon_iv;
      ImageView itemServiceIconIv = rootView.findViewById(id);
      if (itemServiceIconIv == null) {
        break missingId;
      }

      id = R.id.item_service_name_tv;
      TextView itemServiceNameTv = rootView.findViewById(id);
      if (itemServiceNameTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new ItemLessonServiceBinding((LinearLayout) rootView, itemServiceContentTv,
          itemServiceIconIv, itemServiceNameTv);
    }
    // id still holds the failed lookup, for example item_service_name_tv when the first two were
    // found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
