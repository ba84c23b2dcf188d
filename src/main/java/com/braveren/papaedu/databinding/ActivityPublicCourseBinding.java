/*
 * Binds the public-course layout, which has one required child: a ViewPager under ID
 * public_class_vp. inflate builds the tree and defers to bind, which either returns a binding
 * holding the root and the pager, or throws an exception naming the missing ID.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;

public final class ActivityPublicCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewPager publicClassPager;

  private ActivityPublicCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager publicClassPager) {
    this.root = rootView;
    this.publicClassPager = publicClassPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPublicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done separately below so that bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.activity_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so if the pager is missing, id is always R.id.public_class_vp
      // when the throw is reached.
      id = R.id.public_class_vp;
      ViewPager publicClassPager = rootView.findViewById(id);
      if (publicClassPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPublicCourseBinding((LinearLayout) rootView, publicClassPager);
    }
    // getResourceName turns the int ID into its readable package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
