/*
 * Binds the fragment_my_public layout to typed fields. inflate builds the view tree and passes it
 * to bind, which looks up each required child by ID and throws a NullPointerException naming the
 * first ID it cannot find. The root must itself be a SmartRefreshLayout, and both getRoot and
 * myPublicRefresh return that one object. The blank_view child is wrapped in its own
 * BlankPageLayoutBinding rather than kept as a raw view.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyPublicBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BlankPageLayoutBinding blankView;

  @NonNull
  public final LinearLayout myGroupLl;

  @NonNull
  public final RecyclerView myGroupRv;

  @NonNull
  public final SmartRefreshLayout myPublicRefresh;

  @NonNull
  public final NestedScrollView myPublicSv;

  @NonNull
  public final LinearLayout myPublicVideoLl;

  @NonNull
  public final RecyclerView myPublicVideoRv;

  private FragmentMyPublicBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BlankPageLayoutBinding blankView, @NonNull LinearLayout myGroupLl,
      @NonNull RecyclerView myGroupRv, @NonNull SmartRefreshLayout myPublicRefresh,
      @NonNull NestedScrollView myPublicSv, @NonNull LinearLayout myPublicVideoLl,
      @NonNull RecyclerView myPublicVideoRv) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.myGroupLl = myGroupLl;
    this.myGroupRv = myGroupRv;
    this.myPublicRefresh = myPublicRefresh;
    this.myPublicSv = myPublicSv;
    this.myPublicVideoLl = myPublicVideoLl;
    this.myPublicVideoRv = myPublicVideoRv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. It is added below only on request, and then parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_my_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPublicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the
    // exact ID that was missing.
    missingId: {
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }
      BlankPageLayoutBinding binding_blankView = BlankPageLayoutBinding.bind(blankView);

      id = R.id.my_group_ll;
      LinearLayout myGroupLl = rootView.findViewById(id);
      if (myGroupLl == null) {
        break missingId;
      }

      id = R.id.my_group_rv;
      RecyclerView myGroupRv = rootView.findViewById(id);
      if (myGroupRv == null) {
        break missingId;
      }

      // There is no lookup here, because the refresh layout is the root itself. The cast throws
      // ClassCastException if the layout's root is another type.
      SmartRefreshLayout myPublicRefresh = (SmartRefreshLayout) rootView;

      id = R.id.my_public_sv;
      NestedScrollView myPublicSv = rootView.findViewById(id);
      if (myPublicSv == null) {
        break missingId;
      }

      id = R.id.my_public_video_ll;
      LinearLayout myPublicVideoLl = rootView.findViewById(id);
      if (myPublicVideoLl == null) {
        break missingId;
      }

      id = R.id.my_public_video_rv;
      RecyclerView myPublicVideoRv = rootView.findViewById(id);
      if (myPublicVideoRv == null) {
        break missingId;
      }

      return new FragmentMyPublicBinding((SmartRefreshLayout) rootView, binding_blankView,
          myGroupLl, myGroupRv, myPublicRefresh, myPublicSv, myPublicVideoLl, myPublicVideoRv);
    }
    // Converts the numeric ID to its resource name, such as one ending in id/my_group_rv, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
