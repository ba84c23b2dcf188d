/*
 * Binds the views of the item_home_list_new layout to typed final fields for a list item. The two
 * inflate overloads inflate the layout and hand its root to bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up twelve children by id in a fixed order and stops with an
 * exception at the first one that is absent. The result is an object whose fields all refer to
 * real views, so later code can use them without null checks.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class ItemHomeListNewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It must be a RelativeLayout, since bind casts the
   * given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView goClassImage;

  @NonNull
  public final TextView isEnrollTextView;

  /**
   * This field's type comes from the roundedimageview library, so the view under
   * R.id.item_course_image_iv must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView courseImageView;

  @NonNull
  public final TextView nextTimeTextView;

  @NonNull
  public final TextView courseTagTextView;

  /**
   * The same object as rootView. bind assigns the root itself here and does no lookup.
   */
  @NonNull
  public final RelativeLayout itemHomeListLayout;

  @NonNull
  public final TextView playNumTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView teacherTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ItemHomeListNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView goClassIv, @NonNull TextView isEnrollTv,
      @NonNull RoundedImageView itemCourseImageIv, @NonNull TextView itemCourseNextTimeTv,
      @NonNull TextView itemCourseTagTv, @NonNull RelativeLayout itemHomeListRl,
      @NonNull TextView listCoursePlayNumTv, @NonNull TextView listCoursePriceTv,
      @NonNull TextView listCourseTeacherTv, @NonNull TextView listCourseTimeTv,
      @NonNull TextView listCourseTitleTv, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.frameLayout = fl;
    this.goClassImage = goClassIv;
    this.isEnrollTextView = isEnrollTv;
    this.courseImageView = itemCourseImageIv;
    this.nextTimeTextView = itemCourseNextTimeTv;
    this.courseTagTextView = itemCourseTagTv;
    this.itemHomeListLayout = itemHomeListRl;
    this.playNumTextView = listCoursePlayNumTv;
    this.priceTextView = listCoursePriceTv;
    this.teacherTextView = listCourseTeacherTv;
    this.timeTextView = listCourseTimeTv;
    this.titleTextView = listCourseTitleTv;
    this.listLayout = ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root and not the parent.
    // The view is then added by hand when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListNewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was missing. For
    // example, if R.id.is_enroll_tv is absent, the message names that id and the later ids are
    // never searched.
    int id;
    // A break from this block skips the return and goes straight to the throw below.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.go_class_iv;
      ImageView goClassIv = rootView.findViewById(id);
      if (goClassIv == null) {
        break missingId;
      }

      id = R.id.is_enroll_tv;
      TextView isEnrollTv = rootView.findViewById(id);
      if (isEnrollTv == null) {
        break missingId;
      }

      id = R.id.item_course_image_iv;
      RoundedImageView itemCourseImageIv = rootView.findViewById(id);
      if (itemCourseImageIv == null) {
        break missingId;
      }

      id = R.id.item_course_next_time_tv;
      TextView itemCourseNextTimeTv = rootView.findViewById(id);
      if (itemCourseNextTimeTv == null) {
        break missingId;
      }

      id = R.id.item_course_tag_tv;
      TextView itemCourseTagTv = rootView.findViewById(id);
      if (itemCourseTagTv == null) {
        break missingId;
      }

      // Taken from the root, not found by id, so it leaves id unchanged and needs no null check.
      RelativeLayout itemHomeListRl = (RelativeLayout) rootView;

      id = R.id.list_course_play_num_tv;
      TextView listCoursePlayNumTv = rootView.findViewById(id);
      if (listCoursePlayNumTv == null) {
        break missingId;
      }

      id = R.id.list_course_price_tv;
      TextView listCoursePriceTv = rootView.findViewById(id);
      if (listCoursePriceTv == null) {
        break missingId;
      }

      id = R.id.list_course_teacher_tv;
      TextView listCourseTeacherTv = rootView.findViewById(id);
      if (listCourseTeacherTv == null) {
        break missingId;
      }

      id = R.id.list_course_time_tv;
      TextView listCourseTimeTv = rootView.findViewById(id);
      if (listCourseTimeTv == null) {
        break missingId;
      }

      id = R.id.list_course_title_tv;
      TextView listCourseTitleTv = rootView.findViewById(id);
      if (listCourseTitleTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ItemHomeListNewBinding((RelativeLayout) rootView, fl, goClassIv, isEnrollTv,
          itemCourseImageIv, itemCourseNextTimeTv, itemCourseTagTv, itemHomeListRl,
          listCoursePlayNumTv, listCoursePriceTv, listCourseTeacherTv, listCourseTimeTv,
          listCourseTitleTv, ll);
    }
    // Converts the numeric id to its package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
