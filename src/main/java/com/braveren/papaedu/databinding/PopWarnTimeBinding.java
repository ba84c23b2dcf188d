/*
 * Builds the pop_warn_time layout and keeps typed references to its root LinearLayout, two
 * TextViews, two OrderNumPicker views and a TimePicker. Callers use either inflate overload or
 * pass an existing tree to bind, which finds each child by id once and fails as soon as one is
 * absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.OrderNumPicker;

public final class PopWarnTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final OrderNumPicker hourPicker;

  @NonNull
  public final OrderNumPicker minutePicker;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TimePicker timerPicker;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private PopWarnTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull OrderNumPicker hourPicker, @NonNull OrderNumPicker minutePicker,
      @NonNull TextView okTv, @NonNull TimePicker timerPicker) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.okTv = okTv;
    this.timerPicker = timerPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWarnTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container; the
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWarnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so that inflate returns the layout's own root
    // rather than the parent. The parent still supplies layout params. Attaching needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.pop_warn_time, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopWarnTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if cancel_tv is found but hour_picker is not, the block exits at the second lookup and the
    // message names hour_picker.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      OrderNumPicker hourPicker = (OrderNumPicker) rootView.findViewById(id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      OrderNumPicker minutePicker = (OrderNumPicker) rootView.findViewById(id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = (TextView) rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.timer_picker;
      TimePicker timerPicker = (TimePicker) rootView.findViewById(id);
      if (timerPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, not the message below.
      return new PopWarnTimeBinding((LinearLayout) rootView, cancelTv, hourPicker,
          minutePicker, okTv, timerPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
