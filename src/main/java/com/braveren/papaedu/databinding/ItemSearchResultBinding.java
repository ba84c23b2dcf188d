/*
 * Wraps the item_search_result layout so callers reach its views through fields instead of
 * repeated lookups. The inflate methods build the view tree and hand its root to bind. bind finds
 * the three child views by id and stores them in final fields, or throws if any of them is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * Every field is non-null because bind only constructs an instance after all three lookups
 * succeed.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView searchListRv;

  @NonNull
  public final TextView searchTypeTv;

  private ItemSearchResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView moreTv,
      @NonNull RecyclerView searchListRv, @NonNull TextView searchTypeTv) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.searchListRv = searchListRv;
    this.searchTypeTv = searchTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets its layout params apply to the root, and attachToRoot false makes inflate
    // return the item root rather than parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // A break skips the return and reaches the throw with id still set to the failed lookup; if
    // search_list_rv is absent, id stays at that value and search_type_tv is never searched for.
    missingId: {
      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.search_list_rv;
      RecyclerView searchListRv = rootView.findViewById(id);
      if (searchListRv == null) {
        break missingId;
      }

      id = R.id.search_type_tv;
      TextView searchTypeTv = rootView.findViewById(id);
      if (searchTypeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a RelativeLayout.
      return new ItemSearchResultBinding((RelativeLayout) rootView, moreTv, searchListRv,
          searchTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
