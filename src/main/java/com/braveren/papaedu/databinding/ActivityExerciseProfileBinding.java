/*
 * Binds the activity_exercise_profile layout, rooted in a FrameLayout, to nine typed children.
 * These are an included nav bar wrapped in NavBarLayoutBinding, plus layouts, text views, a
 * RecyclerView and an ImageView. The two inflate overloads create the tree and delegate to
 * bindView, which resolves the ids in a fixed order and returns an instance only if all nine are
 * present. Otherwise it throws a NullPointerException naming the first id whose lookup returned
 * null, and views after that point are not looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityExerciseProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the included bar subtree; use its fields for the nav bar's children.
   */
  @NonNull
  public final NavBarLayoutBinding bar;

  @NonNull
  public final FrameLayout bugleFl;

  @NonNull
  public final LinearLayout exerciseNoticeLl;

  @NonNull
  public final TextView exerciseNoticeTv;

  @NonNull
  public final RecyclerView latestExerciseProfileRv;

  @NonNull
  public final TextView loadingTipTv;

  @NonNull
  public final LinearLayout pdfLoadingLl;

  @NonNull
  public final TextView showNoticeTv;

  @NonNull
  public final ImageView unreadFlagIv;

  /**
   * Parameters are positional and several share a type, such as three TextViews and two
   * LinearLayouts. The order must match the call in bindView, or fields would hold the wrong views
   * without any error.
   */
  private ActivityExerciseProfileBinding(@NonNull FrameLayout rootView,
      @NonNull NavBarLayoutBinding bar, @NonNull FrameLayout bugleFl,
      @NonNull LinearLayout exerciseNoticeLl, @NonNull TextView exerciseNoticeTv,
      @NonNull RecyclerView latestExerciseProfileRv, @NonNull TextView loadingTipTv,
      @NonNull LinearLayout pdfLoadingLl, @NonNull TextView showNoticeTv,
      @NonNull ImageView unreadFlagIv) {
    this.rootView = rootView;
    this.bar = bar;
    this.bugleFl = bugleFl;
    this.exerciseNoticeLl = exerciseNoticeLl;
    this.exerciseNoticeTv = exerciseNoticeTv;
    this.latestExerciseProfileRv = latestExerciseProfileRv;
    this.loadingTipTv = loadingTipTv;
    this.pdfLoadingLl = pdfLoadingLl;
    this.showNoticeTv = showNoticeTv;
    this.unreadFlagIv = unreadFlagIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the returned root is
    // not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exercise_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ActivityExerciseProfileBinding bindView(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was
    // absent. For example, if loading_tip_tv is absent, id equals R.id.loading_tip_tv and the five
    // earlier views are already bound locally.
    missingId: {
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_bar = NavBarLayoutBinding.bind(bar);

      id = R.id.bugle_fl;
      FrameLayout bugleFl = rootView.findViewById(id);
      if (bugleFl == null) {
        break missingId;
      }

      id = R.id.exercise_notice_ll;
      LinearLayout exerciseNoticeLl = rootView.findViewById(id);
      if (exerciseNoticeLl == null) {
        break missingId;
      }

      id = R.id.exercise_notice_tv;
      TextView exerciseNoticeTv = rootView.findViewById(id);
      if (exerciseNoticeTv == null) {
        break missingId;
      }

      id = R.id.latest_exercise_profile_rv;
      RecyclerView latestExerciseProfileRv = rootView.findViewById(id);
      if (latestExerciseProfileRv == null) {
        break missingId;
      }

      id = R.id.loading_tip_tv;
      TextView loadingTipTv = rootView.findViewById(id);
      if (loadingTipTv == null) {
        break missingId;
      }

      id = R.id.pdf_loading_ll;
      LinearLayout pdfLoadingLl = rootView.findViewById(id);
      if (pdfLoadingLl == null) {
        break missingId;
      }

      id = R.id.show_notice_tv;
      TextView showNoticeTv = rootView.findViewById(id);
      if (showNoticeTv == null) {
        break missingId;
      }

      id = R.id.unread_flag_iv;
      ImageView unreadFlagIv = rootView.findViewById(id);
      if (unreadFlagIv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ActivityExerciseProfileBinding((FrameLayout) rootView, binding_bar, bugleFl,
          exerciseNoticeLl, exerciseNoticeTv, latestExerciseProfileRv, loadingTipTv, pdfLoadingLl,
          showNoticeTv, unreadFlagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
