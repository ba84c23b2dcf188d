/*
 * Turns the layout R.layout.activity_cart into a typed holder for its views. The inflate overloads
 * build the view tree, then bind looks up each required child by id and hands them all to the
 * private constructor. Every reference is final and set once, so a binding always reflects the
 * tree it was built from. If any of the nineteen required children is absent, bind throws instead
 * of returning a partial object. The root must be a LinearLayout because bind casts it to one.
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

public final class ActivityCartBinding implements ViewBinding {
  /**
   * The top view that was passed to bind. getRoot hands it back so callers can set it as content
   * or add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBuyLl;

  @NonNull
  public final LinearLayout bottomEditLl;

  @NonNull
  public final RelativeLayout cartContentLl;

  @NonNull
  public final LinearLayout cartEmptyLl;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final TextView chooseCourseTv;

  @NonNull
  public final TextView editAllTv;

  @NonNull
  public final TextView editDelTv;

  /**
   * line, line1 and view are stored with no cast, so only View methods are available on them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView nowBuyTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView selectedNumTv;

  @NonNull
  public final TextView selectedPriceTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final RelativeLayout uselessCartRl;

  @NonNull
  public final RecyclerView uselessCartRv;

  @NonNull
  public final TextView uselessCartTv;

  @NonNull
  public final View view;

  /**
   * Being private makes bind the only way in. The constructor stores the references as given and
   * checks nothing, relying on bind having already rejected nulls.
   */
  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBuyLl,
      @NonNull LinearLayout bottomEditLl, @NonNull RelativeLayout cartContentLl,
      @NonNull LinearLayout cartEmptyLl, @NonNull RecyclerView cartRv,
      @NonNull TextView chooseCourseTv, @NonNull TextView editAllTv, @NonNull TextView editDelTv,
      @NonNull View line, @NonNull View line1, @NonNull TextView nowBuyTv,
      @NonNull ImageView selectIv, @NonNull TextView selectedNumTv,
      @NonNull TextView selectedPriceTv, @NonNull TextView unitTv,
      @NonNull RelativeLayout uselessCartRl, @NonNull RecyclerView uselessCartRv,
      @NonNull TextView uselessCartTv, @NonNull View view) {
    this.rootView = rootView;
    this.bottomBuyLl = bottomBuyLl;
    this.bottomEditLl = bottomEditLl;
    this.cartContentLl = cartContentLl;
    this.cartEmptyLl = cartEmptyLl;
    this.cartRv = cartRv;
    this.chooseCourseTv = chooseCourseTv;
    this.editAllTv = editAllTv;
    this.editDelTv = editDelTv;
    this.line = line;
    this.line1 = line1;
    this.nowBuyTv = nowBuyTv;
    this.selectIv = selectIv;
    this.selectedNumTv = selectedNumTv;
    this.selectedPriceTv = selectedPriceTv;
    this.unitTv = unitTv;
    this.uselessCartRl = uselessCartRl;
    this.uselessCartRv = uselessCartRv;
    this.uselessCartTv = uselessCartTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent. Passing parent still lets the root's layout params be built for that
    // container.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming exactly the view that was
    // missing. The order is fixed: if both cart_rv and unit_tv are absent, the message names
    // cart_rv, which is searched first.
    missingId: {
      id = R.id.bottom_buy_ll;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The cast throws ClassCastException if the found view is not a LinearLayout.
      LinearLayout bottomBuyLl = (LinearLayout) rootView.findViewById(id);
      if (bottomBuyLl == null) {
        break missingId;
      }

      id = R.id.bottom_edit_ll;
      LinearLayout bottomEditLl = (LinearLayout) rootView.findViewById(id);
      if (bottomEditLl == null) {
        break missingId;
      }

      id = R.id.cart_content_ll;
      RelativeLayout cartContentLl = (RelativeLayout) rootView.findViewById(id);
      if (cartContentLl == null) {
        break missingId;
      }

      id = R.id.cart_empty_ll;
      LinearLayout cartEmptyLl = (LinearLayout) rootView.findViewById(id);
      if (cartEmptyLl == null) {
        break missingId;
      }

      id = R.id.cart_rv;
      RecyclerView cartRv = (RecyclerView) rootView.findViewById(id);
      if (cartRv == null) {
        break missingId;
      }

      id = R.id.choose_course_tv;
      TextView chooseCourseTv = (TextView) rootView.findViewById(id);
      if (chooseCourseTv == null) {
        break missingId;
      }

      id = R.id.edit_all_tv;
      TextView editAllTv = (TextView) rootView.findViewById(id);
      if (editAllTv == null) {
        break missingId;
      }

      id = R.id.edit_del_tv;
      TextView editDelTv = (TextView) rootView.findViewById(id);
      if (editDelTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.now_buy_tv;
      TextView nowBuyTv = (TextView) rootView.findViewById(id);
      if (nowBuyTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = (ImageView) rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.selected_num_tv;
      TextView selectedNumTv = (TextView) rootView.findViewById(id);
      if (selectedNumTv == null) {
        break missingId;
      }

      id = R.id.selected_price_tv;
      TextView selectedPriceTv = (TextView) rootView.findViewById(id);
      if (selectedPriceTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = (TextView) rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.useless_cart_rl;
      RelativeLayout uselessCartRl = (RelativeLayout) rootView.findViewById(id);
      if (uselessCartRl == null) {
        break missingId;
      }

      id = R.id.useless_cart_rv;
      RecyclerView uselessCartRv = (RecyclerView) rootView.findViewById(id);
      if (uselessCartRv == null) {
        break missingId;
      }

      id = R.id.useless_cart_tv;
      TextView uselessCartTv = (TextView) rootView.findViewById(id);
      if (uselessCartTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. rootView is cast here, so a root that is
      // not a LinearLayout fails at this point even when every child exists.
      return new ActivityCartBinding((LinearLayout) rootView, bottomBuyLl, bottomEditLl,
          cartContentLl, cartEmptyLl, cartRv, chooseCourseTv, editAllTv, editDelTv, line, line1,
          nowBuyTv, selectIv, selectedNumTv, selectedPriceTv, unitTv, uselessCartRl, uselessCartRv,
          uselessCartTv, view);
    }
    // id still holds the lookup that failed, so the message carries that resource's full name,
    // such as "com.braveren.papaedu:id/cart_rv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind, so callers never receive a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
