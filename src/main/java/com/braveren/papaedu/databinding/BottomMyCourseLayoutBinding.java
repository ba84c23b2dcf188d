/*
 * Binds bottom_my_course_layout, whose root is a RelativeLayout, to twenty-three typed child
 * fields made of text views, linear and relative layouts and one plain View. inflate creates the
 * tree without attaching it, adds it to the parent only when asked, and passes it to bind. bind
 * resolves each id in a fixed sequence inside a labeled block; the first lookup that returns null
 * breaks out, and the id then held is reported in a NullPointerException. The constructor is
 * reached only after every lookup has succeeded, so no public field is ever null.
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

public final class BottomMyCourseLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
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
   * Typed as View, so any widget carrying the line id satisfies the lookup; the other fields
   * require the specific class they are declared with.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout scheduleControlLl;

  @NonNull
  public final RelativeLayout scheduleDownloadRl;

  @NonNull
  public final TextView videoCountTv;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView materialTv;

  @NonNull
  public final TextView startDownloadTv;

  @NonNull
  public final LinearLayout allDownLl;

  @NonNull
  public final LinearLayout cancelDownLl;

  @NonNull
  public final TextView countAndSizeTv;

  @NonNull
  public final LinearLayout course2MaterialLl;

  @NonNull
  public final RelativeLayout editLinkRl;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final LinearLayout notEditLl;

  /**
   * Private, so the only way to obtain an instance is through bind, which ensures every argument
   * has been found.
   */
  private BottomMyCourseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertTv, @NonNull TextView cancelTv, @NonNull TextView commentTv,
      @NonNull TextView dataTv, @NonNull LinearLayout downloadAllLl,
      @NonNull TextView downloadAllTv, @NonNull TextView downloadNumTv,
      @NonNull TextView downloadTv, @NonNull View line, @NonNull LinearLayout scheduleControlLl,
      @NonNull RelativeLayout scheduleDownloadRl, @NonNull TextView videoCountTv,
      @NonNull LinearLayout editLayout, @NonNull LinearLayout normalLayout,
      @NonNull TextView materialTv, @NonNull TextView startDownloadTv,
      @NonNull LinearLayout allDownLl, @NonNull LinearLayout cancelDownLl,
      @NonNull TextView countAndSizeTv, @NonNull LinearLayout course2MaterialLl,
      @NonNull RelativeLayout editLinkRl, @NonNull LinearLayout editLl,
      @NonNull LinearLayout notEditLl) {
    // Fields are final and assigned once here, so the binding holds the same view objects for its
    // whole life.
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
    this.videoCountTv = videoCountTv;
    this.editLayout = editLayout;
    this.normalLayout = normalLayout;
    this.materialTv = materialTv;
    this.startDownloadTv = startDownloadTv;
    this.allDownLl = allDownLl;
    this.cancelDownLl = cancelDownLl;
    this.countAndSizeTv = countAndSizeTv;
    this.course2MaterialLl = course2MaterialLl;
    this.editLinkRl = editLinkRl;
    this.editLl = editLl;
    this.notEditLl = notEditLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomMyCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must attach getRoot() itself, for example via an
    // Activity's setContentView or a container's addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMyCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by addView instead, so at
    // this step parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_my_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMyCourseLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before every lookup, so after a break it still
    // holds the id that failed.
    int id;
    missingId: {
      // Lookups go in this order; when several ids are missing, only the first is reported, e.g.
      // with alert_tv and not_edit_ll both absent the message names alert_tv.
      id = R.id.alert_tv;
      // findViewById searches rootView and its descendants, and the assignment to TextView casts
      // the result, so a view with this id but of another class throws ClassCastException rather
      // than the missing-id error.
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

      // Unlike most lookups here, this id must resolve to a RelativeLayout.
      id = R.id.schedule_download_rl;
      RelativeLayout scheduleDownloadRl = rootView.findViewById(id);
      if (scheduleDownloadRl == null) {
        break missingId;
      }
      id = R.id.video_count_tv;
      TextView videoCountTv = rootView.findViewById(id);
      if (videoCountTv == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      // edit_layout and normal_layout are both required; bind fails if either is absent from the
      // layout.
      id = R.id.normal_layout;
      LinearLayout normalLayout = rootView.findViewById(id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.material_tv;
      TextView materialTv = rootView.findViewById(id);
      if (materialTv == null) {
        break missingId;
      }

      id = R.id.start_download_tv;
      TextView startDownloadTv = rootView.findViewById(id);
      if (startDownloadTv == null) {
        break missingId;
      }

      id = R.id.all_down_ll;
      LinearLayout allDownLl = rootView.findViewById(id);
      if (allDownLl == null) {
        break missingId;
      }

      id = R.id.cancel_down_ll;
      LinearLayout cancelDownLl = rootView.findViewById(id);
      if (cancelDownLl == null) {
        break missingId;
      }

      id = R.id.count_and_size_tv;
      TextView countAndSizeTv = rootView.findViewById(id);
      if (countAndSizeTv == null) {
        break missingId;
      }

      id = R.id.course2_material_ll;
      LinearLayout course2MaterialLl = rootView.findViewById(id);
      if (course2MaterialLl == null) {
        break missingId;
      }

      id = R.id.edit_link_rl;
      RelativeLayout editLinkRl = rootView.findViewById(id);
      if (editLinkRl == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = rootView.findViewById(id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.not_edit_ll;
      LinearLayout notEditLl = rootView.findViewById(id);
      if (notEditLl == null) {
        break missingId;
      }


      // The argument order must match the constructor's parameter list exactly; because many
      // neighbours share a type, swapping two TextViews would still compile and bind the wrong
      // widgets.
      return new BottomMyCourseLayoutBinding((RelativeLayout) rootView, alertTv, cancelTv, commentTv,
          dataTv, downloadAllLl, downloadAllTv, downloadNumTv, downloadTv, line, scheduleControlLl,
          scheduleDownloadRl, videoCountTv, editLayout, normalLayout, materialTv, startDownloadTv,
          allDownLl, cancelDownLl, countAndSizeTv, course2MaterialLl, editLinkRl, editLl,
          notEditLl);
    }
    // Converts the failing int id into its package:type/entry name through the resources of
    // rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
