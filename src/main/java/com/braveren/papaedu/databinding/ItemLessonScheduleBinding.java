/*
 * Binds the item_lesson_schedule layout, a RelativeLayout root, to typed fields. These include a
 * RecyclerView, an image, two LinearLayouts, two texts and one plain view. The inflate overloads
 * build the layout and pass its root to bind, which can also wrap a root inflated elsewhere. bind
 * looks up the seven children by id in a fixed order and throws at the first one missing, so every
 * field of a returned instance refers to a real view.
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

public final class ItemLessonScheduleBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final ImageView listImageView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView numTextView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.l. Callers get only View
   * methods on it unless they cast.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private, so instances come only from bind after all seven lookups passed.
   */
  private ItemLessonScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemScheduleCourseRv, @NonNull ImageView itemScheduleListIv,
      @NonNull LinearLayout itemScheduleListLl, @NonNull TextView itemScheduleNumTv,
      @NonNull LinearLayout itemScheduleTitleLl, @NonNull TextView itemScheduleTitleTv,
      @NonNull View l) {
    this.rootView = rootView;
    this.courseRecyclerView = itemScheduleCourseRv;
    this.listImageView = itemScheduleListIv;
    this.listLayout = itemScheduleListLl;
    this.numTextView = itemScheduleNumTv;
    this.titleLayout = itemScheduleTitleLl;
    this.titleTextView = itemScheduleTitleTv;
    this.separatorView = l;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, is returned and bound. When
    // attachToParent is true, the root is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_lesson_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonScheduleBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception names the one that failed. For example, if the
    // number text is missing, id holds R.id.item_schedule_num_tv, and the two title views and
    // R.id.l are not searched.
    int id;
    // Any break here skips the return and lands on the throw below.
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

      // Reached only when all seven lookups returned a view. The root cast is the one check left.
      return new ItemLessonScheduleBinding((RelativeLayout) rootView, itemScheduleCourseRv,
          itemScheduleListIv, itemScheduleListLl, itemScheduleNumTv, itemScheduleTitleLl,
          itemScheduleTitleTv, l);
    }
    // Turns the numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
