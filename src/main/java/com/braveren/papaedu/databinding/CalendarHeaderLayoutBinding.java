/*
 * Binds calendar_header_layout, a RelativeLayout root, to two ImageButtons, an ImageView and a
 * TextView. inflate produces the tree detached, attaches it to parent only when requested, and
 * passes it to bind. bind checks the four ids in order and constructs the binding once all are
 * found; the first missing one ends the block and is reported in the thrown exception.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class CalendarHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Typed ImageButton, so the view with id btn_last_month must be an ImageButton or a subclass; a
   * plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton btnLastMonth;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageView calendarBackIv;

  @NonNull
  public final TextView tvTitle;

  private CalendarHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnLastMonth, @NonNull ImageButton btnNextMonth,
      @NonNull ImageView calendarBackIv, @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.btnLastMonth = btnLastMonth;
    this.btnNextMonth = btnNextMonth;
    this.calendarBackIv = calendarBackIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CalendarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater is told not to attach, and addView below
    // does that when requested.
    View root = inflater.inflate(R.layout.calendar_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break out of this block leaves id set to the lookup that failed.
    missingId: {
      id = R.id.btn_last_month;
      ImageButton btnLastMonth = rootView.findViewById(id);
      if (btnLastMonth == null) {
        break missingId;
      }

      id = R.id.btn_next_month;
      ImageButton btnNextMonth = rootView.findViewById(id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.calendar_back_iv;
      ImageView calendarBackIv = rootView.findViewById(id);
      if (calendarBackIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order matches the constructor: btnLastMonth and btnNextMonth first, then
      // calendarBackIv and tvTitle.
      return new CalendarHeaderLayoutBinding((RelativeLayout) rootView, btnLastMonth, btnNextMonth,
          calendarBackIv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example com.braveren.papaedu:id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
