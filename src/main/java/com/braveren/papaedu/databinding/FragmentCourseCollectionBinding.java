/*
 * Binds the fragment_course_collection layout, a FrameLayout root with a RecyclerView and a
 * SmartRefreshLayout, to typed fields. The inflate methods inflate that layout and hand it to
 * bind. bind requires both views and throws a NullPointerException naming the first absent id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView collectionRv;

  @NonNull
  public final SmartRefreshLayout collectionSl;

  private FragmentCourseCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView collectionRv, @NonNull SmartRefreshLayout collectionSl) {
    this.rootView = rootView;
    this.collectionRv = collectionRv;
    this.collectionSl = collectionSl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCollectionBinding bind(@NonNull View rootView) {
    int id;
    // collection_rv is checked before collection_sl. If the list is missing, the error names it
    // without the refresh layout ever being looked up.
    missingId: {
      id = R.id.collection_rv;
      RecyclerView collectionRv = rootView.findViewById(id);
      if (collectionRv == null) {
        break missingId;
      }

      id = R.id.collection_sl;
      SmartRefreshLayout collectionSl = rootView.findViewById(id);
      if (collectionSl == null) {
        break missingId;
      }

      return new FragmentCourseCollectionBinding((FrameLayout) rootView, collectionRv,
          collectionSl);
    }
    // getResourceName turns the failing numeric id into its full resource name, such as one ending
    // in id/collection_sl, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
