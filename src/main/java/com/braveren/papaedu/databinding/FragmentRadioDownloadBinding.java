/*
 * Wraps the fragment_radio_download layout, exposing its FrameLayout root and the RecyclerView
 * radio_rv. Callers get an instance either through inflate, which inflates and optionally attaches
 * before delegating, or through bind when the view already exists. The constructor is private, so
 * every instance has passed bind's lookup.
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

public final class FragmentRadioDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView radioRv;

  private FragmentRadioDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView radioRv) {
    this.rootView = rootView;
    this.radioRv = radioRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached with no parent, so no parent layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_rv;
      RecyclerView radioRv = rootView.findViewById(id);
      if (radioRv == null) {
        break missingId;
      }

      return new FragmentRadioDownloadBinding((FrameLayout) rootView, radioRv);
    }
    // Reached only by a break; id still holds R.id.radio_rv, whose resource name is put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
