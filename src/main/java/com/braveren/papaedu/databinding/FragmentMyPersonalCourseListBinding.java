/*
 * Binds the fragment_my_personal_course_list layout, giving typed access to a course list and the
 * refresh container around it. Both inflate overloads create the tree and hand it to bind. bind
 * looks up course_rv and then refresh_layout, builds the binding when both exist, and otherwise
 * throws, naming the first absent id. getRoot returns the FrameLayout root.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyPersonalCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyPersonalCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = rootView;
    this.courseRv = courseRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyPersonalCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPersonalCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.fragment_my_personal_course_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPersonalCourseListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // course_rv is checked before refresh_layout, so if both are missing the message names
    // course_rv.
    missingId: {
      id = R.id.course_rv;
      RecyclerView courseRv = rootView.findViewById(id);
      if (courseRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a FrameLayout makes this cast
      // throw.
      return new FragmentMyPersonalCourseListBinding((FrameLayout) rootView, courseRv,
          refreshLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
