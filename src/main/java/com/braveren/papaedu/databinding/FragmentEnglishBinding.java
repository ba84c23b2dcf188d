/*
 * Binds the fragment_english layout, a FrameLayout root with a single RecyclerView, to a typed
 * englishRv field. Inflation goes through bind, which finds the list or throws an exception naming
 * its id.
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

public final class FragmentEnglishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView englishRv;

  private FragmentEnglishBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView englishRv) {
    this.rootView = rootView;
    this.englishRv = englishRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is created detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnglishBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // The labeled block lets the null check jump to a shared error path instead of returning.
    missingId: {
      RecyclerView englishRv = rootView.findViewById(R.id.english_rv);
      if (englishRv == null) {
        id = R.id.english_rv;
        break missingId;
      }
      return new FragmentEnglishBinding((FrameLayout) rootView, englishRv);
    }
    // Converts R.id.english_rv back to its name, for example package:id/english_rv, so the
    // exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
