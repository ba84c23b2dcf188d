/*
 * Wraps the fragment_new_public layout so callers reach its ten named child views through final
 * fields instead of repeated lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind finds each child by id and checks that it exists, and only then calls the private
 * constructor, so every field of a returned instance is non-null. The root must be a
 * CoordinatorLayout, and the object holds no state beyond these view references.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.DrawableTextView;

public final class FragmentNewPublicBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DrawableTextView courseFilterTv;

  @NonNull
  public final View marginTopView;

  @NonNull
  public final AppBarLayout publicAppBar;

  @NonNull
  public final FrameLayout publicCourseFl;

  @NonNull
  public final ImageView publicExitIv;

  @NonNull
  public final LinearLayout publicFragmentLl;

  @NonNull
  public final RecyclerView publicScoreRv;

  @NonNull
  public final TextView publicScoreTitleTv;

  @NonNull
  public final TextView publicTabNameTv;

  @NonNull
  public final Toolbar publicTb;

  /**
   * Private so that instances come only from bind, after all ten lookups have succeeded.
   */
  private FragmentNewPublicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DrawableTextView courseFilterTv, @NonNull View marginTopView,
      @NonNull AppBarLayout publicAppBar, @NonNull FrameLayout publicCourseFl,
      @NonNull ImageView publicExitIv, @NonNull LinearLayout publicFragmentLl,
      @NonNull RecyclerView publicScoreRv, @NonNull TextView publicScoreTitleTv,
      @NonNull TextView publicTabNameTv, @NonNull Toolbar publicTb) {
    this.rootView = rootView;
    this.courseFilterTv = courseFilterTv;
    this.marginTopView = marginTopView;
    this.publicAppBar = publicAppBar;
    this.publicCourseFl = publicCourseFl;
    this.publicExitIv = publicExitIv;
    this.publicFragmentLl = publicFragmentLl;
    this.publicScoreRv = publicScoreRv;
    this.publicScoreTitleTv = publicScoreTitleTv;
    this.publicTabNameTv = publicTabNameTv;
    this.publicTb = publicTb;
  }

  /**
   * Returns the root with its concrete CoordinatorLayout type, narrowing the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentNewPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so the parent only supplies layout params;
   * attaching, if asked, is done afterwards by addView. When attachToParent is true, parent is
   * dereferenced and must not be null.
   */
  @NonNull
  public static FragmentNewPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first missing one. For example, if
   * course_filter_tv is found but margin_top_view is not, id still holds R.id.margin_top_view when
   * the block is left, so that is the id named in the exception.
   */
  @NonNull
  public static FragmentNewPublicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path below.
    missingId: {
      id = R.id.course_filter_tv;
      DrawableTextView courseFilterTv = rootView.findViewById(id);
      if (courseFilterTv == null) {
        break missingId;
      }

      id = R.id.margin_top_view;
      View marginTopView = rootView.findViewById(id);
      if (marginTopView == null) {
        break missingId;
      }

      id = R.id.public_app_bar;
      AppBarLayout publicAppBar = rootView.findViewById(id);
      if (publicAppBar == null) {
        break missingId;
      }

      id = R.id.public_course_fl;
      FrameLayout publicCourseFl = rootView.findViewById(id);
      if (publicCourseFl == null) {
        break missingId;
      }

      id = R.id.public_exit_iv;
      ImageView publicExitIv = rootView.findViewById(id);
      if (publicExitIv == null) {
        break missingId;
      }

      id = R.id.public_fragment_ll;
      LinearLayout publicFragmentLl = rootView.findViewById(id);
      if (publicFragmentLl == null) {
        break missingId;
      }

      id = R.id.public_score_rv;
      RecyclerView publicScoreRv = rootView.findViewById(id);
      if (publicScoreRv == null) {
        break missingId;
      }

      id = R.id.public_score_title_tv;
      TextView publicScoreTitleTv = rootView.findViewById(id);
      if (publicScoreTitleTv == null) {
        break missingId;
      }

      id = R.id.public_tab_name_tv;
      TextView publicTabNameTv = rootView.findViewById(id);
      if (publicTabNameTv == null) {
        break missingId;
      }

      id = R.id.public_tb;
      Toolbar publicTb = rootView.findViewById(id);
      if (publicTb == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new FragmentNewPublicBinding((CoordinatorLayout) rootView, courseFilterTv,
          marginTopView, publicAppBar, publicCourseFl, publicExitIv, publicFragmentLl, publicScoreRv,
          publicScoreTitleTv, publicTabNameTv, publicTb);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
