/*
 * Binds the orders screen: a sliding tab strip and a ViewPager under a LinearLayout root. bind
 * finds the tab strip and then the pager, and constructs the binding only when both exist; inflate
 * and inflateWithParent inflate the layout and pass its root to bind.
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

/**
 * My Order View binding.
 */
public final class ActivityMyOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SlidingTabLayout orderTabSl;
    @NonNull
    public final ViewPager orderVp;

    /**
     * Private constructor; its arguments come from bind after the null checks.
     */
    private ActivityMyOrderBinding(
            @NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout orderTabSl,
            @NonNull ViewPager orderVp
    ) {
        this.rootView = rootView;
        this.orderTabSl = orderTabSl;
        this.orderVp = orderVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the caller must attach the returned root.
     */
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps its return value the layout root; the explicit addView
     * attaches it when requested and needs a non-null parent then.
     */
    @NonNull
    public static ActivityMyOrderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With both views missing, the error names order_tab_sl, because it is checked first.
     */
    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, leave the block with its id.
        int id;
        missingId:
        {
            id = R.id.order_tab_sl;
            SlidingTabLayout orderTabSl = rootView.findViewById(id);
            if (orderTabSl == null) {
                break missingId;
            }
            id = R.id.order_vp;
            ViewPager orderVp = rootView.findViewById(id);
            if (orderVp == null) {
                break missingId;
            }

            // The layout's root element must be a LinearLayout for this cast to succeed.
            return new ActivityMyOrderBinding((LinearLayout) rootView, orderTabSl, orderVp);
        }
        // id holds the lookup that failed, and getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
