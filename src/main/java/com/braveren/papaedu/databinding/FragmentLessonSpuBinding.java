/*
 * Gives typed access to the tab strip and pager of the fragment_lesson_spu layout, so callers
 * avoid repeated findViewById calls. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the two children, stops at the first one that is missing, and throws with
 * that view's name; it can also be called on a tree inflated elsewhere.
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
import com.braveren.papaedu.view.CustomSlidingTabLayout;

public final class FragmentLessonSpuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up from R.id.room_tab_tl, so the field name and the layout id differ.
   */
  @NonNull
  public final CustomSlidingTabLayout roomTabLayout;

  /**
   * Looked up from R.id.vp.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentLessonSpuBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSlidingTabLayout roomTabTl, @NonNull ViewPager vp) {
    this.root = rootView;
    this.roomTabLayout = roomTabTl;
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLessonSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the root
    // view itself is returned; attaching here instead would return the parent, which bind cannot
    // map.
    View root = inflater.inflate(R.layout.fragment_lesson_spu, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonSpuBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view, so when both are missing only
    // room_tab_tl is reported.
    missingId: {
      id = R.id.room_tab_tl;
      CustomSlidingTabLayout roomTabTl = rootView.findViewById(id);
      if (roomTabTl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentLessonSpuBinding((LinearLayout) rootView, roomTabTl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
