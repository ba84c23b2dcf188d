/*
 * Binds the speak-part layout, giving typed access to its nav bar, notice view and question list.
 * bind finds each child by ID in a fixed order and wraps the nav bar view in NavBarLayoutBinding.
 * It throws a NullPointerException naming the first ID it cannot find. Both inflate methods end in
 * bind.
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
import com.braveren.papaedu.view.NoticeMaterialView;

public final class ActivitySpeakPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included nav bar, built from the view found under R.id.nav_bar.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final NoticeMaterialView noticeView;

  @NonNull
  public final RecyclerView questionListRv;

  private ActivitySpeakPartBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull NoticeMaterialView noticeView,
      @NonNull RecyclerView questionListRv) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.noticeView = noticeView;
    this.questionListRv = questionListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent. Adding the root is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speak_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakPartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Runs only once navBar is known to be non-null, so the nested bind is never handed null.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.notice_view;
      NoticeMaterialView noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      // Checked last. If notice_view and question_list_rv are both missing, the message names
      // notice_view.
      id = R.id.question_list_rv;
      RecyclerView questionListRv = rootView.findViewById(id);
      if (questionListRv == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with a ClassCastException if the root is of another type.
      return new ActivitySpeakPartBinding((LinearLayout) rootView, binding_navBar, noticeView,
          questionListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
