/*
 * Maps the views of the activity_cancel_notice layout, whose top view is a ConstraintLayout, onto
 * final fields. The inflate methods inflate that layout and hand its root to bind. bind checks
 * eleven ids in a fixed order and wraps the nav bar view in its own binding. It then either builds
 * the object from all of them or throws with the resource name of the first id it could not find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityCancelNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyCancelTv;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView noticeFour;

  @NonNull
  public final TextView noticeOne;

  @NonNull
  public final TextView noticeThree;

  @NonNull
  public final TextView noticeTitleTv;

  @NonNull
  public final TextView noticeTwo;

  /**
   * Typed only as View, so bind accepts any view class under id one; the same holds for the fields
   * three and two.
   */
  @NonNull
  public final View one;

  @NonNull
  public final View three;

  @NonNull
  public final TextView tipTitleTv;

  @NonNull
  public final View two;

  /**
   * Private; bind is the only caller and runs it only after every lookup has returned non-null,
   * which is what the NonNull annotations on the fields rely on.
   */
  private ActivityCancelNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyCancelTv, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView noticeFour, @NonNull TextView noticeOne, @NonNull TextView noticeThree,
      @NonNull TextView noticeTitleTv, @NonNull TextView noticeTwo, @NonNull View one,
      @NonNull View three, @NonNull TextView tipTitleTv, @NonNull View two) {
    this.rootView = rootView;
    this.applyCancelTv = applyCancelTv;
    this.navBar = navBar;
    this.noticeFour = noticeFour;
    this.noticeOne = noticeOne;
    this.noticeThree = noticeThree;
    this.noticeTitleTv = noticeTitleTv;
    this.noticeTwo = noticeTwo;
    this.one = one;
    this.three = three;
    this.tipTitleTv = tipTitleTv;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityCancelNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout params for the root; use the three-argument
    // form to place it in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and parent only provides layout
    // params. The addView below attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cancel_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order below, so when several ids are missing, the one reported is the
    // earliest in this sequence; for example, notice_four is reported before notice_one.
    missingId: {
      id = R.id.apply_cancel_tv;
      TextView applyCancelTv = rootView.findViewById(id);
      if (applyCancelTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.notice_four;
      TextView noticeFour = rootView.findViewById(id);
      if (noticeFour == null) {
        break missingId;
      }

      id = R.id.notice_one;
      TextView noticeOne = rootView.findViewById(id);
      if (noticeOne == null) {
        break missingId;
      }

      id = R.id.notice_three;
      TextView noticeThree = rootView.findViewById(id);
      if (noticeThree == null) {
        break missingId;
      }

      id = R.id.notice_title_tv;
      TextView noticeTitleTv = rootView.findViewById(id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      id = R.id.notice_two;
      TextView noticeTwo = rootView.findViewById(id);
      if (noticeTwo == null) {
        break missingId;
      }

      id = R.id.one;
      // A null here also breaks out, even though the field is a plain View.
      View one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      View three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tip_title_tv;
      TextView tipTitleTv = rootView.findViewById(id);
      if (tipTitleTv == null) {
        break missingId;
      }

      id = R.id.two;
      View two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new ActivityCancelNoticeBinding((ConstraintLayout) rootView, applyCancelTv,
          binding_navBar, noticeFour, noticeOne, noticeThree, noticeTitleTv, noticeTwo, one, three,
          tipTitleTv, two);
    }
    // id still holds the failing lookup, because this point is reached only by a break from the
    // labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
