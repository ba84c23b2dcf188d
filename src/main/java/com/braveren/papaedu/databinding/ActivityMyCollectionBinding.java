/*
 * Binds the collection screen layout: a back button image, a sliding tab strip and a ViewPager,
 * exposed as fields on a LinearLayout root. Both inflate paths end in bind, which finds the three
 * views in order and constructs the binding only when all exist; otherwise it throws, naming the
 * first missing id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

/**
 * My collection view binding
 */
public final class ActivityMyCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backBarIv;
    @NonNull
    public final SlidingTabLayout collectionTab;
    @NonNull
    public final ViewPager collectionVp;

    /**
     * Reached only from bind, after all three views have been found non-null.
     */
    private ActivityMyCollectionBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backBarIv,
            @NonNull SlidingTabLayout collectionTab,
            @NonNull ViewPager collectionVp
    ) {
        this.rootView = rootView;
        this.backBarIv = backBarIv;
        this.collectionTab = collectionTab;
        this.collectionVp = collectionVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root comes back unattached and has not been measured against any
     * container.
     */
    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The layout is never attached during inflation, so the inflater returns the layout root for
     * bind; attaching is done separately and needs a non-null parent whenever attachToParent is
     * true.
     */
    @NonNull
    public static ActivityMyCollectionBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go back_bar_iv, collection_tab, collection_vp; when more than one is missing, the
     * earliest in that order is the one reported.
     */
    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, leave the block with its id.
        int id;
        missingId:
        {
            id = R.id.back_bar_iv;
            ImageView backBarIv = rootView.findViewById(id);
            if (backBarIv == null) {
                break missingId;
            }
            id = R.id.collection_tab;
            SlidingTabLayout collectionTab = rootView.findViewById(id);
            if (collectionTab == null) {
                break missingId;
            }
            id = R.id.collection_vp;
            ViewPager collectionVp = rootView.findViewById(id);
            if (collectionVp == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException after
            // every lookup has already succeeded.
            return new ActivityMyCollectionBinding((LinearLayout) rootView, backBarIv,
                    collectionTab, collectionVp);
        }
        // id holds the value set just before the failed lookup, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
