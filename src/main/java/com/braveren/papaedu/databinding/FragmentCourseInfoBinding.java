/*
 * Binds the fragment_course_info layout, a NestedScrollView root holding a WebView and a
 * ProgressBar, to typed fields. Both inflate methods end in bind, which needs both views and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentCourseInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView courseInfoWv;

  @NonNull
  public final ProgressBar webPb;

  private FragmentCourseInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView courseInfoWv, @NonNull ProgressBar webPb) {
    this.rootView = rootView;
    this.courseInfoWv = courseInfoWv;
    this.webPb = webPb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it; attaching is a separate step
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_info_wv;
      WebView courseInfoWv = rootView.findViewById(id);
      if (courseInfoWv == null) {
        break missingId;
      }

      // web_pb is looked up only after course_info_wv is found, so a layout missing both reports
      // course_info_wv.
      id = R.id.web_pb;
      ProgressBar webPb = rootView.findViewById(id);
      if (webPb == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after both lookups succeed, so a wrong root type
      // fails here with ClassCastException.
      return new FragmentCourseInfoBinding((NestedScrollView) rootView, courseInfoWv, webPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
