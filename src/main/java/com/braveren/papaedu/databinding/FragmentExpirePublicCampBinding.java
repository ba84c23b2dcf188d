/*
 * Binds the fragment_expire_public_camp layout, a FrameLayout root, to a single typed
 * RecyclerView. The inflate overloads create the tree and call bind, which finds camp_rv or throws
 * a NullPointerException naming it.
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

public final class FragmentExpirePublicCampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView campRv;

  private FragmentExpirePublicCampBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView campRv) {
    this.rootView = rootView;
    this.campRv = campRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirePublicCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpirePublicCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When non-null, the parent only provides layout params; attachment happens through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_expire_public_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirePublicCampBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    missingId: {
      RecyclerView campRv = rootView.findViewById(R.id.camp_rv);
      if (campRv == null) {
        id = R.id.camp_rv;
        break missingId;
      }
      // The cast requires the root to be a FrameLayout, otherwise ClassCastException is thrown.
      return new FragmentExpirePublicCampBinding((FrameLayout) rootView, campRv);
    }
    // id holds R.id.camp_rv here, the only view checked, so the message reads like Missing
    // required view with ID: package:id/camp_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
