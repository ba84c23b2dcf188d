/*
 * Binds the views of the item_my_course_list layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required id under the
 * root and builds the instance through the private constructor. The first absent id stops the
 * lookups and raises a NullPointerException naming that id, so a returned binding holds only
 * non-null views. The object keeps final references and no other state.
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

/**
 * Every public field refers to a view inside the tree returned by getRoot, and itemMyCourseLl is
 * that root itself rather than a child.
 */
public final class ItemMyCourseListBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to LinearLayout, so the layout's root element must be
   * one, or the cast fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseFinishNumTitleTv;

  @NonNull
  public final TextView courseNextTimeTitleTv;

  @NonNull
  public final TextView courseTimeTitleTv;

  @NonNull
  public final LinearLayout itemCourseFinishLl;

  @NonNull
  public final TextView itemCourseFinishNumTv;

  @NonNull
  public final TextView itemCourseNameTv;

  @NonNull
  public final LinearLayout itemCourseNextLl;

  @NonNull
  public final TextView itemCourseNextTimeTv;

  @NonNull
  public final TextView itemCoursePeriodTv;

  @NonNull
  public final LinearLayout itemCoursePlanLl;

  @NonNull
  public final TextView itemCourseTimeTv;

  /**
   * Same object as rootView: bind casts the root instead of looking up an id, so no lookup can
   * fail for it.
   */
  @NonNull
  public final LinearLayout itemMyCourseLl;

  /**
   * Typed only as View, so any widget class may carry the line id without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout periodLl;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameters are positional and many share the TextView type, so reordering the call
   * in bind would still compile but silently swap fields.
   */
  private ItemMyCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseFinishNumTitleTv, @NonNull TextView courseNextTimeTitleTv,
      @NonNull TextView courseTimeTitleTv, @NonNull LinearLayout itemCourseFinishLl,
      @NonNull TextView itemCourseFinishNumTv, @NonNull TextView itemCourseNameTv,
      @NonNull LinearLayout itemCourseNextLl, @NonNull TextView itemCourseNextTimeTv,
      @NonNull TextView itemCoursePeriodTv, @NonNull LinearLayout itemCoursePlanLl,
      @NonNull TextView itemCourseTimeTv, @NonNull LinearLayout itemMyCourseLl, @NonNull View line,
      @NonNull LinearLayout periodLl) {
    this.rootView = rootView;
    this.courseFinishNumTitleTv = courseFinishNumTitleTv;
    this.courseNextTimeTitleTv = courseNextTimeTitleTv;
    this.courseTimeTitleTv = courseTimeTitleTv;
    this.itemCourseFinishLl = itemCourseFinishLl;
    this.itemCourseFinishNumTv = itemCourseFinishNumTv;
    this.itemCourseNameTv = itemCourseNameTv;
    this.itemCourseNextLl = itemCourseNextLl;
    this.itemCourseNextTimeTv = itemCourseNextTimeTv;
    this.itemCoursePeriodTv = itemCoursePeriodTv;
    this.itemCoursePlanLl = itemCoursePlanLl;
    this.itemCourseTimeTv = itemCourseTimeTv;
    this.itemMyCourseLl = itemMyCourseLl;
    this.line = line;
    this.periodLl = periodLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container; the
   * caller attaches the view itself if needed.
   */
  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the root
    // from that parent, and leaves any attachment to the step below.
    View root = inflater.inflate(R.layout.item_my_course_list, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. For
    // example, if course_time_title_tv is missing, the first two lookups succeed and the exception
    // names that third id.
    missingId: {
      id = R.id.course_finish_num_title_tv;
      TextView courseFinishNumTitleTv = rootView.findViewById(id);
      if (courseFinishNumTitleTv == null) {
        break missingId;
      }

      id = R.id.course_next_time_title_tv;
      TextView courseNextTimeTitleTv = rootView.findViewById(id);
      if (courseNextTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.course_time_title_tv;
      TextView courseTimeTitleTv = rootView.findViewById(id);
      if (courseTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.item_course_finish_ll;
      LinearLayout itemCourseFinishLl = rootView.findViewById(id);
      if (itemCourseFinishLl == null) {
        break missingId;
      }

      id = R.id.item_course_finish_num_tv;
      TextView itemCourseFinishNumTv = rootView.findViewById(id);
      if (itemCourseFinishNumTv == null) {
        break missingId;
      }

      id = R.id.item_course_name_tv;
      TextView itemCourseNameTv = rootView.findViewById(id);
      if (itemCourseNameTv == null) {
        break missingId;
      }

      id = R.id.item_course_next_ll;
      LinearLayout itemCourseNextLl = rootView.findViewById(id);
      if (itemCourseNextLl == null) {
        break missingId;
      }

      id = R.id.item_course_next_time_tv;
      TextView itemCourseNextTimeTv = rootView.findViewById(id);
      if (itemCourseNextTimeTv == null) {
        break missingId;
      }

      id = R.id.item_course_period_tv;
      TextView itemCoursePeriodTv = rootView.findViewById(id);
      if (itemCoursePeriodTv == null) {
        break missingId;
      }

      id = R.id.item_course_plan_ll;
      LinearLayout itemCoursePlanLl = rootView.findViewById(id);
      if (itemCoursePlanLl == null) {
        break missingId;
      }

      id = R.id.item_course_time_tv;
      TextView itemCourseTimeTv = rootView.findViewById(id);
      if (itemCourseTimeTv == null) {
        break missingId;
      }

      // No lookup here; the root is cast directly and passed both as rootView and as
      // itemMyCourseLl.
      LinearLayout itemMyCourseLl = (LinearLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.period_ll;
      LinearLayout periodLl = rootView.findViewById(id);
      if (periodLl == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ItemMyCourseListBinding((LinearLayout) rootView, courseFinishNumTitleTv,
          courseNextTimeTitleTv, courseTimeTitleTv, itemCourseFinishLl, itemCourseFinishNumTv,
          itemCourseNameTv, itemCourseNextLl, itemCourseNextTimeTv, itemCoursePeriodTv,
          itemCoursePlanLl, itemCourseTimeTv, itemMyCourseLl, line, periodLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
