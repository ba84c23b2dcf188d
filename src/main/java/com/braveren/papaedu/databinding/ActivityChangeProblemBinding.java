/*
 * Turns the layout R.layout.activity_change_problem into a typed holder for a FrameLayout and a
 * TextView. inflate builds the views, and bind finds both children by id before calling the
 * private constructor. bind throws with the name of the first missing child, and the root must be
 * a LinearLayout because bind casts it.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityChangeProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as FrameLayout, so the cast in bind throws if change_problem_fl is another
   * view type in the layout.
   */
  @NonNull
  public final FrameLayout changeProblemFl;

  @NonNull
  public final TextView confirmChangeTv;

  private ActivityChangeProblemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout changeProblemFl, @NonNull TextView confirmChangeTv) {
    this.rootView = rootView;
    this.changeProblemFl = changeProblemFl;
    this.confirmChangeTv = confirmChangeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_problem, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProblemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // change_problem_fl is checked first, so if both children are missing the message names it.
      id = R.id.change_problem_fl;
      FrameLayout changeProblemFl = (FrameLayout) rootView.findViewById(id);
      if (changeProblemFl == null) {
        break missingId;
      }

      id = R.id.confirm_change_tv;
      TextView confirmChangeTv = (TextView) rootView.findViewById(id);
      if (confirmChangeTv == null) {
        break missingId;
      }

      return new ActivityChangeProblemBinding((LinearLayout) rootView, changeProblemFl,
          confirmChangeTv);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
