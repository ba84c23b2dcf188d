/*
 * Binds class_filter_layout: a LinearLayout root holding three container layouts, each paired with
 * a DrawableTextView and a separator view, plus choose_ll and one more line view. inflate builds
 * the tree and calls bind, which resolves eleven ids in a fixed order and passes the views,
 * together with the root, into the private constructor. The first id not found ends the lookups
 * and is named in a NullPointerException, so each failure reports only one missing view. All
 * fields are final and public, so callers read the views directly.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.DrawableTextView;

public final class ClassFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final LinearLayout courseSubjectLayout;

  @NonNull
  public final DrawableTextView courseSubjectText;

  @NonNull
  public final LinearLayout courseTimeLayout;

  @NonNull
  public final DrawableTextView courseTimeText;

  @NonNull
  public final LinearLayout courseTypeLayout;

  @NonNull
  public final DrawableTextView courseTypeText;

  @NonNull
  public final View line;

  @NonNull
  public final View subjectLine;

  @NonNull
  public final View timeLine;

  @NonNull
  public final View typeLine;

  private ClassFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLayout, @NonNull LinearLayout courseSubjectLayout,
      @NonNull DrawableTextView courseSubjectText, @NonNull LinearLayout courseTimeLayout,
      @NonNull DrawableTextView courseTimeText, @NonNull LinearLayout courseTypeLayout,
      @NonNull DrawableTextView courseTypeText, @NonNull View line, @NonNull View subjectLine,
      @NonNull View timeLine, @NonNull View typeLine) {
    this.root = rootView;
    this.chooseLayout = chooseLayout;
    this.courseSubjectLayout = courseSubjectLayout;
    this.courseSubjectText = courseSubjectText;
    this.courseTimeLayout = courseTimeLayout;
    this.courseTimeText = courseTimeText;
    this.courseTypeLayout = courseTypeLayout;
    this.courseTypeText = courseTypeText;
    this.line = line;
    this.subjectLine = subjectLine;
    this.timeLine = timeLine;
    this.typeLine = typeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClassFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the explicit addView below requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.class_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and id is reassigned before
      // each one so that a break carries the id just tried.
      id = R.id.choose_ll;
      LinearLayout chooseLayout = rootView.findViewById(id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.course_subject_ll;
      LinearLayout courseSubjectLayout = rootView.findViewById(id);
      if (courseSubjectLayout == null) {
        break missingId;
      }

      id = R.id.course_subject_tv;
      // DrawableTextView is a view class from the app's view package; the assignment casts the
      // found view, so a plain TextView under this id would throw ClassCastException.
      DrawableTextView courseSubjectText = rootView.findViewById(id);
      if (courseSubjectText == null) {
        break missingId;
      }

      id = R.id.course_time_ll;
      LinearLayout courseTimeLayout = rootView.findViewById(id);
      if (courseTimeLayout == null) {
        break missingId;
      }

      id = R.id.course_time_tv;
      DrawableTextView courseTimeText = rootView.findViewById(id);
      if (courseTimeText == null) {
        break missingId;
      }

      id = R.id.course_type_ll;
      LinearLayout courseTypeLayout = rootView.findViewById(id);
      if (courseTypeLayout == null) {
        break missingId;
      }

      id = R.id.course_type_tv;
      DrawableTextView courseTypeText = rootView.findViewById(id);
      if (courseTypeText == null) {
        break missingId;
      }

      id = R.id.line;
      // line, subject_line, time_line and type_line are held as plain View, so any widget type
      // under these ids is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subject_line;
      View subjectLine = rootView.findViewById(id);
      if (subjectLine == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = rootView.findViewById(id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.type_line;
      View typeLine = rootView.findViewById(id);
      if (typeLine == null) {
        break missingId;
      }

      // Passes the root and the eleven found views in parameter order; swapping two arguments of
      // the same type would still compile but would bind the wrong fields.
      return new ClassFilterLayoutBinding((LinearLayout) rootView, chooseLayout,
          courseSubjectLayout, courseSubjectText, courseTimeLayout, courseTimeText,
          courseTypeLayout, courseTypeText, line, subjectLine, timeLine, typeLine);
    }
    // id holds the failing lookup, e.g. time_line when every earlier view exists but that one does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
