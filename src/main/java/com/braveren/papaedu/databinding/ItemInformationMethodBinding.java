/*
 * Binds the item_information_method layout, a CardView holding an image and a name text, to typed
 * fields. inflate builds the layout and passes the root to bind. bind finds the two children by id
 * in order and throws at the first one missing, naming its id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemInformationMethodBinding implements ViewBinding {
  /**
   * The card that is the layout's root, returned by getRoot. bind casts the given view to
   * CardView, so another root type fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView methodImageView;

  @NonNull
  public final TextView methodNameTextView;

  private ItemInformationMethodBinding(@NonNull CardView rootView,
      @NonNull ImageView methodImgIv, @NonNull TextView methodNameTv) {
    this.rootView = rootView;
    this.methodImageView = methodImgIv;
    this.methodNameTextView = methodNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value. If attachToParent is true,
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_information_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationMethodBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If the image is missing, the break leaves R.id.method_img_iv
    // in id for the message, and the name text is not searched.
    missingId: {
      id = R.id.method_img_iv;
      ImageView methodImgIv = rootView.findViewById(id);
      if (methodImgIv == null) {
        break missingId;
      }

      id = R.id.method_name_tv;
      TextView methodNameTv = rootView.findViewById(id);
      if (methodNameTv == null) {
        break missingId;
      }

      // Runs only when both the image and the name text were found.
      return new ItemInformationMethodBinding((CardView) rootView, methodImgIv, methodNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
