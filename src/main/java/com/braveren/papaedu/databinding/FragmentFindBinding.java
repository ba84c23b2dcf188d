/*
 * Holds typed references to the child views of the fragment_find layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each child id in a fixed order and builds an instance only when every one is found.
 * bind can also be called directly on a tree that is already inflated. The fields are final and
 * set once in the private constructor, so an instance always refers to the tree it was bound from.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findHintTv;

  @NonNull
  public final RecyclerView findRv;

  @NonNull
  public final SmartRefreshLayout findSl;

  @NonNull
  public final LinearLayout findTitleLl;

  private FragmentFindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView findHintTv,
      @NonNull RecyclerView findRv, @NonNull SmartRefreshLayout findSl,
      @NonNull LinearLayout findTitleLl) {
    this.rootView = rootView;
    this.findHintTv = findHintTv;
    this.findRv = findRv;
    this.findSl = findSl;
    this.findTitleLl = findTitleLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs; a given
    // parent still supplies layout params, and attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.find_hint_tv;
      TextView findHintTv = rootView.findViewById(id);
      if (findHintTv == null) {
        break missingId;
      }

      id = R.id.find_rv;
      RecyclerView findRv = rootView.findViewById(id);
      if (findRv == null) {
        break missingId;
      }

      id = R.id.find_sl;
      SmartRefreshLayout findSl = rootView.findViewById(id);
      if (findSl == null) {
        break missingId;
      }

      id = R.id.find_title_ll;
      LinearLayout findTitleLl = rootView.findViewById(id);
      if (findTitleLl == null) {
        break missingId;
      }

      return new FragmentFindBinding((ConstraintLayout) rootView, findHintTv, findRv, findSl,
          findTitleLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
