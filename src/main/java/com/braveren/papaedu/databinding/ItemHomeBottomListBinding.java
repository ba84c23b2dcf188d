/*
 * Binds the seven child views of the item_home_bottom_list layout, whose root must be a CardView,
 * into fields so callers skip repeated lookups. The children are five TextViews, one
 * RoundedImageView and one ImageView. Both inflate overloads build the tree and pass it to bind.
 * bind checks the seven ids one after another and either returns an instance with every field set
 * or throws at the first gap. No returned instance carries a null view.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemHomeBottomListBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RoundedImageView courseImageIv;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ItemHomeBottomListBinding(@NonNull CardView rootView, @NonNull TextView categoryTv,
      @NonNull RoundedImageView courseImageIv, @NonNull TextView flagTv, @NonNull TextView infoTv,
      @NonNull ImageView startIv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.root = rootView;
    this.categoryTv = categoryTv;
    this.courseImageIv = courseImageIv;
    this.flagTv = flagTv;
    this.infoTv = infoTv;
    this.startIv = startIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from that parent, so the
    // card keeps its declared sizes.
    View root = inflater.inflate(R.layout.item_home_bottom_list, parent, false);
    // Attaching calls addView on the parent, which therefore must be non-null when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBottomListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The ids are checked in order: category, image, flag, info, start, time, title. For example,
    // if flag_tv and time_tv are both absent, the block breaks at flag_tv with id still set to it,
    // and time_tv is never looked up.
    missingId: {
      id = R.id.category_tv;
      TextView categoryTv = rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.course_image_iv;
      // The result is typed as RoundedImageView, so a view of another class with this id throws
      // ClassCastException at the assignment instead of being reported as missing.
      RoundedImageView courseImageIv = rootView.findViewById(id);
      if (courseImageIv == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      TextView flagTv = rootView.findViewById(id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.start_iv;
      // The result is typed as ImageView, so any subclass of ImageView with this id is accepted.
      ImageView startIv = rootView.findViewById(id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even after all seven
      // lookups succeed.
      return new ItemHomeBottomListBinding((CardView) rootView, categoryTv, courseImageIv, flagTv,
          infoTv, startIv, timeTv, titleTv);
    }
    // getResourceName turns the one recorded id into its package:type/entry name, so the message
    // names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
