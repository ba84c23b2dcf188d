/*
 * Binds activity_video, a LinearLayout root holding a single ViewPager2, to a typed field. The
 * inflate overloads build the tree and pass it to bind. bind looks up video_vp and throws
 * NullPointerException with its resource name when it is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.braveren.papaedu.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewPager2 from androidx, not the older ViewPager. Its only lookup is by video_vp.
   */
  @NonNull
  public final ViewPager2 videoVp;

  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 videoVp) {
    this.rootView = rootView;
    this.videoVp = videoVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, the block exits with id still set to
      // R.id.video_vp.
      id = R.id.video_vp;
      ViewPager2 videoVp = rootView.findViewById(id);
      if (videoVp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityVideoBinding((LinearLayout) rootView, videoVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
