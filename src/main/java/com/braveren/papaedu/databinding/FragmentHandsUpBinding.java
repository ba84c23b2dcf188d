/*
 * Maps the fragment_hands_up layout, a LinearLayout root with one RecyclerView, onto a typed
 * object. Either inflate variant inflates without attaching, adds the root to the given parent if
 * asked, then binds. bind throws with the id's resource name when hands_up_rv is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class FragmentHandsUpBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView handsUpRv;

  private FragmentHandsUpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView handsUpRv) {
    this.rootView = rootView;
    this.handsUpRv = handsUpRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hands_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandsUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.hands_up_rv;
      RecyclerView handsUpRv = rootView.findViewById(id);
      if (handsUpRv == null) {
        break missingId;
      }

      // Reached only after hands_up_rv was found; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new FragmentHandsUpBinding((LinearLayout) rootView, handsUpRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
