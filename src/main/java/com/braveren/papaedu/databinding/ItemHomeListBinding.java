/*
 * Binds the views of the item_home_list layout to typed final fields, so callers reach each view
 * without repeated lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each required child by resource id in a
 * fixed order and throws as soon as one is absent. An instance therefore exists only when every
 * field refers to a real view, and the private constructor sets each field once.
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
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.AllGridView;

public final class ItemHomeListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind gets it by casting the view it was given, so
   * that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView goClassImage;

  /**
   * Holds the same object as rootView, because bind fills it from the root itself and not from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout itemHomeListLayout;

  @NonNull
  public final RelativeLayout applyInfoLayout;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView priceUnitTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final AllGridView teachersGridView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ItemHomeListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView goClassIv, @NonNull RelativeLayout itemHomeListRl,
      @NonNull RelativeLayout listCourseApplyInfoRl, @NonNull TextView listCourseApplyTv,
      @NonNull TextView listCoursePriceTv, @NonNull TextView listCoursePriceUnitTv,
      @NonNull TextView listCourseTimeTv, @NonNull TextView listCourseTitleTv,
      @NonNull ImageView listCourseTypeIv, @NonNull AllGridView listTeachersGv) {
    this.rootView = rootView;
    this.frameLayout = fl;
    this.goClassImage = goClassIv;
    this.itemHomeListLayout = itemHomeListRl;
    this.applyInfoLayout = listCourseApplyInfoRl;
    this.applyTextView = listCourseApplyTv;
    this.priceTextView = listCoursePriceTv;
    this.priceUnitTextView = listCoursePriceUnitTv;
    this.timeTextView = listCourseTimeTv;
    this.titleTextView = listCourseTitleTv;
    this.typeImageView = listCourseTypeIv;
    this.teachersGridView = listTeachersGv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the layout's root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater returns the parent, not the
    // inflated view, when it attaches the view itself. Passing the parent still lets it build
    // matching layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup can name that exact view. For example, if
    // the price text is absent, id still equals R.id.list_course_price_tv when the break is taken.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw, so the
    // first missing view ends the search and later ids are not tried.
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

      // The root stands in for this view, so id is not updated and no null check is needed.
      RelativeLayout itemHomeListRl = (RelativeLayout) rootView;

      id = R.id.list_course_apply_info_rl;
      RelativeLayout listCourseApplyInfoRl = rootView.findViewById(id);
      if (listCourseApplyInfoRl == null) {
        break missingId;
      }

      id = R.id.list_course_apply_tv;
      TextView listCourseApplyTv = rootView.findViewById(id);
      if (listCourseApplyTv == null) {
        break missingId;
      }

      id = R.id.list_course_price_tv;
      TextView listCoursePriceTv = rootView.findViewById(id);
      if (listCoursePriceTv == null) {
        break missingId;
      }

      id = R.id.list_course_price_unit_tv;
      TextView listCoursePriceUnitTv = rootView.findViewById(id);
      if (listCoursePriceUnitTv == null) {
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

      id = R.id.list_course_type_iv;
      ImageView listCourseTypeIv = rootView.findViewById(id);
      if (listCourseTypeIv == null) {
        break missingId;
      }

      id = R.id.list_teachers_gv;
      AllGridView listTeachersGv = rootView.findViewById(id);
      if (listTeachersGv == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeeded.
      return new ItemHomeListBinding((RelativeLayout) rootView, fl, goClassIv, itemHomeListRl,
          listCourseApplyInfoRl, listCourseApplyTv, listCoursePriceTv, listCoursePriceUnitTv,
          listCourseTimeTv, listCourseTitleTv, listCourseTypeIv, listTeachersGv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
