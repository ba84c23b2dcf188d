/*
 * Binds the activity_home layout: a RelativeLayout root with 22 required children. For each of the
 * five tab groups (course, exercise, find, home and user) there is an ImageView, a TextView and a
 * LinearLayout, and course and exercise also have a FrameLayout. The remaining children are
 * home_bottom_ll, home_fl, line and two more TextViews. inflate builds the tree and passes it to
 * bind, which checks each ID in turn and either constructs the binding or throws
 * NullPointerException naming the first absent ID.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * getRoot returns this reference; it is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeBottomLl;

  @NonNull
  public final FrameLayout homeFl;

  /**
   * Typed as plain View, so any view class with ID line passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView myUnreadTidMsg;

  /**
   * tab_course_fl and tab_exercise_fl are FrameLayouts that the find, home and user tabs lack.
   * bind requires both, so a layout without either one fails to bind.
   */
  @NonNull
  public final FrameLayout tabCourseFl;

  @NonNull
  public final ImageView tabCourseIv;

  @NonNull
  public final LinearLayout tabCourseLayout;

  @NonNull
  public final TextView tabCourseTv;

  @NonNull
  public final FrameLayout tabExerciseFl;

  @NonNull
  public final ImageView tabExerciseIv;

  @NonNull
  public final LinearLayout tabExerciseLayout;

  @NonNull
  public final TextView tabExerciseTv;

  @NonNull
  public final ImageView tabFindIv;

  @NonNull
  public final LinearLayout tabFindLl;

  @NonNull
  public final TextView tabFindTv;

  @NonNull
  public final ImageView tabHomeIv;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final TextView tabHomeTv;

  @NonNull
  public final ImageView tabUserIv;

  @NonNull
  public final LinearLayout tabUserLayout;

  @NonNull
  public final TextView tabUserTv;

  /**
   * unread_msg_number is the last ID bind checks, so it is reported only when every earlier child
   * was found.
   */
  @NonNull
  public final TextView unreadMsgNumber;

  /**
   * Parameter order must match the argument order in bind's return statement exactly. Several
   * parameters share a type (for example the five tab TextViews), so a swap would still compile
   * but wire the wrong view into a field.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeBottomLl, @NonNull FrameLayout homeFl, @NonNull View line,
      @NonNull TextView myUnreadTidMsg, @NonNull FrameLayout tabCourseFl,
      @NonNull ImageView tabCourseIv, @NonNull LinearLayout tabCourseLayout,
      @NonNull TextView tabCourseTv, @NonNull FrameLayout tabExerciseFl,
      @NonNull ImageView tabExerciseIv, @NonNull LinearLayout tabExerciseLayout,
      @NonNull TextView tabExerciseTv, @NonNull ImageView tabFindIv,
      @NonNull LinearLayout tabFindLl, @NonNull TextView tabFindTv, @NonNull ImageView tabHomeIv,
      @NonNull LinearLayout tabHomeLayout, @NonNull TextView tabHomeTv,
      @NonNull ImageView tabUserIv, @NonNull LinearLayout tabUserLayout,
      @NonNull TextView tabUserTv, @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.homeBottomLl = homeBottomLl;
    this.homeFl = homeFl;
    this.line = line;
    this.myUnreadTidMsg = myUnreadTidMsg;
    this.tabCourseFl = tabCourseFl;
    this.tabCourseIv = tabCourseIv;
    this.tabCourseLayout = tabCourseLayout;
    this.tabCourseTv = tabCourseTv;
    this.tabExerciseFl = tabExerciseFl;
    this.tabExerciseIv = tabExerciseIv;
    this.tabExerciseLayout = tabExerciseLayout;
    this.tabExerciseTv = tabExerciseTv;
    this.tabFindIv = tabFindIv;
    this.tabFindLl = tabFindLl;
    this.tabFindTv = tabFindTv;
    this.tabHomeIv = tabHomeIv;
    this.tabHomeLayout = tabHomeLayout;
    this.tabHomeTv = tabHomeTv;
    this.tabUserIv = tabUserIv;
    this.tabUserLayout = tabUserLayout;
    this.tabUserTv = tabUserTv;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  /**
   * Returns the root typed as RelativeLayout rather than View, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false and attached afterwards only on request, so
   * bind receives the layout root in both cases. With attachToParent true, a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks start at home_bottom_ll and follow a fixed order; id is reassigned before each
      // lookup, so if both home_fl and line are absent the exception names home_fl, the first one
      // reached.
      id = R.id.home_bottom_ll;
      LinearLayout homeBottomLl = rootView.findViewById(id);
      if (homeBottomLl == null) {
        break missingId;
      }

      id = R.id.home_fl;
      FrameLayout homeFl = rootView.findViewById(id);
      if (homeFl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.my_unread_tid_msg;
      TextView myUnreadTidMsg = rootView.findViewById(id);
      if (myUnreadTidMsg == null) {
        break missingId;
      }

      id = R.id.tab_course_fl;
      FrameLayout tabCourseFl = rootView.findViewById(id);
      if (tabCourseFl == null) {
        break missingId;
      }

      id = R.id.tab_course_iv;
      ImageView tabCourseIv = rootView.findViewById(id);
      if (tabCourseIv == null) {
        break missingId;
      }

      id = R.id.tab_course_layout;
      LinearLayout tabCourseLayout = rootView.findViewById(id);
      if (tabCourseLayout == null) {
        break missingId;
      }

      id = R.id.tab_course_tv;
      TextView tabCourseTv = rootView.findViewById(id);
      if (tabCourseTv == null) {
        break missingId;
      }

      id = R.id.tab_exercise_fl;
      FrameLayout tabExerciseFl = rootView.findViewById(id);
      if (tabExerciseFl == null) {
        break missingId;
      }

      id = R.id.tab_exercise_iv;
      ImageView tabExerciseIv = rootView.findViewById(id);
      if (tabExerciseIv == null) {
        break missingId;
      }

      id = R.id.tab_exercise_layout;
      LinearLayout tabExerciseLayout = rootView.findViewById(id);
      if (tabExerciseLayout == null) {
        break missingId;
      }

      id = R.id.tab_exercise_tv;
      TextView tabExerciseTv = rootView.findViewById(id);
      if (tabExerciseTv == null) {
        break missingId;
      }

      id = R.id.tab_find_iv;
      ImageView tabFindIv = rootView.findViewById(id);
      if (tabFindIv == null) {
        break missingId;
      }

      id = R.id.tab_find_ll;
      LinearLayout tabFindLl = rootView.findViewById(id);
      if (tabFindLl == null) {
        break missingId;
      }

      id = R.id.tab_find_tv;
      TextView tabFindTv = rootView.findViewById(id);
      if (tabFindTv == null) {
        break missingId;
      }

      id = R.id.tab_home_iv;
      ImageView tabHomeIv = rootView.findViewById(id);
      if (tabHomeIv == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = rootView.findViewById(id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tab_home_tv;
      TextView tabHomeTv = rootView.findViewById(id);
      if (tabHomeTv == null) {
        break missingId;
      }

      id = R.id.tab_user_iv;
      ImageView tabUserIv = rootView.findViewById(id);
      if (tabUserIv == null) {
        break missingId;
      }

      id = R.id.tab_user_layout;
      LinearLayout tabUserLayout = rootView.findViewById(id);
      if (tabUserLayout == null) {
        break missingId;
      }

      id = R.id.tab_user_tv;
      TextView tabUserTv = rootView.findViewById(id);
      if (tabUserTv == null) {
        break missingId;
      }

      // Control reaches the constructor only after this last check passes; any null before it
      // jumps past the return to the exception code.
      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, homeBottomLl, homeFl, line,
          myUnreadTidMsg, tabCourseFl, tabCourseIv, tabCourseLayout, tabCourseTv, tabExerciseFl,
          tabExerciseIv, tabExerciseLayout, tabExerciseTv, tabFindIv, tabFindLl, tabFindTv,
          tabHomeIv, tabHomeLayout, tabHomeTv, tabUserIv, tabUserLayout, tabUserTv, unreadMsgNumber);
    }
    // getResourceName maps the int id back to its package:id/entry name, so the message shows the
    // layout ID (for example ending id/tab_user_tv) rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
