/*
 * Binds the activity_exercise_message layout, whose root is a ConstraintLayout, to typed fields
 * for a SmartRefreshLayout, a RecyclerView and an included nav bar. Inflation goes through inflate
 * into bindView. bindView checks message_refresh, message_rv and nav_bar in that order and fails
 * on the first absent id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExerciseMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout messageRefresh;

  @NonNull
  public final RecyclerView messageRv;

  /**
   * A binding over the included nav_bar subtree rather than a view; its own fields give access to
   * the bar's children.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivityExerciseMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout messageRefresh, @NonNull RecyclerView messageRv,
      @NonNull NavBarLayoutBinding navBar) {
    this.rootView = rootView;
    this.messageRefresh = messageRefresh;
    this.messageRv = messageRv;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the root is added once by addView
    // below rather than inside inflate.
    View root = inflater.inflate(R.layout.activity_exercise_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityExerciseMessageBinding bindView(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.message_refresh;
      SmartRefreshLayout messageRefresh = rootView.findViewById(id);
      if (messageRefresh == null) {
        break missingId;
      }

      id = R.id.message_rv;
      RecyclerView messageRv = rootView.findViewById(id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      // Casting to ConstraintLayout means bindView only accepts a view tree whose root is that
      // type.
      return new ActivityExerciseMessageBinding((ConstraintLayout) rootView, messageRefresh,
          messageRv, binding_navBar);
    }
    // The resource name is looked up only on this failure path, so a successful bind does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
