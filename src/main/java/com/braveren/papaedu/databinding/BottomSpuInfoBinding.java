/*
 * Binds bottom_spu_info, a FrameLayout root holding one RecyclerView, the only field besides the
 * root. inflate creates the tree detached, adds it to parent on request and passes it to bind,
 * which throws if tv_rv is absent.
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

public final class BottomSpuInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Not configured here; bind only finds it, so an adapter and layout manager must be set
   * elsewhere before it shows items.
   */
  @NonNull
  public final RecyclerView tvRv;

  private BottomSpuInfoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView tvRv) {
    this.rootLayout = rootView;
    this.tvRv = tvRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomSpuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSpuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_spu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSpuInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the id reported on failure is always tv_rv.
      id = R.id.tv_rv;
      RecyclerView tvRv = rootView.findViewById(id);
      if (tvRv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast throws ClassCastException for any other root
      // type.
      return new BottomSpuInfoBinding((FrameLayout) rootView, tvRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
