/*
 * Holds typed references to the views of the activity_consult_list layout. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up each required child by ID in a
 * fixed order and wraps the filter_view subtree in a ClassFilterLayoutBinding. It constructs the
 * holder only after every lookup succeeds. A missing child ends binding with a
 * NullPointerException naming that resource, so no instance is built while a required child is
 * absent.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class ActivityConsultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout collapsingToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView consultListRv;

  @NonNull
  public final SmartRefreshLayout consultListSw;

  @NonNull
  public final ClassFilterLayoutBinding filterView;

  @NonNull
  public final TextView partnerNameTv;

  @NonNull
  public final TextView partnerStockCodeTv;

  private ActivityConsultListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout albumAppBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView consultListRv, @NonNull SmartRefreshLayout consultListSw,
      @NonNull ClassFilterLayoutBinding filterView, @NonNull TextView partnerNameTv,
      @NonNull TextView partnerStockCodeTv) {
    this.rootView = rootView;
    this.collapsingToolbar = albumAppBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.consultListRv = consultListRv;
    this.consultListSw = consultListSw;
    this.filterView = filterView;
    this.partnerNameTv = partnerNameTv;
    this.partnerStockCodeTv = partnerStockCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it. Attachment is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_consult_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException. The one-argument overload passes null and false, so that root stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // id always holds the ID currently being looked up, so a break leaves it at the first missing
    // child. For example, if consult_list_sw and partner_name_tv are both absent, only
    // consult_list_sw is reported, because checking stops there.
    missingId: {
      id = R.id.album_app_bar;
      AppBarLayout albumAppBar = rootView.findViewById(id);
      if (albumAppBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.consult_list_rv;
      RecyclerView consultListRv = rootView.findViewById(id);
      if (consultListRv == null) {
        break missingId;
      }

      id = R.id.consult_list_sw;
      SmartRefreshLayout consultListSw = rootView.findViewById(id);
      if (consultListSw == null) {
        break missingId;
      }

      id = R.id.filter_view;
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }
      // Anything thrown by ClassFilterLayoutBinding.bind propagates before the two text views are
      // looked up.
      ClassFilterLayoutBinding binding_filterView = ClassFilterLayoutBinding.bind(filterView);

      id = R.id.partner_name_tv;
      TextView partnerNameTv = rootView.findViewById(id);
      if (partnerNameTv == null) {
        break missingId;
      }

      id = R.id.partner_stock_code_tv;
      TextView partnerStockCodeTv = rootView.findViewById(id);
      if (partnerStockCodeTv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityConsultListBinding((LinearLayout) rootView, albumAppBar,
          collapsingToolbarLayout, consultListRv, consultListSw, binding_filterView, partnerNameTv,
          partnerStockCodeTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
