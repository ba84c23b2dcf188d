/*
 * Binds fragment_spu_list: a LinearLayout root holding two RecyclerViews, ads_rv and spu_rv, and a
 * RoundedImageView, banner_iv. bind checks the three IDs in a fixed order (ads_rv, banner_iv,
 * spu_rv) and stops at the first one that is absent, so the error names only that view even if
 * later ones are also missing. The constructor is private, so every instance comes from bind with
 * all fields non-null.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.papaedu.R;

public final class FragmentSpuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView adsRv;

  @NonNull
  public final RoundedImageView bannerIv;

  @NonNull
  public final RecyclerView spuRv;

  private FragmentSpuListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView adsRv,
      @NonNull RoundedImageView bannerIv, @NonNull RecyclerView spuRv) {
    this.rootLayout = rootView;
    this.adsRv = adsRv;
    this.bannerIv = bannerIv;
    this.spuRv = spuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSpuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spu_list, parent, false);
    // When attachToParent is true the view is added before bind runs, so a bind failure leaves the
    // unusable view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpuListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ads_rv;
      RecyclerView adsRv = rootView.findViewById(id);
      if (adsRv == null) {
        break missingId;
      }

      id = R.id.banner_iv;
      RoundedImageView bannerIv = rootView.findViewById(id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.spu_rv;
      RecyclerView spuRv = rootView.findViewById(id);
      // Worked case: if ads_rv and banner_iv exist but spu_rv does not, id is left as R.id.spu_rv
      // and the throw below reports that name.
      if (spuRv == null) {
        break missingId;
      }

      return new FragmentSpuListBinding((LinearLayout) rootView, adsRv, bannerIv, spuRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
