/*
 * Binds the fragment_my_schedule layout, whose root must be a LinearLayout, to its single
 * RecyclerView child. inflate creates the tree, and bind looks up my_schedule_rv, throwing a
 * NullPointerException with the resource name if it is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentMyScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myScheduleRv;

  private FragmentMyScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myScheduleRv) {
    this.rootView = rootView;
    this.myScheduleRv = myScheduleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is deferred. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_my_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_schedule_rv;
      RecyclerView myScheduleRv = rootView.findViewById(id);
      if (myScheduleRv == null) {
        break missingId;
      }

      // The root cast runs only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type is.
      return new FragmentMyScheduleBinding((LinearLayout) rootView, myScheduleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
