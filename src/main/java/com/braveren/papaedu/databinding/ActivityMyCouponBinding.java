/*
 * Binds the coupon list screen: a SmartRefreshLayout and a RecyclerView under a LinearLayout root.
 * inflate and inflateWithParent both delegate to bind, which looks up the refresh layout and then
 * the list, and builds the binding only if both exist, otherwise throwing with the name of the
 * missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * My coupon View binding.
 */
public final class ActivityMyCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SmartRefreshLayout couponSl;
    @NonNull
    public final RecyclerView myCouponRv;

    /**
     * Private; bind calls it only after confirming both child views are non-null.
     */
    private ActivityMyCouponBinding(
            @NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout couponSl,
            @NonNull RecyclerView myCouponRv
    ) {
        this.rootView = rootView;
        this.couponSl = couponSl;
        this.myCouponRv = myCouponRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root; the caller decides where it goes in the view hierarchy.
     */
    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * attachToRoot is false in the inflate call, so parent only contributes layout params; the
     * explicit addView then attaches it when asked, which needs a non-null parent.
     */
    @NonNull
    public static ActivityMyCouponBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * coupon_sl is checked before my_coupon_rv, so if both are missing the error names coupon_sl.
     */
    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, leave the block with its id.
        int id;
        missingId:
        {
            id = R.id.coupon_sl;
            SmartRefreshLayout couponSl = rootView.findViewById(id);
            if (couponSl == null) {
                break missingId;
            }
            id = R.id.my_coupon_rv;
            RecyclerView myCouponRv = rootView.findViewById(id);
            if (myCouponRv == null) {
                break missingId;
            }

            // Requires the layout's root element to be a LinearLayout; any other root type fails
            // this cast.
            return new ActivityMyCouponBinding((LinearLayout) rootView, couponSl, myCouponRv);
        }
        // The failing id is still in id at this point, and getResourceName gives its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
