/*
 * Binds the item_class_schedule layout: a RelativeLayout root holding a RecyclerView, an
 * ImageView, two LinearLayouts, two TextViews and a view under the ID l. bind looks up the seven
 * IDs in a fixed order and passes them to the private constructor, which stores each in a public
 * final field. The two inflate overloads only build the tree and delegate to bind.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemClassScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RecyclerView, so the view under item_schedule_course_rv must be a RecyclerView or
   * subclass, otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView itemScheduleCourseRv;

  @NonNull
  public final ImageView itemScheduleListIv;

  @NonNull
  public final LinearLayout itemScheduleListLl;

  @NonNull
  public final TextView itemScheduleNumTv;

  @NonNull
  public final LinearLayout itemScheduleTitleLl;

  @NonNull
  public final TextView itemScheduleTitleTv;

  @NonNull
  public final View l;

  /**
   * Private: instances come only from bind, which has already checked each argument for null.
   */
  private ItemClassScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemScheduleCourseRv, @NonNull ImageView itemScheduleListIv,
      @NonNull LinearLayout itemScheduleListLl, @NonNull TextView itemScheduleNumTv,
      @NonNull LinearLayout itemScheduleTitleLl, @NonNull TextView itemScheduleTitleTv,
      @NonNull View l) {
    this.rootView = rootView;
    this.itemScheduleCourseRv = itemScheduleCourseRv;
    this.itemScheduleListIv = itemScheduleListIv;
    this.itemScheduleListLl = itemScheduleListLl;
    this.itemScheduleNumTv = itemScheduleNumTv;
    this.itemScheduleTitleLl = itemScheduleTitleLl;
    this.itemScheduleTitleTv = itemScheduleTitleTv;
    this.l = l;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added with addView afterwards only when
    // attachToParent is true, and bind runs in both cases.
    View root = inflater.inflate(R.layout.item_class_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; e.g. if item_schedule_list_ll is absent, the first
    // two succeed, id is left at R.id.item_schedule_list_ll, and the break skips the remaining
    // four.
    missingId: {
      id = R.id.item_schedule_course_rv;
      RecyclerView itemScheduleCourseRv = rootView.findViewById(id);
      if (itemScheduleCourseRv == null) {
        break missingId;
      }

      id = R.id.item_schedule_list_iv;
      ImageView itemScheduleListIv = rootView.findViewById(id);
      if (itemScheduleListIv == null) {
        break missingId;
      }

      id = R.id.item_schedule_list_ll;
      LinearLayout itemScheduleListLl = rootView.findViewById(id);
      if (itemScheduleListLl == null) {
        break missingId;
      }

      id = R.id.item_schedule_num_tv;
      TextView itemScheduleNumTv = rootView.findViewById(id);
      if (itemScheduleNumTv == null) {
        break missingId;
      }

      id = R.id.item_schedule_title_ll;
      LinearLayout itemScheduleTitleLl = rootView.findViewById(id);
      if (itemScheduleTitleLl == null) {
        break missingId;
      }

      id = R.id.item_schedule_title_tv;
      TextView itemScheduleTitleTv = rootView.findViewById(id);
      if (itemScheduleTitleTv == null) {
        break missingId;
      }

      id = R.id.l;
      View l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      return new ItemClassScheduleBinding((RelativeLayout) rootView, itemScheduleCourseRv,
          itemScheduleListIv, itemScheduleListLl, itemScheduleNumTv, itemScheduleTitleLl,
          itemScheduleTitleTv, l);
    }
    // Reached only through a break, so id is the lookup that returned null and the message names
    // that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
