/*
 * Wraps the item_single_list layout, whose RelativeLayout root holds nine views including a
 * CompletedView from the app's view package, and exposes each as a final field. Inflation always
 * goes through bind, which resolves all nine ids before the constructor runs, so a binding is
 * either complete or not created at all.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CompletedView;

public final class ItemSingleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView downloadStatusIv;

  @NonNull
  public final ImageView playAnimIv;

  @NonNull
  public final FrameLayout singleDownloadFl;

  /**
   * Typed as CompletedView, so the view carrying single_download_pb must be that class or a
   * subclass; otherwise the lookup in bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CompletedView singleDownloadPb;

  @NonNull
  public final TextView singleDownloadTv;

  @NonNull
  public final LinearLayout singleFlagLl;

  @NonNull
  public final ImageView singleMoreIv;

  @NonNull
  public final TextView singleNameTv;

  @NonNull
  public final TextView singleNumTv;

  private ItemSingleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downloadStatusIv, @NonNull ImageView playAnimIv,
      @NonNull FrameLayout singleDownloadFl, @NonNull CompletedView singleDownloadPb,
      @NonNull TextView singleDownloadTv, @NonNull LinearLayout singleFlagLl,
      @NonNull ImageView singleMoreIv, @NonNull TextView singleNameTv,
      @NonNull TextView singleNumTv) {
    this.rootView = rootView;
    this.downloadStatusIv = downloadStatusIv;
    this.playAnimIv = playAnimIv;
    this.singleDownloadFl = singleDownloadFl;
    this.singleDownloadPb = singleDownloadPb;
    this.singleDownloadTv = singleDownloadTv;
    this.singleFlagLl = singleFlagLl;
    this.singleMoreIv = singleMoreIv;
    this.singleNameTv = singleNameTv;
    this.singleNumTv = singleNumTv;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container; the
    // three-argument form is needed when the parent's layout parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups in fixed order; the first that returns null breaks out. For example, if
    // play_anim_iv and single_num_tv are both missing, the error names play_anim_iv because it is
    // checked second and the search stops there.
    missingId: {
      // findViewById matches the root itself as well as every descendant and returns the first
      // view found with the id.
      id = R.id.download_status_iv;
      ImageView downloadStatusIv = rootView.findViewById(id);
      if (downloadStatusIv == null) {
        break missingId;
      }

      id = R.id.play_anim_iv;
      ImageView playAnimIv = rootView.findViewById(id);
      if (playAnimIv == null) {
        break missingId;
      }

      id = R.id.single_download_fl;
      FrameLayout singleDownloadFl = rootView.findViewById(id);
      if (singleDownloadFl == null) {
        break missingId;
      }

      id = R.id.single_download_pb;
      CompletedView singleDownloadPb = rootView.findViewById(id);
      if (singleDownloadPb == null) {
        break missingId;
      }

      id = R.id.single_download_tv;
      TextView singleDownloadTv = rootView.findViewById(id);
      if (singleDownloadTv == null) {
        break missingId;
      }

      id = R.id.single_flag_ll;
      LinearLayout singleFlagLl = rootView.findViewById(id);
      if (singleFlagLl == null) {
        break missingId;
      }

      id = R.id.single_more_iv;
      ImageView singleMoreIv = rootView.findViewById(id);
      if (singleMoreIv == null) {
        break missingId;
      }

      id = R.id.single_name_tv;
      TextView singleNameTv = rootView.findViewById(id);
      if (singleNameTv == null) {
        break missingId;
      }

      id = R.id.single_num_tv;
      TextView singleNumTv = rootView.findViewById(id);
      if (singleNumTv == null) {
        break missingId;
      }

      return new ItemSingleListBinding((RelativeLayout) rootView, downloadStatusIv, playAnimIv,
          singleDownloadFl, singleDownloadPb, singleDownloadTv, singleFlagLl, singleMoreIv,
          singleNameTv, singleNumTv);
    }
    // Only reached via a break; the exception carries the resource name of the id that failed, not
    // its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
