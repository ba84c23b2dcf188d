/*
 * Binds a LinearLayout inflated from item_problem_hard to two children: a plain View under the id
 * line and a TextView. The inflate overloads delegate to bind, which checks both ids in order and
 * only then constructs the binding. If an id is missing, bind throws a NullPointerException that
 * names it.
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

public final class ItemProblemHardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view type under the id line is accepted without a type check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView problemHardTv;

  private ItemProblemHardBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView problemHardTv) {
    this.rootView = rootView;
    this.line = line;
    this.problemHardTv = problemHardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemHardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemHardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done below, so the returned value is
    // always the item root.
    View root = inflater.inflate(R.layout.item_problem_hard, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemHardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // line is checked first, so if both ids are missing, only line is reported.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.problem_hard_tv;
      TextView problemHardTv = rootView.findViewById(id);
      if (problemHardTv == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemProblemHardBinding((LinearLayout) rootView, line, problemHardTv);
    }
    // The failing id is resolved to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
