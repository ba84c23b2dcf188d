/*
 * Gives typed access to the image pager screen's views: a FrameLayout root holding a bg view, an
 * indicator TextView and a ViewPager. The inflate overloads build the tree and pass it to bind.
 * bind finds each child by id, and either throws for the first one absent or returns an instance
 * holding all of them.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;

public final class ActivityImagePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ViewPager pager;

  private ActivityImagePagerBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull TextView indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.bg = bg;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attaching happens below, so bind receives this
    // layout's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // A null lookup breaks past the return to the throw, with id already naming that view; if bg
    // is found but indicator is not, the message names indicator.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ActivityImagePagerBinding((FrameLayout) rootView, bg, indicator, pager);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
