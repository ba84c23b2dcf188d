/*
 * Binds activity_train_result: a LinearLayout root with an included navigation bar, a
 * RoundedImageView, a RecyclerView and five TextViews. inflate creates the tree and delegates to
 * bind. bind resolves the eight children one by one and wraps nav_bar in a nested
 * NavBarLayoutBinding. It stops at the first missing id and throws NullPointerException with that
 * id's resource name. Every public field is final and set once in the private constructor.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ActivityTrainResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advanceContentTv;

  /**
   * Typed as RoundedImageView from the makeramen library, so the view with banner_iv must be that
   * class or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView bannerIv;

  @NonNull
  public final TextView errorContentTv;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Holds only the RecyclerView reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView scoreRv;

  @NonNull
  public final TextView scoreTipTv;

  /**
   * The title and score TextViews are separate ids, so either can be restyled or removed only
   * together with its field here.
   */
  @NonNull
  public final TextView trainScoreTitleTv;

  @NonNull
  public final TextView trainScoreTv;

  private ActivityTrainResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advanceContentTv, @NonNull RoundedImageView bannerIv,
      @NonNull TextView errorContentTv, @NonNull NavBarLayoutBinding navBar,
      @NonNull RecyclerView scoreRv, @NonNull TextView scoreTipTv,
      @NonNull TextView trainScoreTitleTv, @NonNull TextView trainScoreTv) {
    this.rootView = rootView;
    this.advanceContentTv = advanceContentTv;
    this.bannerIv = bannerIv;
    this.errorContentTv = errorContentTv;
    this.navBar = navBar;
    this.scoreRv = scoreRv;
    this.scoreTipTv = scoreTipTv;
    this.trainScoreTitleTv = trainScoreTitleTv;
    this.trainScoreTv = trainScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_train_result, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical id order. If advance_content_tv and score_rv are both absent,
      // only advance_content_tv appears in the exception.
      id = R.id.advance_content_tv;
      TextView advanceContentTv = rootView.findViewById(id);
      if (advanceContentTv == null) {
        break missingId;
      }

      id = R.id.banner_iv;
      RoundedImageView bannerIv = rootView.findViewById(id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.error_content_tv;
      TextView errorContentTv = rootView.findViewById(id);
      if (errorContentTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Built before score_rv and the remaining TextViews are checked, so a later missing id still
      // throws after the nested binding exists.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.score_rv;
      RecyclerView scoreRv = rootView.findViewById(id);
      if (scoreRv == null) {
        break missingId;
      }

      id = R.id.score_tip_tv;
      TextView scoreTipTv = rootView.findViewById(id);
      if (scoreTipTv == null) {
        break missingId;
      }

      id = R.id.train_score_title_tv;
      TextView trainScoreTitleTv = rootView.findViewById(id);
      if (trainScoreTitleTv == null) {
        break missingId;
      }

      id = R.id.train_score_tv;
      TextView trainScoreTv = rootView.findViewById(id);
      if (trainScoreTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose root is another type fails with
      // ClassCastException even when every child exists.
      return new ActivityTrainResultBinding((LinearLayout) rootView, advanceContentTv, bannerIv,
          errorContentTv, binding_navBar, scoreRv, scoreTipTv, trainScoreTitleTv, trainScoreTv);
    }
    // getResourceName converts the stored int id into the readable name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
