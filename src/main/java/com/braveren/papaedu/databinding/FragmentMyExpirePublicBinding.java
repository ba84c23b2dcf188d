/*
 * Binds the fragment_my_expire_public layout, exposing a tab strip and a pager as typed fields.
 * The inflate overloads produce the tree and pass it to bind. bind looks up the two ids in order
 * and throws, naming the first missing one, when a lookup returns null.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

public final class FragmentMyExpirePublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up from R.id.my_expired_public_sl, so the field and id names differ.
   */
  @NonNull
  public final SlidingTabLayout publicTabLayout;

  /**
   * Looked up from R.id.my_expired_public_vp.
   */
  @NonNull
  public final ViewPager publicPager;

  /**
   * The constructor parameters keep the id-based names and are stored under the shorter public
   * field names.
   */
  private FragmentMyExpirePublicBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout myExpiredPublicSl, @NonNull ViewPager myExpiredPublicVp) {
    this.root = rootView;
    this.publicTabLayout = myExpiredPublicSl;
    this.publicPager = myExpiredPublicVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyExpirePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExpirePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_expire_public, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExpirePublicBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If both views are absent, my_expired_public_sl is reported, since it is checked first.
    missingId: {
      id = R.id.my_expired_public_sl;
      SlidingTabLayout myExpiredPublicSl = rootView.findViewById(id);
      if (myExpiredPublicSl == null) {
        break missingId;
      }

      id = R.id.my_expired_public_vp;
      ViewPager myExpiredPublicVp = rootView.findViewById(id);
      if (myExpiredPublicVp == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new FragmentMyExpirePublicBinding((LinearLayout) rootView, myExpiredPublicSl,
          myExpiredPublicVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
