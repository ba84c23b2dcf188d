/*
 * Turns the item_download_first layout into one object with a typed, final field for each of its
 * twelve view ids. The inflate overloads build the view tree and then pass its root to bind, and a
 * caller that already holds an inflated tree can call bind directly. bind checks the ids in a
 * fixed sequence and gives up at the first absent one, throwing a NullPointerException that
 * carries that id's resource name. Only a tree in which all twelve ids resolve produces an
 * instance.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;

/**
 * An instance can only be created through bind, because the constructor is private, so all twelve
 * public fields are non-null whenever an instance is reachable.
 */
public final class ItemDownloadFirstBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout to fill it, so binding a
   * tree whose root has another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classDownloadSpeedTv;

  @NonNull
  public final FrameLayout classDownloadStatusFl;

  @NonNull
  public final RecyclerView classLessonRv;

  /**
   * Declared as plain View, so the check for class_line passes for a view of any class that
   * carries that id.
   */
  @NonNull
  public final View classLine;

  @NonNull
  public final ImageView classMoreIv;

  @NonNull
  public final TextView classNumSizeTv;

  @NonNull
  public final RelativeLayout classRl;

  @NonNull
  public final TextView deleteClassTv;

  @NonNull
  public final CompletedView downloadProgressPb;

  @NonNull
  public final RoundedImageView itemClassImageIv;

  @NonNull
  public final TextView itemClassTitleTv;

  @NonNull
  public final SwipeMenuLayout swipeView;

  private ItemDownloadFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classDownloadSpeedTv, @NonNull FrameLayout classDownloadStatusFl,
      @NonNull RecyclerView classLessonRv, @NonNull View classLine, @NonNull ImageView classMoreIv,
      @NonNull TextView classNumSizeTv, @NonNull RelativeLayout classRl,
      @NonNull TextView deleteClassTv, @NonNull CompletedView downloadProgressPb,
      @NonNull RoundedImageView itemClassImageIv, @NonNull TextView itemClassTitleTv,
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
  public static ItemDownloadFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create LayoutParams of the right type; whether the view is
    // attached is left to the flag checked next.
    View root = inflater.inflate(R.layout.item_download_first, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, so a parent is required whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadFirstBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this block with id set to the resource it was looking for;
    // the only normal exit is the return at its end.
    missingId: {
      id = R.id.class_download_speed_tv;
      // The typed local makes findViewById cast its result, so a view with this id but a different
      // class raises ClassCastException here rather than being reported as missing.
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
      // R.id constants are shared across the app, so this is the same download_progress_pb id that
      // ItemDownloadCourseBinding looks up, here resolved within this layout's tree.
      CompletedView downloadProgressPb = rootView.findViewById(id);
      if (downloadProgressPb == null) {
        break missingId;
      }

      id = R.id.item_class_image_iv;
      RoundedImageView itemClassImageIv = rootView.findViewById(id);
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

      // Runs only once all twelve views are found; the argument order has to follow the
      // constructor's, as several arguments share the type TextView or RelativeLayout and a swap
      // would still compile.
      return new ItemDownloadFirstBinding((RelativeLayout) rootView, classDownloadSpeedTv,
          classDownloadStatusFl, classLessonRv, classLine, classMoreIv, classNumSizeTv, classRl,
          deleteClassTv, downloadProgressPb, itemClassImageIv, itemClassTitleTv, swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if class_download_speed_tv resolves but class_download_status_fl does not, the
    // message names class_download_status_fl and none of the later ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
