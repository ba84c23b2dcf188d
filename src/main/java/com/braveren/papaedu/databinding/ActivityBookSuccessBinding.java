/*
 * Binds the booking-success screen layout: inflate builds R.layout.activity_book_success and
 * passes its root to bind. bind resolves ten required children, among them an included nav bar
 * wrapped in NavBarLayoutBinding, and passes them to the private constructor. The resulting
 * binding holds a LinearLayout root plus final references to the result, course, notice and cancel
 * views. It is either complete or not created, since any absent id makes bind throw.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityBookSuccessBinding implements ViewBinding {
  /**
   * Root of the layout; it is cast to LinearLayout only after every child lookup succeeds, so
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookResultTv;

  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView coursePlatformTv;

  @NonNull
  public final TextView courseTeacherTv;

  @NonNull
  public final TextView courseTimeTv;

  /**
   * Nested binding for the included nav bar, built from the view found under R.id.nav_bar.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final ImageView teacherCodeIv;

  @NonNull
  public final TextView tipTv;

  /**
   * Called only from bind; most parameters are TextView, so the argument order in bind must match
   * this one or views end up in the wrong fields.
   */
  private ActivityBookSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookResultTv, @NonNull LinearLayout cancelLl, @NonNull TextView cancelTv,
      @NonNull TextView coursePlatformTv, @NonNull TextView courseTeacherTv,
      @NonNull TextView courseTimeTv, @NonNull NavBarLayoutBinding navBar,
      @NonNull TextView noticeTv, @NonNull ImageView teacherCodeIv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bookResultTv = bookResultTv;
    this.cancelLl = cancelLl;
    this.cancelTv = cancelTv;
    this.coursePlatformTv = coursePlatformTv;
    this.courseTeacherTv = courseTeacherTv;
    this.courseTimeTv = courseTimeTv;
    this.navBar = navBar;
    this.noticeTv = noticeTv;
    this.teacherCodeIv = teacherCodeIv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater set fitting layout parameters without attaching; addView
   * attaches only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityBookSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child in a fixed order, stops at the first null from findViewById, and casts each
   * result to its field type, so a different widget class under a listed id throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityBookSuccessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the throw below names the first absent view.
    int id;
    missingId: {
      id = R.id.book_result_tv;
      TextView bookResultTv = (TextView) rootView.findViewById(id);
      if (bookResultTv == null) {
        break missingId;
      }

      id = R.id.cancel_ll;
      LinearLayout cancelLl = (LinearLayout) rootView.findViewById(id);
      if (cancelLl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.course_platform_tv;
      TextView coursePlatformTv = (TextView) rootView.findViewById(id);
      if (coursePlatformTv == null) {
        break missingId;
      }

      id = R.id.course_teacher_tv;
      TextView courseTeacherTv = (TextView) rootView.findViewById(id);
      if (courseTeacherTv == null) {
        break missingId;
      }

      id = R.id.course_time_tv;
      TextView courseTimeTv = (TextView) rootView.findViewById(id);
      if (courseTimeTv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Wraps the include's root so the nav bar's own children are bound through
      // NavBarLayoutBinding.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.notice_tv;
      TextView noticeTv = (TextView) rootView.findViewById(id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.teacher_code_iv;
      ImageView teacherCodeIv = (ImageView) rootView.findViewById(id);
      if (teacherCodeIv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views.
      return new ActivityBookSuccessBinding((LinearLayout) rootView, bookResultTv, cancelLl,
          cancelTv, coursePlatformTv, courseTeacherTv, courseTimeTv, binding_navBar, noticeTv,
          teacherCodeIv, tipTv);
    }
    // For example, an absent notice_tv leaves id at R.id.notice_tv, and the message ends with
    // id/notice_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
