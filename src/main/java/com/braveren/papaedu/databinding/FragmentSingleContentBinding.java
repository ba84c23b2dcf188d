/*
 * Gives typed access to the fragment_single_content layout, a ScrollView root containing the
 * TextView single_detail_content_tv. inflate creates the tree and hands it to bind, which checks
 * that the child exists and wraps both views in an immutable holder.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentSingleContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView singleDetailContentTv;

  private FragmentSingleContentBinding(@NonNull ScrollView rootView,
      @NonNull TextView singleDetailContentTv) {
    this.rootView = rootView;
    this.singleDetailContentTv = singleDetailContentTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does so only when asked and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_single_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.single_detail_content_tv;
      TextView singleDetailContentTv = rootView.findViewById(id);
      if (singleDetailContentTv == null) {
        break missingId;
      }

      // The root must be a ScrollView, since this cast fixes the type that getRoot returns.
      return new FragmentSingleContentBinding((ScrollView) rootView, singleDetailContentTv);
    }
    // Runs only after the break, with id still equal to R.id.single_detail_content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
