/*
 * Binds the activity_part_content layout: a LinearLayout root holding one ViewPager, exposed as
 * partContent. inflate builds and binds in one step, while bind can wrap a tree that was inflated
 * elsewhere.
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

public final class ActivityPartContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewPager partContent;

  private ActivityPartContentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager partContent) {
    this.root = rootView;
    this.partContent = partContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPartContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand returns the layout root itself; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_part_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The field partContent comes from the id part_content_vp, so a missing pager is reported
      // under that name, in the package:type/entry form that Resources.getResourceName returns.
      id = R.id.part_content_vp;
      ViewPager partContent = (ViewPager) rootView.findViewById(id);
      if (partContent == null) {
        break missingId;
      }

      return new ActivityPartContentBinding((LinearLayout) rootView, partContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
