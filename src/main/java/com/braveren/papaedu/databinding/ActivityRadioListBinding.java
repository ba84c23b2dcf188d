/*
 * Binds the activity_radio_list layout: a back ImageView, three TextViews, a RecyclerView and a
 * SmartRefreshLayout from the scwang refresh library. inflate builds the tree and passes its root
 * to bind. bind checks the six IDs in declaration order and throws an exception naming the first
 * one not found; when all are present, it hands them to the private constructor. The binding keeps
 * no state beyond these final references.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRadioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView convertRadioTv;

  @NonNull
  public final TextView myRadioTitleTv;

  @NonNull
  public final TextView radioCategoryTitleTv;

  @NonNull
  public final RecyclerView radioRv;

  /**
   * Typed as the library's SmartRefreshLayout, so the view under ID refresh_layout must be that
   * class or a subclass. Otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityRadioListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView convertRadioTv, @NonNull TextView myRadioTitleTv,
      @NonNull TextView radioCategoryTitleTv, @NonNull RecyclerView radioRv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = rootView;
    this.backIv = backIv;
    this.convertRadioTv = convertRadioTv;
    this.myRadioTitleTv = myRadioTitleTv;
    this.radioCategoryTitleTv = radioCategoryTitleTv;
    this.radioRv = radioRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root and not parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups run back_iv, convert_radio_tv, my_radio_title_tv, radio_category_title_tv, radio_rv,
    // refresh_layout. Example: with radio_rv missing, the block exits at the fifth check and
    // refresh_layout is never looked up.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.convert_radio_tv;
      TextView convertRadioTv = rootView.findViewById(id);
      if (convertRadioTv == null) {
        break missingId;
      }

      id = R.id.my_radio_title_tv;
      TextView myRadioTitleTv = rootView.findViewById(id);
      if (myRadioTitleTv == null) {
        break missingId;
      }

      id = R.id.radio_category_title_tv;
      TextView radioCategoryTitleTv = rootView.findViewById(id);
      if (radioCategoryTitleTv == null) {
        break missingId;
      }

      id = R.id.radio_rv;
      RecyclerView radioRv = rootView.findViewById(id);
      if (radioRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all six views are found. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityRadioListBinding((LinearLayout) rootView, backIv, convertRadioTv,
          myRadioTitleTv, radioCategoryTitleTv, radioRv, refreshLayout);
    }
    // id holds the ID whose lookup returned null, so getResourceName yields the readable name used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
