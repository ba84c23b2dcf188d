/*
 * Binds the fragment_course_spu layout, a LinearLayout root, to three typed views: a TextView, a
 * RecyclerView and a ViewPager2. Inflation flows through bind, which looks up each view in a fixed
 * order. It either constructs the binding with all three or throws for the first one not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.braveren.papaedu.R;

public final class FragmentCourseSpuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askTv;

  @NonNull
  public final RecyclerView tabRv;

  /**
   * Looked up under the id vp, which does not match this field's name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCourseSpuBinding(@NonNull LinearLayout rootView, @NonNull TextView askTv,
      @NonNull RecyclerView tabRv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.askTv = askTv;
    this.tabRv = tabRv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_spu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSpuBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // The checks run ask_tv, then tab_rv, then vp. If tab_rv and vp are both absent, only tab_rv
    // is named, because the break leaves the block at the first null.
    missingId: {
      TextView askTv = rootView.findViewById(R.id.ask_tv);
      if (askTv == null) {
        id = R.id.ask_tv;
        break missingId;
      }
      RecyclerView tabRv = rootView.findViewById(R.id.tab_rv);
      if (tabRv == null) {
        id = R.id.tab_rv;
        break missingId;
      }
      ViewPager2 viewPager = rootView.findViewById(R.id.vp);
      if (viewPager == null) {
        id = R.id.vp;
        break missingId;
      }
      return new FragmentCourseSpuBinding((LinearLayout) rootView, askTv, tabRv, viewPager);
    }
    // Reached only through a break, so id has always been set by the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
