/*
 * Binds the activity_order_detail layout: a price TextView, a RecyclerView and a nested nav bar
 * binding under a LinearLayout root. inflate builds the tree and calls bind, which resolves the
 * ids in the order buy_price_tv, buy_rv, nav_bar. It throws a NullPointerException naming the
 * first id it cannot find, so a partly filled binding is never returned.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView buyPriceTv;

  @NonNull
  public final RecyclerView buyRv;

  @NonNull
  public final NavBarLayoutBinding navBar;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyPriceTv, @NonNull RecyclerView buyRv,
      @NonNull NavBarLayoutBinding navBar) {
    this.root = rootView;
    this.buyPriceTv = buyPriceTv;
    this.buyRv = buyRv;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false, parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.buy_price_tv;
      TextView buyPriceTv = (TextView) rootView.findViewById(id);
      if (buyPriceTv == null) {
        break missingId;
      }

      id = R.id.buy_rv;
      RecyclerView buyRv = (RecyclerView) rootView.findViewById(id);
      if (buyRv == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is bound last, after both plain views are confirmed, and the navBar field
      // keeps the nested binding object rather than the raw view.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      return new ActivityOrderDetailBinding((LinearLayout) rootView, buyPriceTv, buyRv,
          binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
