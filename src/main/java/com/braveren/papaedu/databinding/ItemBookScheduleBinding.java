/*
 * Wraps the item_book_schedule layout, a LinearLayout root holding one TextView, so callers reach
 * the text view through a field instead of repeating lookups. Both inflate overloads end in bind,
 * which finds the view by ID once and either returns a binding or throws naming the missing ID.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemBookScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleTv;

  private ItemBookScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView scheduleTv) {
    this.rootView = rootView;
    this.scheduleTv = scheduleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters. The addView below does the attaching, and it throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.item_book_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView scheduleTv = rootView.findViewById(R.id.schedule_tv);
      if (scheduleTv == null) {
        id = R.id.schedule_tv;
        break missingId;
      }

      return new ItemBookScheduleBinding((LinearLayout) rootView, scheduleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
