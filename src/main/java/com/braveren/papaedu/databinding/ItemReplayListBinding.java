/*
 * Exposes the six child views of the item_replay_list layout, four text views and two image views,
 * as final typed fields. Each inflate overload inflates the layout and passes the root to bind.
 * bind searches under that root for each ID from download_status_tv through time_icon_iv, in
 * alphabetical order, and builds the binding only when all six are present. The first absent view
 * stops the search and produces a NullPointerException naming its resource, so a returned binding
 * can be used without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemReplayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downloadStatusTv;

  @NonNull
  public final TextView playTagTv;

  @NonNull
  public final TextView replayLongCountTv;

  @NonNull
  public final TextView replayNameTv;

  @NonNull
  public final ImageView replayNextIv;

  @NonNull
  public final ImageView timeIconIv;

  /**
   * Private: every instance comes from bind, after all six lookups have returned non-null views.
   */
  private ItemReplayListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downloadStatusTv, @NonNull TextView playTagTv,
      @NonNull TextView replayLongCountTv, @NonNull TextView replayNameTv,
      @NonNull ImageView replayNextIv, @NonNull ImageView timeIconIv) {
    this.rootView = rootView;
    this.downloadStatusTv = downloadStatusTv;
    this.playTagTv = playTagTv;
    this.replayLongCountTv = replayLongCountTv;
    this.replayNameTv = replayNameTv;
    this.replayNextIv = replayNextIv;
    this.timeIconIv = timeIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_replay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayListBinding bind(@NonNull View rootView) {
    // Look up each required view in order; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.download_status_tv;
      TextView downloadStatusTv = rootView.findViewById(id);
      if (downloadStatusTv == null) {
        break missingId;
      }

      id = R.id.play_tag_tv;
      TextView playTagTv = rootView.findViewById(id);
      if (playTagTv == null) {
        break missingId;
      }

      id = R.id.replay_long_count_tv;
      TextView replayLongCountTv = rootView.findViewById(id);
      if (replayLongCountTv == null) {
        break missingId;
      }

      id = R.id.replay_name_tv;
      TextView replayNameTv = rootView.findViewById(id);
      if (replayNameTv == null) {
        break missingId;
      }

      id = R.id.replay_next_iv;
      ImageView replayNextIv = rootView.findViewById(id);
      if (replayNextIv == null) {
        break missingId;
      }

      id = R.id.time_icon_iv;
      ImageView timeIconIv = rootView.findViewById(id);
      if (timeIconIv == null) {
        break missingId;
      }

      return new ItemReplayListBinding((RelativeLayout) rootView, downloadStatusTv, playTagTv,
          replayLongCountTv, replayNameTv, replayNextIv, timeIconIv);
    }
    // id still holds the ID from the failed step, so the message names exactly one view even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
