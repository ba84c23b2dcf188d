/*
 * Turns the item_download_course layout into one object that holds a typed, final reference for
 * each of its twelve view ids. Callers either inflate the layout through an inflate overload,
 * which passes the new root to bind, or call bind on a view tree they already hold. bind looks the
 * ids up in a fixed order and stops at the first one it cannot find, then throws with that id's
 * resource name. An instance exists only when all twelve lookups succeed. The fields are set once
 * in the private constructor and never change.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind builds one only
 * after every lookup has returned a view; a live instance therefore never holds a null field.
 */
public final class ItemDownloadCourseBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to RelativeLayout, and getRoot returns it; a root of any
   * other class fails that cast with ClassCastException before any instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout courseRl;

  @NonNull
  public final TextView deleteCourseTv;

  @NonNull
  public final FrameLayout downloadFl;

  @NonNull
  public final ImageView downloadPauseIv;

  @NonNull
  public final CompletedView downloadProgressPb;

  @NonNull
  public final ImageView downloadStartIv;

  @NonNull
  public final ImageView itemDownloadNextIv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final CheckBox itemSelectCb;

  @NonNull
  public final TextView itemSpeedTv;

  @NonNull
  public final TextView itemTeacherTv;

  @NonNull
  public final SwipeMenuLayout swipeView;

  private ItemDownloadCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseRl, @NonNull TextView deleteCourseTv,
      @NonNull FrameLayout downloadFl, @NonNull ImageView downloadPauseIv,
      @NonNull CompletedView downloadProgressPb, @NonNull ImageView downloadStartIv,
      @NonNull ImageView itemDownloadNextIv, @NonNull TextView itemNameTv,
      @NonNull CheckBox itemSelectCb, @NonNull TextView itemSpeedTv,
      @NonNull TextView itemTeacherTv, @NonNull SwipeMenuLayout swipeView) {
    this.rootView = rootView;
    this.courseRl = courseRl;
    this.deleteCourseTv = deleteCourseTv;
    this.downloadFl = downloadFl;
    this.downloadPauseIv = downloadPauseIv;
    this.downloadProgressPb = downloadProgressPb;
    this.downloadStartIv = downloadStartIv;
    this.itemDownloadNextIv = itemDownloadNextIv;
    this.itemNameTv = itemNameTv;
    this.itemSelectCb = itemSelectCb;
    this.itemSpeedTv = itemSpeedTv;
    this.itemTeacherTv = itemTeacherTv;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_ attributes into
    // LayoutParams, so the sizing in the XML takes effect only once the view is added to a
    // container that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that match its type, but
    // attaching is always false here; the flag below makes that choice, so containers that attach
    // item views themselves can pass false.
    View root = inflater.inflate(R.layout.item_download_course, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    // Going through bind means freshly inflated trees and trees the caller already holds get the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static ItemDownloadCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets every failed lookup jump to the error path with id still holding the
    // resource that failed; the block can only be left normally through its return.
    missingId: {
      id = R.id.course_rl;
      // findViewById checks the root and its descendants, and the assignment casts to the declared
      // type, so a view with this id but the wrong class throws ClassCastException instead of
      // reaching the null check.
      RelativeLayout courseRl = rootView.findViewById(id);
      if (courseRl == null) {
        break missingId;
      }

      id = R.id.delete_course_tv;
      TextView deleteCourseTv = rootView.findViewById(id);
      if (deleteCourseTv == null) {
        // Example: if course_rl is found but delete_course_tv is not, id now holds
        // delete_course_tv, the break skips all ten later lookups, and the message names only this
        // id even if others are also absent.
        break missingId;
      }

      id = R.id.download_fl;
      FrameLayout downloadFl = rootView.findViewById(id);
      if (downloadFl == null) {
        break missingId;
      }

      id = R.id.download_pause_iv;
      ImageView downloadPauseIv = rootView.findViewById(id);
      if (downloadPauseIv == null) {
        break missingId;
      }

      id = R.id.download_progress_pb;
      CompletedView downloadProgressPb = rootView.findViewById(id);
      if (downloadProgressPb == null) {
        break missingId;
      }

      id = R.id.download_start_iv;
      ImageView downloadStartIv = rootView.findViewById(id);
      if (downloadStartIv == null) {
        break missingId;
      }

      id = R.id.item_download_next_iv;
      ImageView itemDownloadNextIv = rootView.findViewById(id);
      if (itemDownloadNextIv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_select_cb;
      CheckBox itemSelectCb = rootView.findViewById(id);
      if (itemSelectCb == null) {
        break missingId;
      }

      id = R.id.item_speed_tv;
      TextView itemSpeedTv = rootView.findViewById(id);
      if (itemSpeedTv == null) {
        break missingId;
      }

      id = R.id.item_teacher_tv;
      TextView itemTeacherTv = rootView.findViewById(id);
      if (itemTeacherTv == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SwipeMenuLayout swipeView = rootView.findViewById(id);
      if (swipeView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The arguments must keep the constructor's
      // parameter order, because several share the types TextView or ImageView and a swap between
      // them would still compile.
      return new ItemDownloadCourseBinding((RelativeLayout) rootView, courseRl, deleteCourseTv,
          downloadFl, downloadPauseIv, downloadProgressPb, downloadStartIv, itemDownloadNextIv,
          itemNameTv, itemSelectCb, itemSpeedTv, itemTeacherTv, swipeView);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.braveren.papaedu:id/course_rl", which makes the message point at one layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
