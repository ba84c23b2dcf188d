/*
 * Binds the lesson service screen: a RelativeLayout root with a close ImageView, a RecyclerView
 * and a service TextView. inflate builds activity_lesson_service and calls bind. bind looks up the
 * three views in order and returns an instance holding them, or throws naming the first one
 * absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class ActivityLessonServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView lessonServiceRv;

  @NonNull
  public final TextView serviceTv;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityLessonServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView lessonServiceRv,
      @NonNull TextView serviceTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.lessonServiceRv = lessonServiceRv;
    this.serviceTv = serviceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build the root's layout params without attaching it.
    // Attaching is done by addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lesson_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // The three lookups run in the order close_iv, lesson_service_rv, service_tv; a null result
    // breaks here and skips the rest, leaving id on the failed one.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.lesson_service_rv;
      RecyclerView lessonServiceRv = rootView.findViewById(R.id.lesson_service_rv);
      if (lessonServiceRv == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = rootView.findViewById(R.id.service_tv);
      if (serviceTv == null) {
        break missingId;
      }

      return new ActivityLessonServiceBinding((RelativeLayout) rootView, closeIv, lessonServiceRv,
          serviceTv);
    }
    // The message is built from the resource name of id, for example the name of service_tv when
    // only that view is absent.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
