/*
 * Binds the leader screen: a RelativeLayout root holding a button ImageView and a ViewPager.
 * inflate builds the tree from activity_leader and passes it to bind. bind looks up the button,
 * then the pager, and returns a binding only if both exist, otherwise throwing with the missing
 * id's name.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;

public final class ActivityLeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leaderBtn;

  @NonNull
  public final ViewPager leaderVp;

  private ActivityLeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leaderBtn,
      @NonNull ViewPager leaderVp) {
    this.rootView = rootView;
    this.leaderBtn = leaderBtn;
    this.leaderVp = leaderVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind needs. parent, if given,
    // only supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // If leader_btn is missing the block exits with id still leader_btn, so the pager is never
    // looked up and the message names the button.
    missingId: {
      id = R.id.leader_btn;
      ImageView leaderBtn = rootView.findViewById(R.id.leader_btn);
      if (leaderBtn == null) {
        break missingId;
      }

      id = R.id.leader_vp;
      ViewPager leaderVp = rootView.findViewById(R.id.leader_vp);
      if (leaderVp == null) {
        break missingId;
      }

      return new ActivityLeaderBinding((RelativeLayout) rootView, leaderBtn, leaderVp);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
