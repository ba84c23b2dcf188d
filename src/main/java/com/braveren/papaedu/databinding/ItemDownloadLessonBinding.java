/*
 * Turns the item_download_lesson layout into one object with a typed, final field for each of its
 * ten view ids. An inflate overload builds the layout and passes its root to bind, or a caller
 * passes an existing tree to bind. bind checks the ids one after another and throws at the first
 * one it cannot find, naming that id. ItemDownloadSecondBinding reads the same ten ids from
 * item_download_second.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.braveren.papaedu.R;

/**
 * The private constructor leaves bind as the only way in, so every field of a created instance
 * refers to a view that was actually found.
 */
public final class ItemDownloadLessonBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to RelativeLayout, so a root of another class fails with
   * ClassCastException, and getRoot returns this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteLessonTv;

  @NonNull
  public final RecyclerView lessonCourseRv;

  @NonNull
  public final TextView lessonDownloadStatusTv;

  /**
   * Typed as plain View, so any class of view with id lesson_line satisfies the check.
   */
  @NonNull
  public final View lessonLine;

  @NonNull
  public final TextView lessonNumSizeTv;

  @NonNull
  public final TextView lessonOrderTv;

  @NonNull
  public final RelativeLayout lessonRl;

  @NonNull
  public final TextView lessonTitleTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final SwipeMenuLayout swipeView;

  private ItemDownloadLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteLessonTv, @NonNull RecyclerView lessonCourseRv,
      @NonNull TextView lessonDownloadStatusTv, @NonNull View lessonLine,
      @NonNull TextView lessonNumSizeTv, @NonNull TextView lessonOrderTv,
      @NonNull RelativeLayout lessonRl, @NonNull TextView lessonTitleTv, @NonNull ImageView nextIv,
      @NonNull SwipeMenuLayout swipeView) {
    this.rootView = rootView;
    this.deleteLessonTv = deleteLessonTv;
    this.lessonCourseRv = lessonCourseRv;
    this.lessonDownloadStatusTv = lessonDownloadStatusTv;
    this.lessonLine = lessonLine;
    this.lessonNumSizeTv = lessonNumSizeTv;
    this.lessonOrderTv = lessonOrderTv;
    this.lessonRl = lessonRl;
    this.lessonTitleTv = lessonTitleTv;
    this.nextIv = nextIv;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the LayoutParams match its type; attachment is done separately
    // below, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.item_download_lesson, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because the parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadLessonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A lookup that returns null breaks out with id holding the resource it was looking for;
    // otherwise the block ends in the return.
    missingId: {
      id = R.id.delete_lesson_tv;
      // findViewById searches the root and its children and is cast to the local's type, so a view
      // with the right id but the wrong class throws ClassCastException here.
      TextView deleteLessonTv = rootView.findViewById(id);
      if (deleteLessonTv == null) {
        break missingId;
      }

      id = R.id.lesson_course_rv;
      RecyclerView lessonCourseRv = rootView.findViewById(id);
      if (lessonCourseRv == null) {
        break missingId;
      }

      id = R.id.lesson_download_status_tv;
      TextView lessonDownloadStatusTv = rootView.findViewById(id);
      if (lessonDownloadStatusTv == null) {
        break missingId;
      }

      id = R.id.lesson_line;
      View lessonLine = rootView.findViewById(id);
      if (lessonLine == null) {
        break missingId;
      }

      id = R.id.lesson_num_size_tv;
      TextView lessonNumSizeTv = rootView.findViewById(id);
      if (lessonNumSizeTv == null) {
        break missingId;
      }

      id = R.id.lesson_order_tv;
      TextView lessonOrderTv = rootView.findViewById(id);
      if (lessonOrderTv == null) {
        break missingId;
      }

      id = R.id.lesson_rl;
      RelativeLayout lessonRl = rootView.findViewById(id);
      if (lessonRl == null) {
        break missingId;
      }

      id = R.id.lesson_title_tv;
      TextView lessonTitleTv = rootView.findViewById(id);
      if (lessonTitleTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SwipeMenuLayout swipeView = rootView.findViewById(id);
      if (swipeView == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed; the arguments follow the constructor's order, which
      // matters because seven of them share the type TextView or RelativeLayout.
      return new ItemDownloadLessonBinding((RelativeLayout) rootView, deleteLessonTv,
          lessonCourseRv, lessonDownloadStatusTv, lessonLine, lessonNumSizeTv, lessonOrderTv,
          lessonRl, lessonTitleTv, nextIv, swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with delete_lesson_tv and lesson_course_rv found but lesson_download_status_tv
    // absent, the message names only lesson_download_status_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
