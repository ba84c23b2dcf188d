/*
 * Binds the activity_excellent_course layout, whose only required child is the score_tab_fl
 * FrameLayout. The inflate overloads build the view tree and pass its root to bindView. bindView
 * looks that child up and either returns a binding holding both views or throws, naming the absent
 * id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityExcellentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout scoreTabFl;

  private ActivityExcellentCourseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout scoreTabFl) {
    this.rootView = rootView;
    this.scoreTabFl = scoreTabFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcellentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcellentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_excellent_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityExcellentCourseBinding bindView(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.score_tab_fl;
      FrameLayout scoreTabFl = rootView.findViewById(id);
      if (scoreTabFl == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded. The root is cast to LinearLayout, so a different
      // root type fails with ClassCastException.
      return new ActivityExcellentCourseBinding((LinearLayout) rootView, scoreTabFl);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
