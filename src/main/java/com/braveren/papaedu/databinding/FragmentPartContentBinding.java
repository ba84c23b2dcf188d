/*
 * Wraps the fragment_part_content layout, a FrameLayout root with a single RecyclerView, so
 * callers reach the list through partContentRv. inflate builds the view tree, and bind checks that
 * part_content_rv exists before constructing.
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

public final class FragmentPartContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView partContentRv;

  /**
   * Private; bind is the only place instances are made, after the null check.
   */
  private FragmentPartContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView partContentRv) {
    this.rootView = rootView;
    this.partContentRv = partContentRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout params; attaching is left to the
    // flag below.
    View root = inflater.inflate(R.layout.fragment_part_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.part_content_rv;
      RecyclerView partContentRv = rootView.findViewById(id);
      if (partContentRv == null) {
        break missingId;
      }

      return new FragmentPartContentBinding((FrameLayout) rootView, partContentRv);
    }
    // Resolves the missing id to its resource name for the error message; this line runs only when
    // the lookup above failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
