/*
 * Binds the fragment_class_download layout, a FrameLayout root with a RecyclerView and an included
 * blank-page view. The included view is wrapped in its own BlankPageLayoutBinding, so callers
 * reach its children through that nested object instead of through this class. bind throws a
 * NullPointerException naming the first required id that is absent.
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

public final class FragmentClassDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View, built in bind from the view with id download_blank_view.
   */
  @NonNull
  public final BlankPageLayoutBinding downloadBlankView;

  @NonNull
  public final RecyclerView downloadClassRv;

  private FragmentClassDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull BlankPageLayoutBinding downloadBlankView, @NonNull RecyclerView downloadClassRv) {
    this.rootView = rootView;
    this.downloadBlankView = downloadBlankView;
    this.downloadClassRv = downloadClassRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_blank_view;
      View downloadBlankView = rootView.findViewById(id);
      if (downloadBlankView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before download_class_rv is
      // checked. So the nested bind has already run even if the later lookup fails and binding
      // ends in an exception.
      BlankPageLayoutBinding binding_downloadBlankView = BlankPageLayoutBinding.bind(downloadBlankView);

      id = R.id.download_class_rv;
      RecyclerView downloadClassRv = rootView.findViewById(id);
      if (downloadClassRv == null) {
        break missingId;
      }

      return new FragmentClassDownloadBinding((FrameLayout) rootView, binding_downloadBlankView,
          downloadClassRv);
    }
    // id still holds whichever lookup failed, download_blank_view or download_class_rv, and is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
