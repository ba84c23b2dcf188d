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

/**
 * Binding for bottom_my_course_layout, rooted at a RelativeLayout. All eleven views are required,
 * including the plain View named line.
 */
public final class BottomMyCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView alertTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final LinearLayout downloadAllLl;

  @NonNull
  public final TextView downloadAllTv;

  @NonNull
  public final TextView downloadNumTv;

  @NonNull
  public final TextView downloadTv;

  /**
   * Typed as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout scheduleControlLl;

  @NonNull
  public final RelativeLayout scheduleDownloadRl;

  private BottomMyCourseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertTv, @NonNull TextView cancelTv, @NonNull TextView commentTv,
      @NonNull TextView dataTv, @NonNull LinearLayout downloadAllLl,
      @NonNull TextView downloadAllTv, @NonNull TextView downloadNumTv,
      @NonNull TextView downloadTv, @NonNull View line, @NonNull LinearLayout scheduleControlLl,
      @NonNull RelativeLayout scheduleDownloadRl) {
    this.rootLayout = rootView;
    this.alertTv = alertTv;
    this.cancelTv = cancelTv;
    this.commentTv = commentTv;
    this.dataTv = dataTv;
    this.downloadAllLl = downloadAllLl;
    this.downloadAllTv = downloadAllTv;
    this.downloadNumTv = downloadNumTv;
    this.downloadTv = downloadTv;
    this.line = line;
    this.scheduleControlLl = scheduleControlLl;
    this.scheduleDownloadRl = scheduleDownloadRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomMyCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMyCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root. parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.bottom_my_course_layout, parent, false);
    // This branch requires a non-null parent. The single-argument inflate never takes it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMyCourseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so after a break id is exactly the id that was not
    // found.
    missingId: {
      id = R.id.alert_tv;
      TextView alertTv = rootView.findViewById(id);
      if (alertTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = rootView.findViewById(id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.download_all_ll;
      LinearLayout downloadAllLl = rootView.findViewById(id);
      if (downloadAllLl == null) {
        break missingId;
      }

      id = R.id.download_all_tv;
      TextView downloadAllTv = rootView.findViewById(id);
      if (downloadAllTv == null) {
        break missingId;
      }

      id = R.id.download_num_tv;
      TextView downloadNumTv = rootView.findViewById(id);
      if (downloadNumTv == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = rootView.findViewById(id);
      if (downloadTv == null) {
        break missingId;
      }

      // Looking up as View accepts any view class that has this id.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.schedule_control_ll;
      LinearLayout scheduleControlLl = rootView.findViewById(id);
      if (scheduleControlLl == null) {
        break missingId;
      }

      id = R.id.schedule_download_rl;
      // This is the last lookup, so it is reported only when every other view is present.
      RelativeLayout scheduleDownloadRl = rootView.findViewById(id);
      if (scheduleDownloadRl == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout, for example when a
      // LinearLayout root is passed.
      return new BottomMyCourseLayoutBinding((RelativeLayout) rootView, alertTv, cancelTv, commentTv,
          dataTv, downloadAllLl, downloadAllTv, downloadNumTv, downloadTv, line, scheduleControlLl,
          scheduleDownloadRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
