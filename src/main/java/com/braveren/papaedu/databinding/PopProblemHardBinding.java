/*
 * Binds the pop_problem_hard layout, a LinearLayout root with a single RecyclerView. Either
 * inflate overload leads to bind, which checks that the RecyclerView exists before building the
 * binding.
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

public final class PopProblemHardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView problemHardRv;

  private PopProblemHardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView problemHardRv) {
    this.rootView = rootView;
    this.problemHardRv = problemHardRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProblemHardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProblemHardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attach is false here;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_problem_hard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProblemHardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Since there is only one lookup, any failure here reports problem_hard_rv in the message.
    missingId: {
      id = R.id.problem_hard_rv;
      RecyclerView problemHardRv = rootView.findViewById(id);
      if (problemHardRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopProblemHardBinding((LinearLayout) rootView, problemHardRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
