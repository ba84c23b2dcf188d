/*
 * Exposes the fragment_camera layout as a FrameLayout root plus one TICVideoRootView child.
 * Inflating builds the tree and calls bind; bind can also take a tree built elsewhere. bind
 * verifies that the tic_video_view child exists and throws with its resource name if not.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.live.view.TICVideoRootView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TICVideoRootView ticVideoView;

  private FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull TICVideoRootView ticVideoView) {
    this.rootView = rootView;
    this.ticVideoView = ticVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tic_video_view;
      TICVideoRootView ticVideoView = rootView.findViewById(id);
      if (ticVideoView == null) {
        break missingId;
      }

      // The cast requires the FrameLayout root of fragment_camera itself, not a child view.
      return new FragmentCameraBinding((FrameLayout) rootView, ticVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
