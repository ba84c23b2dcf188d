/*
 * Holds typed references to the twelve child views of the item_download_third layout, so callers
 * can reach them without repeated lookups. An instance comes from inflate, which inflates the
 * layout and hands the root to bind, or from bind called directly on a view inflated elsewhere.
 * bind looks up each child by ID in a fixed order. It either builds the binding from all of them
 * or throws, naming the first ID it could not find. The RelativeLayout root is kept private and
 * exposed through getRoot, while the children are public final fields set once in the private
 * constructor.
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

public final class ItemDownloadThirdBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout, so it and every child field
   * describe one view tree.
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

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemDownloadThirdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseRl, @NonNull TextView deleteCourseTv,
      @NonNull FrameLayout downloadFl, @NonNull ImageView downloadPauseIv,
      @NonNull CompletedView downloadProgressPb, @NonNull ImageView downloadStartIv,
      @NonNull ImageView itemDownloadNextIv, @NonNull TextView itemNameTv,
      @NonNull CheckBox itemSelectCb, @NonNull TextView itemSpeedTv, @NonNull TextView itemTeacherTv,
      @NonNull SwipeMenuLayout swipeView) {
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

  /**
   * Returns the root passed to bind, typed as RelativeLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached. As LayoutInflater does with a null root,
   * the root's own layout_ attributes from the XML are not turned into layout params.
   */
  @NonNull
  public static ItemDownloadThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent together with attachToRoot false lets LayoutInflater build the root's layout
   * params for the parent's type without adding the root. The add then happens here only when
   * attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static ItemDownloadThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_download_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Direct bind calls go through the same lookup and error path.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so children at any depth are found. A root
   * that is not a RelativeLayout passes every lookup and then fails the cast on return with
   * ClassCastException.
   */
  @NonNull
  public static ItemDownloadThirdBinding bind(@NonNull View rootView) {
    // When the block is left by break, id is the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, skipping
    // the constructor.
    missingId: {
      id = R.id.course_rl;
      RelativeLayout courseRl = rootView.findViewById(id);
      if (courseRl == null) {
        break missingId;
      }

      id = R.id.delete_course_tv;
      TextView deleteCourseTv = rootView.findViewById(id);
      if (deleteCourseTv == null) {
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

      // Lookups run in a fixed order and stop at the first miss. If both item_speed_tv and
      // swipe_view were absent, only item_speed_tv would be reported.
      id = R.id.swipe_view;
      SwipeMenuLayout swipeView = rootView.findViewById(id);
      if (swipeView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemDownloadThirdBinding((RelativeLayout) rootView, courseRl, deleteCourseTv,
          downloadFl, downloadPauseIv, downloadProgressPb, downloadStartIv, itemDownloadNextIv,
          itemNameTv, itemSelectCb, itemSpeedTv, itemTeacherTv, swipeView);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. A missing swipe_view,
    // for example, yields a name ending in id/swipe_view, so the message shows the layout's ID
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view, instead of leaving a
    // null field for a later caller to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
