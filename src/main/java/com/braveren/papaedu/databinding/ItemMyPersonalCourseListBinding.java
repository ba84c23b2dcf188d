/*
 * Binds the item_my_personal_course_list layout, which has a RelativeLayout root, to typed fields.
 * Both inflate overloads route into bind, which looks up each required id, stops at the first one
 * missing with a NullPointerException that names it, and otherwise calls the private constructor.
 * Eight of the public fields are second names for views already held under their id-based names.
 * bind passes the same local variable twice, so both fields refer to one object and a change made
 * through either shows through the other. The root also appears twice, as rootView and as
 * itemMyPersonalCourseLayout.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemMyPersonalCourseListBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts it to RelativeLayout, so the layout's root element must be one, or
   * the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseFinishNumTitleTv;

  @NonNull
  public final LinearLayout courseNextTimeLl;

  @NonNull
  public final TextView courseTeacherTv;

  @NonNull
  public final TextView courseTotalTitleTv;

  @NonNull
  public final TextView itemCourseFinishNumTv;

  @NonNull
  public final TextView itemCourseNameTv;

  @NonNull
  public final TextView itemCourseNextTimeTv;

  @NonNull
  public final TextView itemCoursePeriodTv;

  @NonNull
  public final TextView itemCourseTotalTv;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup, so it cannot
   * be reported missing.
   */
  @NonNull
  public final RelativeLayout itemMyPersonalCourseLayout;

  /**
   * Typed as plain View, so the line id may sit on any widget class without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout periodLl;

  @NonNull
  public final LinearLayout totalLl;

  /**
   * Bound from R.id.item_course_name_tv, the same view as itemCourseNameTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView courseNameTv;

  /**
   * Bound from R.id.course_total_title_tv, the same view as courseTotalTitleTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView totalPeriodTitleTv;

  /**
   * Bound from R.id.course_finish_num_title_tv, the same view as courseFinishNumTitleTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView progressTitleTv;

  /**
   * Bound from R.id.item_course_period_tv, the same view as itemCoursePeriodTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView expireTimeTv;

  /**
   * Bound from R.id.item_course_total_tv, the same view as itemCourseTotalTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView totalPeriodTv;

  /**
   * Bound from R.id.item_course_finish_num_tv, the same view as itemCourseFinishNumTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView progressTv;

  /**
   * Bound from R.id.item_course_next_time_tv, the same view as itemCourseNextTimeTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView nextTimeTv;

  /**
   * Bound from R.id.course_teacher_tv, the same view as courseTeacherTv; the field name differs from the
   * id.
   */
  @NonNull
  public final TextView teacherTv;

  /**
   * The last eight parameters receive the same objects as earlier ones. All of them are TextView,
   * so the compiler cannot catch an argument placed in the wrong slot, and such a slip would leave
   * an alias pointing at a different view than its doc comment states.
   */
  private ItemMyPersonalCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseFinishNumTitleTv, @NonNull LinearLayout courseNextTimeLl,
      @NonNull TextView courseTeacherTv, @NonNull TextView courseTotalTitleTv,
      @NonNull TextView itemCourseFinishNumTv, @NonNull TextView itemCourseNameTv,
      @NonNull TextView itemCourseNextTimeTv, @NonNull TextView itemCoursePeriodTv,
      @NonNull TextView itemCourseTotalTv,
      @NonNull RelativeLayout itemMyPersonalCourseLayout, @NonNull View line,
      @NonNull LinearLayout periodLl, @NonNull LinearLayout totalLl,
      @NonNull TextView courseNameTv, @NonNull TextView totalPeriodTitleTv,
      @NonNull TextView progressTitleTv, @NonNull TextView expireTimeTv,
      @NonNull TextView totalPeriodTv, @NonNull TextView progressTv, @NonNull TextView nextTimeTv,
      @NonNull TextView teacherTv) {
    this.rootView = rootView;
    this.courseFinishNumTitleTv = courseFinishNumTitleTv;
    this.courseNextTimeLl = courseNextTimeLl;
    this.courseTeacherTv = courseTeacherTv;
    this.courseTotalTitleTv = courseTotalTitleTv;
    this.itemCourseFinishNumTv = itemCourseFinishNumTv;
    this.itemCourseNameTv = itemCourseNameTv;
    this.itemCourseNextTimeTv = itemCourseNextTimeTv;
    this.itemCoursePeriodTv = itemCoursePeriodTv;
    this.itemCourseTotalTv = itemCourseTotalTv;
    this.itemMyPersonalCourseLayout = itemMyPersonalCourseLayout;
    this.line = line;
    this.periodLl = periodLl;
    this.totalLl = totalLl;
    this.courseNameTv = courseNameTv;
    this.totalPeriodTitleTv = totalPeriodTitleTv;
    this.progressTitleTv = progressTitleTv;
    this.expireTimeTv = expireTimeTv;
    this.totalPeriodTv = totalPeriodTv;
    this.progressTv = progressTv;
    this.nextTimeTv = nextTimeTv;
    this.teacherTv = teacherTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPersonalCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPersonalCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent, when given, only supplies layout params, and attachment
    // happens through addView just below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_my_personal_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPersonalCourseListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Before each lookup, id is set to the id being sought, so a break leaves it on the first
    // missing one. For example, a layout without total_ll passes the eleven earlier lookups and
    // fails naming total_ll.
    missingId: {
      id = R.id.course_finish_num_title_tv;
      TextView courseFinishNumTitleTv = rootView.findViewById(id);
      if (courseFinishNumTitleTv == null) {
        break missingId;
      }

      id = R.id.course_next_time_ll;
      LinearLayout courseNextTimeLl = rootView.findViewById(id);
      if (courseNextTimeLl == null) {
        break missingId;
      }

      id = R.id.course_teacher_tv;
      TextView courseTeacherTv = rootView.findViewById(id);
      if (courseTeacherTv == null) {
        break missingId;
      }

      id = R.id.course_total_title_tv;
      TextView courseTotalTitleTv = rootView.findViewById(id);
      if (courseTotalTitleTv == null) {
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

      id = R.id.item_course_total_tv;
      TextView itemCourseTotalTv = rootView.findViewById(id);
      if (itemCourseTotalTv == null) {
        break missingId;
      }

      // The local is named itemMyPersonalCourseLl but feeds the itemMyPersonalCourseLayout field.
      // Because no lookup is involved, it cannot trigger the missing-id path.
      RelativeLayout itemMyPersonalCourseLl = (RelativeLayout) rootView;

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

      id = R.id.total_ll;
      LinearLayout totalLl = rootView.findViewById(id);
      if (totalLl == null) {
        break missingId;
      }

      // After totalLl, eight locals are reused for the alias fields. Each is paired with its field
      // by parameter position, not by name, so the order here must match the constructor's
      // parameter list.
      return new ItemMyPersonalCourseListBinding((RelativeLayout) rootView, courseFinishNumTitleTv,
          courseNextTimeLl, courseTeacherTv, courseTotalTitleTv, itemCourseFinishNumTv,
          itemCourseNameTv, itemCourseNextTimeTv, itemCoursePeriodTv, itemCourseTotalTv,
          itemMyPersonalCourseLl, line, periodLl, totalLl, itemCourseNameTv, courseTotalTitleTv,
          courseFinishNumTitleTv, itemCoursePeriodTv, itemCourseTotalTv, itemCourseFinishNumTv,
          itemCourseNextTimeTv, courseTeacherTv);
    }
    // Turns the numeric id into its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
