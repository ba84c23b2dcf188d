/*
 * Holds a direct reference to the single day text view of a day item, under a LinearLayout root.
 * inflate creates the layout and passes its root to bind. bind looks up the view by ID and either
 * wraps it or throws, naming the ID.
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

/**
 * A view binding class for the layout {@code item_book_day.xml}.
 *
 */
public final class ItemBookDayBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view {@code R.id.day_tv}.
   */
  @NonNull
  public final TextView dayTv;

  /**
   * Only bind calls this, once day_tv has been found.
   */
  private ItemBookDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDayBinding bind(@NonNull View rootView) {
    int id;
    // A missing day_tv is the only path out through the break.
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      return new ItemBookDayBinding((LinearLayout) rootView, dayTv);
    }
    // The message names day_tv by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
