/*
 * Holds the nine text views of the item_train_user_list layout under a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind. bind resolves every view by ID, one
 * after another, and stops at the first one missing. bind can also be applied to an already
 * inflated view that has the same IDs and root type. The resulting instance keeps final references
 * only, so later changes to the tree's children are not reflected in its fields.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemTrainUserListBinding implements ViewBinding {
  /**
   * The object given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickTv;

  @NonNull
  public final TextView scoreTitleTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView teacherTitleTv;

  @NonNull
  public final TextView teacherTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemTrainUserListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clickTv,
      @NonNull TextView scoreTitleTv, @NonNull TextView scoreTv, @NonNull TextView statusTv,
      @NonNull TextView teacherTitleTv, @NonNull TextView teacherTv, @NonNull TextView timeTitleTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clickTv = clickTv;
    this.scoreTitleTv = scoreTitleTv;
    this.scoreTv = scoreTv;
    this.statusTv = statusTv;
    this.teacherTitleTv = teacherTitleTv;
    this.teacherTv = teacherTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false generates the root's LayoutParams from that
    // parent while returning the root itself. The optional attach then happens below.
    View root = inflater.inflate(R.layout.item_train_user_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent argument must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainUserListBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, throws with that view's resource name.
    int id;
    // The nine lookups run in a fixed order, each storing its ID in id first. If status_tv is
    // missing, click_tv, score_title_tv and score_tv were found, id holds R.id.status_tv, and the
    // exception names status_tv even if later views such as teacher_tv are also absent.
    missingId: {
      id = R.id.click_tv;
      TextView clickTv = rootView.findViewById(id);
      if (clickTv == null) {
        break missingId;
      }

      id = R.id.score_title_tv;
      TextView scoreTitleTv = rootView.findViewById(id);
      if (scoreTitleTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.teacher_title_tv;
      TextView teacherTitleTv = rootView.findViewById(id);
      if (teacherTitleTv == null) {
        break missingId;
      }

      id = R.id.teacher_tv;
      TextView teacherTv = rootView.findViewById(id);
      if (teacherTv == null) {
        break missingId;
      }

      id = R.id.time_title_tv;
      TextView timeTitleTv = rootView.findViewById(id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast runs only after all nine views were found. A root that is not a
      // ConstraintLayout raises ClassCastException at that point.
      return new ItemTrainUserListBinding((ConstraintLayout) rootView, clickTv, scoreTitleTv,
          scoreTv, statusTv, teacherTitleTv, teacherTv, timeTitleTv, timeTv, titleTv);
    }
    // Resolves the numeric ID left in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
