/*
 * Binds the activity_study_degree layout to typed fields: a LinearLayout root holding a
 * RecyclerView, an EditText, a SlidingTabLayout and a ViewPager. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each required child by id and fails at once
 * if any is absent. bind can also be called directly on a tree inflated elsewhere.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

public final class ActivityStudyDegreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView numRv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStudyDegreeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView numRv,
      @NonNull EditText searchEt, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.numRv = numRv;
    this.searchEt = searchEt;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container. attachToParent must stay
    // false here, because true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated root rather than the
    // parent, which bind needs for its LinearLayout cast. The parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.activity_study_degree, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyDegreeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so only the first absent view in lookup order is reported.
    missingId: {
      id = R.id.num_rv;
      RecyclerView numRv = rootView.findViewById(id);
      if (numRv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The field is named viewPager but the id it is read from is vp.
      id = R.id.vp;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityStudyDegreeBinding((LinearLayout) rootView, numRv, searchEt, tabLayout,
          viewPager);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
