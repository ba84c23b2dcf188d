/*
 * Wraps the item_cart_list layout, a RelativeLayout root holding text views, a CheckBox, a
 * RoundImageView and nested LinearLayouts, as one binding with a final field per view. Both
 * inflate overloads pass the new root to bind, which resolves sixteen children by ID in a fixed
 * order and throws naming the first one not found. The root is exposed twice, through getRoot()
 * and through itemCartRl, which bind takes from the root itself rather than from a lookup.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class ItemCartListBinding implements ViewBinding {
  /**
   * Held as the concrete RelativeLayout so getRoot() can return that type rather than a plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyCountPlusTv;

  @NonNull
  public final TextView buyCountSubtractTv;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final RoundImageView buyCourseImgIv;

  @NonNull
  public final TextView buyCourseNameTv;

  @NonNull
  public final LinearLayout buyCoursePriceLl;

  @NonNull
  public final TextView buyCoursePriceTv;

  @NonNull
  public final TextView buyCourseStatusTv;

  @NonNull
  public final TextView buyTeacherTv;

  /**
   * If the view with ID cart_del_cb is not a CheckBox, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CheckBox cartDelCb;

  @NonNull
  public final TextView cartInvalidInfoTv;

  @NonNull
  public final TextView cartInvalidTv;

  /**
   * Same object as rootView: bind assigns the cast root here without calling findViewById, so this
   * field can never trigger the missing-view exception.
   */
  @NonNull
  public final RelativeLayout itemCartRl;

  @NonNull
  public final TextView itemCourseTagTv;

  @NonNull
  public final TextView listCourseTimeTv;

  /**
   * Resolved through R.id.ll. This ID and num_ll are the last two checked, so a miss on either is
   * reported only when every earlier view was found.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout numLl;

  /**
   * Takes views that bind has already checked. Because the constructor is private and is reached
   * only through bind, no field is ever built from a failed lookup.
   */
  private ItemCartListBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyCountPlusTv,
      @NonNull TextView buyCountSubtractTv, @NonNull TextView buyCountTv,
      @NonNull RoundImageView buyCourseImgIv, @NonNull TextView buyCourseNameTv,
      @NonNull LinearLayout buyCoursePriceLl, @NonNull TextView buyCoursePriceTv,
      @NonNull TextView buyCourseStatusTv, @NonNull TextView buyTeacherTv,
      @NonNull CheckBox cartDelCb, @NonNull TextView cartInvalidInfoTv,
      @NonNull TextView cartInvalidTv, @NonNull RelativeLayout itemCartRl,
      @NonNull TextView itemCourseTagTv, @NonNull TextView listCourseTimeTv,
      @NonNull LinearLayout ll, @NonNull LinearLayout numLl) {
    this.rootView = rootView;
    this.buyCountPlusTv = buyCountPlusTv;
    this.buyCountSubtractTv = buyCountSubtractTv;
    this.buyCountTv = buyCountTv;
    this.buyCourseImgIv = buyCourseImgIv;
    this.buyCourseNameTv = buyCourseNameTv;
    this.buyCoursePriceLl = buyCoursePriceLl;
    this.buyCoursePriceTv = buyCoursePriceTv;
    this.buyCourseStatusTv = buyCourseStatusTv;
    this.buyTeacherTv = buyTeacherTv;
    this.cartDelCb = cartDelCb;
    this.cartInvalidInfoTv = cartInvalidInfoTv;
    this.cartInvalidTv = cartInvalidTv;
    this.itemCartRl = itemCartRl;
    this.itemCourseTagTv = itemCourseTagTv;
    this.listCourseTimeTv = listCourseTimeTv;
    this.ll = ll;
    this.numLl = numLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root RelativeLayout. A true attachToParent
    // with a null parent fails at addView before any view is bound.
    View root = inflater.inflate(R.layout.item_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartListBinding bind(@NonNull View rootView) {
    int id;
    // Each miss records its ID and leaves this labeled block. For example, if buy_course_price_ll
    // and cart_del_cb are both absent, id holds buy_course_price_ll when the block exits, because
    // that lookup comes sixth and the CheckBox lookup tenth.
    missingId: {
      TextView buyCountPlusTv = rootView.findViewById(R.id.buy_count_plus_tv);
      if (buyCountPlusTv == null) {
        id = R.id.buy_count_plus_tv;
        break missingId;
      }

      TextView buyCountSubtractTv = rootView.findViewById(R.id.buy_count_subtract_tv);
      if (buyCountSubtractTv == null) {
        id = R.id.buy_count_subtract_tv;
        break missingId;
      }

      TextView buyCountTv = rootView.findViewById(R.id.buy_count_tv);
      if (buyCountTv == null) {
        id = R.id.buy_count_tv;
        break missingId;
      }

      RoundImageView buyCourseImgIv = rootView.findViewById(R.id.buy_course_img_iv);
      if (buyCourseImgIv == null) {
        id = R.id.buy_course_img_iv;
        break missingId;
      }

      TextView buyCourseNameTv = rootView.findViewById(R.id.buy_course_name_tv);
      if (buyCourseNameTv == null) {
        id = R.id.buy_course_name_tv;
        break missingId;
      }

      LinearLayout buyCoursePriceLl = rootView.findViewById(R.id.buy_course_price_ll);
      if (buyCoursePriceLl == null) {
        id = R.id.buy_course_price_ll;
        break missingId;
      }

      TextView buyCoursePriceTv = rootView.findViewById(R.id.buy_course_price_tv);
      if (buyCoursePriceTv == null) {
        id = R.id.buy_course_price_tv;
        break missingId;
      }

      TextView buyCourseStatusTv = rootView.findViewById(R.id.buy_course_status_tv);
      if (buyCourseStatusTv == null) {
        id = R.id.buy_course_status_tv;
        break missingId;
      }

      TextView buyTeacherTv = rootView.findViewById(R.id.buy_teacher_tv);
      if (buyTeacherTv == null) {
        id = R.id.buy_teacher_tv;
        break missingId;
      }

      CheckBox cartDelCb = rootView.findViewById(R.id.cart_del_cb);
      if (cartDelCb == null) {
        id = R.id.cart_del_cb;
        break missingId;
      }

      TextView cartInvalidInfoTv = rootView.findViewById(R.id.cart_invalid_info_tv);
      if (cartInvalidInfoTv == null) {
        id = R.id.cart_invalid_info_tv;
        break missingId;
      }

      TextView cartInvalidTv = rootView.findViewById(R.id.cart_invalid_tv);
      if (cartInvalidTv == null) {
        id = R.id.cart_invalid_tv;
        break missingId;
      }

      // Taking the root directly means this entry has no failure branch. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemCartRl = (RelativeLayout) rootView;

      TextView itemCourseTagTv = rootView.findViewById(R.id.item_course_tag_tv);
      if (itemCourseTagTv == null) {
        id = R.id.item_course_tag_tv;
        break missingId;
      }

      TextView listCourseTimeTv = rootView.findViewById(R.id.list_course_time_tv);
      if (listCourseTimeTv == null) {
        id = R.id.list_course_time_tv;
        break missingId;
      }

      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        id = R.id.ll;
        break missingId;
      }

      LinearLayout numLl = rootView.findViewById(R.id.num_ll);
      if (numLl == null) {
        id = R.id.num_ll;
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type
      // here, such as two TextViews, would still compile and bind the wrong widget.
      return new ItemCartListBinding((RelativeLayout) rootView, buyCountPlusTv, buyCountSubtractTv,
          buyCountTv, buyCourseImgIv, buyCourseNameTv, buyCoursePriceLl, buyCoursePriceTv,
          buyCourseStatusTv, buyTeacherTv, cartDelCb, cartInvalidInfoTv, cartInvalidTv, itemCartRl,
          itemCourseTagTv, listCourseTimeTv, ll, numLl);
    }
    // Reached only after a break, so id is always assigned here. getResourceName converts it to
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
