/*
 * Holds typed references to the views of the calendar_item_layout resource: inflate builds the
 * view tree and hands it to bind, which looks up each child by id and either returns a binding or
 * throws, naming the first id it could not find. The root LinearLayout is stored both as the value
 * of getRoot() and as dayLayout, so the two always refer to one view. All fields are final, so a
 * binding never changes after construction.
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

public final class CalendarItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final ImageView checkinImage;

  @NonNull
  public final TextView dayOfMonthText;

  private CalendarItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dayLayout,
      @NonNull ImageView checkinImage, @NonNull TextView dayOfMonthText) {
    this.root = rootView;
    this.dayLayout = dayLayout;
    this.checkinImage = checkinImage;
    this.dayOfMonthText = dayOfMonthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply the layout params without adding the
    // view; attaching happens only in the next step, so when attachToParent is true parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.calendar_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    LinearLayout dayLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_checkin_already;
      ImageView checkinImage = rootView.findViewById(id);
      if (checkinImage == null) {
        break missingId;
      }

      id = R.id.tv_day_of_month;
      TextView dayOfMonthText = rootView.findViewById(id);
      if (dayOfMonthText == null) {
        break missingId;
      }

      return new CalendarItemLayoutBinding((LinearLayout) rootView, dayLayout, checkinImage,
          dayOfMonthText);
    }
    // Reached only through a break, so id holds the first lookup that returned null, e.g.
    // iv_checkin_already when the image is absent, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
