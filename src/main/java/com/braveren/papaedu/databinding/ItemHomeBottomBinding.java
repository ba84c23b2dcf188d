/*
 * Binds the item_home_bottom layout so callers reach its views as fields: a LinearLayout root
 * holding a RoundedImageView from the roundedimageview library and a RecyclerView. inflate builds
 * the tree and calls bind. bind fills both fields or throws, naming the first view it could not
 * find. The RecyclerView's adapter and layout manager are not set in this file.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemHomeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView adsIv;

  @NonNull
  public final RecyclerView courseRv;

  private ItemHomeBottomBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView adsIv,
      @NonNull RecyclerView courseRv) {
    this.root = rootView;
    this.adsIv = adsIv;
    this.courseRv = courseRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params; the view is only added to it in the next
    // step.
    View root = inflater.inflate(R.layout.item_home_bottom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The image is checked before the list. If both are missing, only ads_iv is reported.
    missingId: {
      id = R.id.ads_iv;
      RoundedImageView adsIv = rootView.findViewById(id);
      if (adsIv == null) {
        break missingId;
      }

      id = R.id.course_rv;
      RecyclerView courseRv = rootView.findViewById(id);
      if (courseRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHomeBottomBinding((LinearLayout) rootView, adsIv, courseRv);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
