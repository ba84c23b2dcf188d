/*
 * Maps the item_sticky_header layout to a LinearLayout root plus an ImageView and a TextView found
 * by id. inflate builds the tree and delegates to bind, which fails fast on the first missing
 * child. The private constructor is reached only after both lookups succeed.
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

public final class ItemStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final TextView headerTv;

  private ItemStickyHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerIv,
      @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that container. A true
    // flag then attaches it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // header_iv is searched before header_tv. If both are missing, header_iv is the one named in
    // the exception.
    missingId: {
      id = R.id.header_iv;
      ImageView headerIv = (ImageView) rootView.findViewById(id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = (TextView) rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemStickyHeaderBinding((LinearLayout) rootView, headerIv, headerTv);
    }
    // Reached only by a break above. The name has the form package:id/entry, for example
    // "com.braveren.papaedu:id/header_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
