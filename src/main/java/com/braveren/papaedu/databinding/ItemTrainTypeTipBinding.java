/*
 * Binds the single tip_tv text view of the item_train_type_tip layout, whose root is a
 * FrameLayout. inflate creates the layout and passes its root to bind, which looks up the child
 * and builds the holder. bind can also wrap a view inflated by other means.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemTrainTypeTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tipTv;

  private ItemTrainTypeTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainTypeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainTypeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false generates the root's LayoutParams from it, yet returns
    // the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_train_type_tip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainTypeTipBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, throws with that view's resource name.
    int id;
    missingId: {
      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after tip_tv has
      // already been found.
      return new ItemTrainTypeTipBinding((FrameLayout) rootView, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
