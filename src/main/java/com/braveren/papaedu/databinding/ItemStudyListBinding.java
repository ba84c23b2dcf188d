/*
 * Binds the item_study_list layout, whose root is a CardView, to nine child views: two
 * LinearLayout containers, six TextViews and a ProgressBar. inflate creates the tree and calls
 * bind, which searches for the children one by one and stops at the first one that is absent. Only
 * when all nine are found does the private constructor store them. Callers then update the
 * progress text, the bar and the two card sections through the public fields.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemStudyListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout newCardLayout;

  @NonNull
  public final TextView newCardTv;

  @NonNull
  public final TextView progressNumTv;

  @NonNull
  public final TextView progressTitleTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar studyProgressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout waitCardLayout;

  @NonNull
  public final TextView waitCardTv;

  /**
   * Private, so every instance has passed the null checks in bind. Seven parameters share the type
   * TextView or LinearLayout, so their order here must match the call in bind.
   */
  private ItemStudyListBinding(@NonNull CardView rootView, @NonNull LinearLayout newCardLayout,
      @NonNull TextView newCardTv, @NonNull TextView progressNumTv,
      @NonNull TextView progressTitleTv, @NonNull TextView progressTv,
      @NonNull ProgressBar studyProgressBar, @NonNull TextView titleTv,
      @NonNull LinearLayout waitCardLayout, @NonNull TextView waitCardTv) {
    this.rootView = rootView;
    this.newCardLayout = newCardLayout;
    this.newCardTv = newCardTv;
    this.progressNumTv = progressNumTv;
    this.progressTitleTv = progressTitleTv;
    this.progressTv = progressTv;
    this.studyProgressBar = studyProgressBar;
    this.titleTv = titleTv;
    this.waitCardLayout = waitCardLayout;
    this.waitCardTv = waitCardTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the CardView unattached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true the root is added
    // below, so the parent must not be null then.
    View root = inflater.inflate(R.layout.item_study_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Nine lookups run in a fixed order, from new_card_layout to wait_card_tv. For example, if
    // progress_tv and wait_card_tv were both missing, the loop would break at progress_tv, the
    // fifth check, and only that id would appear in the message.
    missingId: {
      id = R.id.new_card_layout;
      LinearLayout newCardLayout = (LinearLayout) rootView.findViewById(id);
      if (newCardLayout == null) {
        break missingId;
      }

      id = R.id.new_card_tv;
      TextView newCardTv = (TextView) rootView.findViewById(id);
      if (newCardTv == null) {
        break missingId;
      }

      id = R.id.progress_num_tv;
      TextView progressNumTv = (TextView) rootView.findViewById(id);
      if (progressNumTv == null) {
        break missingId;
      }

      id = R.id.progress_title_tv;
      TextView progressTitleTv = (TextView) rootView.findViewById(id);
      if (progressTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = (TextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.study_progress_bar;
      ProgressBar studyProgressBar = (ProgressBar) rootView.findViewById(id);
      if (studyProgressBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wait_card_layout;
      LinearLayout waitCardLayout = (LinearLayout) rootView.findViewById(id);
      if (waitCardLayout == null) {
        break missingId;
      }

      id = R.id.wait_card_tv;
      TextView waitCardTv = (TextView) rootView.findViewById(id);
      if (waitCardTv == null) {
        break missingId;
      }

      // Several arguments share a type, so swapping two of them would still compile but point
      // fields at the wrong views. The CardView cast throws ClassCastException if the layout's
      // root is of another type.
      return new ItemStudyListBinding((CardView) rootView, newCardLayout, newCardTv, progressNumTv,
          progressTitleTv, progressTv, studyProgressBar, titleTv, waitCardLayout, waitCardTv);
    }
    // For example, a missing wait_card_tv gives "Missing required view with ID:
    // com.braveren.papaedu:id/wait_card_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
