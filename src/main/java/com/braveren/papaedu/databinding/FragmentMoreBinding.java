/*
 * Binds the fragment_more layout, whose only named child is a RecyclerView. The inflate overloads
 * create the tree and delegate to bind. bind looks up that one id and either wraps the FrameLayout
 * root with it or throws, naming the missing id.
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

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView moreServiceRv;

  private FragmentMoreBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView moreServiceRv) {
    this.root = rootView;
    this.moreServiceRv = moreServiceRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; because attachToRoot is false, the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // With one lookup, the only id that can be reported is more_service_rv.
    missingId: {
      id = R.id.more_service_rv;
      RecyclerView moreServiceRv = rootView.findViewById(id);
      if (moreServiceRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FragmentMoreBinding((FrameLayout) rootView, moreServiceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
