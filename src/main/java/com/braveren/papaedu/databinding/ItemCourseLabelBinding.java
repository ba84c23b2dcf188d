/*
 * Wraps the item_course_label layout: a LinearLayout root holding a single label text view.
 * Inflation and binding both end in bind, which requires that view and throws, naming its id, when
 * it is absent.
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

public final class ItemCourseLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseLabelNameTv;

  private ItemCourseLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseLabelNameTv) {
    this.rootView = rootView;
    this.courseLabelNameTv = courseLabelNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent only shaping layout parameters; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.item_course_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, a break here can only come from course_label_name_tv, so the message always
    // names that id.
    missingId: {
      id = R.id.course_label_name_tv;
      TextView courseLabelNameTv = rootView.findViewById(id);
      if (courseLabelNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemCourseLabelBinding((LinearLayout) rootView, courseLabelNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
