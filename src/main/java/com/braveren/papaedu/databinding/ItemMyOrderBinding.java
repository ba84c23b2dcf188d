/*
 * Gives typed access to the views of the item_my_order layout, whose root is a RelativeLayout.
 * inflate creates the tree and hands it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks up each required id in turn, stops at the first one that is absent and throws a
 * NullPointerException naming it. Otherwise it passes every view to the private constructor, which
 * stores them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout courseLl;

  @NonNull
  public final View line;

  /**
   * Bound from R.id.ll; the constructor parameter keeps the id's name while the field is named
   * innerLayout.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView orderCloseTv;

  @NonNull
  public final TextView orderCoursePriceTv;

  @NonNull
  public final TextView orderCourseTimeTv;

  @NonNull
  public final TextView orderCourseTv;

  /**
   * Looked up like any other view. bind only checks that it exists and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView orderDetailRv;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderPayTv;

  @NonNull
  public final TextView orderServiceTv;

  @NonNull
  public final TextView orderStateTv;

  /**
   * Parameters are positional: the fourth argument, ll, becomes innerLayout. Many parameters share
   * the TextView type, so a reordering in bind would compile yet swap fields.
   */
  private ItemMyOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout courseLl,
      @NonNull View line, @NonNull LinearLayout ll, @NonNull TextView orderCloseTv,
      @NonNull TextView orderCoursePriceTv, @NonNull TextView orderCourseTimeTv,
      @NonNull TextView orderCourseTv, @NonNull RecyclerView orderDetailRv,
      @NonNull TextView orderNumTv, @NonNull TextView orderPayTv, @NonNull TextView orderServiceTv,
      @NonNull TextView orderStateTv) {
    this.rootView = rootView;
    this.courseLl = courseLl;
    this.line = line;
    this.innerLayout = ll;
    this.orderCloseTv = orderCloseTv;
    this.orderCoursePriceTv = orderCoursePriceTv;
    this.orderCourseTimeTv = orderCourseTimeTv;
    this.orderCourseTv = orderCourseTv;
    this.orderDetailRv = orderDetailRv;
    this.orderNumTv = orderNumTv;
    this.orderPayTv = orderPayTv;
    this.orderServiceTv = orderServiceTv;
    this.orderStateTv = orderStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment, if requested, happens through
    // addView on the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that after a break it names the view that was not
    // found. For example, a layout lacking order_pay_tv fails on that id after the nine earlier
    // lookups succeed.
    missingId: {
      id = R.id.course_ll;
      LinearLayout courseLl = rootView.findViewById(id);
      if (courseLl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.order_close_tv;
      TextView orderCloseTv = rootView.findViewById(id);
      if (orderCloseTv == null) {
        break missingId;
      }

      id = R.id.order_course_price_tv;
      TextView orderCoursePriceTv = rootView.findViewById(id);
      if (orderCoursePriceTv == null) {
        break missingId;
      }

      id = R.id.order_course_time_tv;
      TextView orderCourseTimeTv = rootView.findViewById(id);
      if (orderCourseTimeTv == null) {
        break missingId;
      }

      id = R.id.order_course_tv;
      TextView orderCourseTv = rootView.findViewById(id);
      if (orderCourseTv == null) {
        break missingId;
      }

      id = R.id.order_detail_rv;
      RecyclerView orderDetailRv = rootView.findViewById(id);
      if (orderDetailRv == null) {
        break missingId;
      }

      id = R.id.order_num_tv;
      TextView orderNumTv = rootView.findViewById(id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.order_pay_tv;
      TextView orderPayTv = rootView.findViewById(id);
      if (orderPayTv == null) {
        break missingId;
      }

      id = R.id.order_service_tv;
      TextView orderServiceTv = rootView.findViewById(id);
      if (orderServiceTv == null) {
        break missingId;
      }

      id = R.id.order_state_tv;
      TextView orderStateTv = rootView.findViewById(id);
      if (orderStateTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other class fails
      // here with ClassCastException, even when every id was found.
      return new ItemMyOrderBinding((RelativeLayout) rootView, courseLl, line, ll, orderCloseTv,
          orderCoursePriceTv, orderCourseTimeTv, orderCourseTv, orderDetailRv, orderNumTv,
          orderPayTv, orderServiceTv, orderStateTv);
    }
    // Converts the failing id to its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
