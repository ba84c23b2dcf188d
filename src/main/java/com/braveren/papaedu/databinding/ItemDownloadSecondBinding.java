/*
 * Turns the item_download_second layout into one object with a typed, final field for each of its
 * ten view ids, the same ids that ItemDownloadLessonBinding reads from item_download_lesson. The
 * inflate overloads create the layout and pass its root to bind, and bind can also be called
 * directly on an existing tree. The ids are resolved in a fixed order, and the first absent one
 * ends binding with an exception that names it.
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
 * No instance exists unless bind found all ten views, because the constructor is private; after
 * that, callers can use any field without a null check.
 */
public final class ItemDownloadSecondBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to RelativeLayout and returned by getRoot; a root of any other
   * class makes bind throw ClassCastException.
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
   * The plain View type means the check for lesson_line accepts a view of any class with that id.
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

  private ItemDownloadSecondBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDownloadSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater makes LayoutParams of the matching type, while the
    // attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.item_download_second, parent, false);
    if (attachToParent) {
      // A parent must be supplied whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadSecondBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each break leaves id naming the lookup that failed; the block otherwise finishes only
    // through its return.
    missingId: {
      id = R.id.delete_lesson_tv;
      // The assignment casts findViewById's result, so a view that has this id but a different
      // class throws ClassCastException instead of counting as missing.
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

      // Runs only when all ten views were found; the arguments must follow the constructor's
      // order, because seven of them share the type TextView or RelativeLayout.
      return new ItemDownloadSecondBinding((RelativeLayout) rootView, deleteLessonTv,
          lessonCourseRv, lessonDownloadStatusTv, lessonLine, lessonNumSizeTv, lessonOrderTv,
          lessonRl, lessonTitleTv, nextIv, swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if lesson_rl resolves but lesson_title_tv does not, the message names
    // lesson_title_tv, and next_iv and swipe_view are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
