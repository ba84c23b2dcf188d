/*
 * Holds typed references to the twelve views of the item_download_class layout under a
 * RelativeLayout root. Among them are a SwipeMenuLayout, a nested RecyclerView, a CompletedView
 * for download progress, a RoundImageView and a plain View. Both inflate methods pass the inflated
 * root to bind, which searches for all twelve by id in field order. bind stops at the first
 * missing view and throws with its resource name; otherwise the private constructor stores them
 * all, so no field of an instance is ever null.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;
import com.braveren.papaedu.view.RoundImageView;

public final class ItemDownloadClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classDownloadSpeedTv;

  @NonNull
  public final FrameLayout classDownloadStatusFl;

  /**
   * A nested list found inside this item; bind only locates it and gives it no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView classLessonRv;

  @NonNull
  public final View classLine;

  @NonNull
  public final ImageView classMoreIv;

  @NonNull
  public final TextView classNumSizeTv;

  /**
   * Found by id like the other children, unlike itemHomeListRl in ItemCourseListBinding, which is
   * the root itself.
   */
  @NonNull
  public final RelativeLayout classRl;

  @NonNull
  public final TextView deleteClassTv;

  /**
   * Typed as the app's own CompletedView; bind only finds it by id and does not set any progress
   * value.
   */
  @NonNull
  public final CompletedView downloadProgressPb;

  @NonNull
  public final RoundImageView itemClassImageIv;

  @NonNull
  public final TextView itemClassTitleTv;

  /**
   * The swipe menu container is looked up by id and is not taken to be the root, so the root must
   * still be a RelativeLayout for the final cast.
   */
  @NonNull
  public final SwipeMenuLayout swipeView;

  /**
   * Private and reached only from bind, after every one of the twelve lookups has returned a view.
   */
  private ItemDownloadClassBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classDownloadSpeedTv, @NonNull FrameLayout classDownloadStatusFl,
      @NonNull RecyclerView classLessonRv, @NonNull View classLine, @NonNull ImageView classMoreIv,
      @NonNull TextView classNumSizeTv, @NonNull RelativeLayout classRl,
      @NonNull TextView deleteClassTv, @NonNull CompletedView downloadProgressPb,
      @NonNull RoundImageView itemClassImageIv, @NonNull TextView itemClassTitleTv,
      @NonNull SwipeMenuLayout swipeView) {
    this.rootView = rootView;
    this.classDownloadSpeedTv = classDownloadSpeedTv;
    this.classDownloadStatusFl = classDownloadStatusFl;
    this.classLessonRv = classLessonRv;
    this.classLine = classLine;
    this.classMoreIv = classMoreIv;
    this.classNumSizeTv = classNumSizeTv;
    this.classRl = classRl;
    this.deleteClassTv = deleteClassTv;
    this.downloadProgressPb = downloadProgressPb;
    this.itemClassImageIv = itemClassImageIv;
    this.itemClassTitleTv = itemClassTitleTv;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always gets the layout root and not the
    // parent; a true attachToParent adds the root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_download_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step writes id before searching, so a break leaves id at the first view, in field
    // order, that could not be found, and later views are not searched.
    missingId: {
      id = R.id.class_download_speed_tv;
      TextView classDownloadSpeedTv = rootView.findViewById(id);
      if (classDownloadSpeedTv == null) {
        break missingId;
      }

      id = R.id.class_download_status_fl;
      FrameLayout classDownloadStatusFl = rootView.findViewById(id);
      if (classDownloadStatusFl == null) {
        break missingId;
      }

      id = R.id.class_lesson_rv;
      RecyclerView classLessonRv = rootView.findViewById(id);
      if (classLessonRv == null) {
        break missingId;
      }

      id = R.id.class_line;
      // Declared as plain View, so any view class registered under class_line passes this lookup;
      // only absence fails it.
      View classLine = rootView.findViewById(id);
      if (classLine == null) {
        break missingId;
      }

      id = R.id.class_more_iv;
      ImageView classMoreIv = rootView.findViewById(id);
      if (classMoreIv == null) {
        break missingId;
      }

      id = R.id.class_num_size_tv;
      TextView classNumSizeTv = rootView.findViewById(id);
      if (classNumSizeTv == null) {
        break missingId;
      }

      id = R.id.class_rl;
      RelativeLayout classRl = rootView.findViewById(id);
      if (classRl == null) {
        break missingId;
      }

      id = R.id.delete_class_tv;
      TextView deleteClassTv = rootView.findViewById(id);
      if (deleteClassTv == null) {
        break missingId;
      }

      id = R.id.download_progress_pb;
      // The type comes from the assignment; a view under download_progress_pb that is not a
      // CompletedView throws ClassCastException instead of being reported as missing.
      CompletedView downloadProgressPb = rootView.findViewById(id);
      if (downloadProgressPb == null) {
        break missingId;
      }

      id = R.id.item_class_image_iv;
      RoundImageView itemClassImageIv = rootView.findViewById(id);
      if (itemClassImageIv == null) {
        break missingId;
      }

      id = R.id.item_class_title_tv;
      TextView itemClassTitleTv = rootView.findViewById(id);
      if (itemClassTitleTv == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SwipeMenuLayout swipeView = rootView.findViewById(id);
      if (swipeView == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException here.
      return new ItemDownloadClassBinding((RelativeLayout) rootView, classDownloadSpeedTv,
          classDownloadStatusFl, classLessonRv, classLine, classMoreIv, classNumSizeTv, classRl,
          deleteClassTv, downloadProgressPb, itemClassImageIv, itemClassTitleTv, swipeView);
    }
    // The id left by the break becomes its full resource name, so the message identifies the
    // layout child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
