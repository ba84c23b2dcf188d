/*
 * Binds the fragment_spu_info layout, whose root must be a LinearLayout, to its one RecyclerView
 * web_rv. inflate builds the view tree and hands it to bind. bind can also be called on a view
 * inflated elsewhere, and in both cases the instance keeps the same root and child references for
 * its lifetime.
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

public final class FragmentSpuInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView webRv;

  private FragmentSpuInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView webRv) {
    this.rootLayout = rootView;
    this.webRv = webRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSpuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpuInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.web_rv;
      RecyclerView webRv = rootView.findViewById(id);
      if (webRv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though web_rv was found.
      return new FragmentSpuInfoBinding((LinearLayout) rootView, webRv);
    }
    // getResourceName turns the int ID back into its full package:type/entry name, so the message
    // ends with the entry web_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
