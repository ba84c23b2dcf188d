/*
 * Holds typed references to the six text views of the item_consult_list layout and to the
 * LinearLayout at its root. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind, and both routes end in bind. bind looks up
 * every view by id and throws as soon as one is absent, so an instance only exists when all six
 * views were found under the same root.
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

public final class ItemConsultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examCityTv;

  @NonNull
  public final TextView examModeTv;

  @NonNull
  public final TextView examRoomTv;

  @NonNull
  public final TextView examStatusTv;

  @NonNull
  public final TextView examTimeTv;

  @NonNull
  public final TextView examTypeTv;

  /**
   * Private, so bind is the only way to build an instance; it stores the views unchecked and
   * relies on bind having found each one.
   */
  private ItemConsultListBinding(@NonNull LinearLayout rootView, @NonNull TextView examCityTv,
      @NonNull TextView examModeTv, @NonNull TextView examRoomTv, @NonNull TextView examStatusTv,
      @NonNull TextView examTimeTv, @NonNull TextView examTypeTv) {
    this.rootView = rootView;
    this.examCityTv = examCityTv;
    this.examModeTv = examModeTv;
    this.examRoomTv = examRoomTv;
    this.examStatusTv = examStatusTv;
    this.examTimeTv = examTimeTv;
    this.examTypeTv = examTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and no container
    // supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, though the parent still shapes the layout
    // parameters; attaching happens through addView below so that bind gets the layout's own root
    // and not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_consult_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the constructor while id still holds that view's id; lookups
    // run in field order, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.exam_city_tv;
      TextView examCityTv = rootView.findViewById(id);
      if (examCityTv == null) {
        break missingId;
      }

      id = R.id.exam_mode_tv;
      TextView examModeTv = rootView.findViewById(id);
      if (examModeTv == null) {
        break missingId;
      }

      id = R.id.exam_room_tv;
      TextView examRoomTv = rootView.findViewById(id);
      if (examRoomTv == null) {
        break missingId;
      }

      id = R.id.exam_status_tv;
      TextView examStatusTv = rootView.findViewById(id);
      if (examStatusTv == null) {
        break missingId;
      }

      id = R.id.exam_time_tv;
      TextView examTimeTv = rootView.findViewById(id);
      if (examTimeTv == null) {
        break missingId;
      }

      id = R.id.exam_type_tv;
      TextView examTypeTv = rootView.findViewById(id);
      if (examTypeTv == null) {
        break missingId;
      }

      return new ItemConsultListBinding((LinearLayout) rootView, examCityTv, examModeTv,
          examRoomTv, examStatusTv, examTimeTv, examTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
