/*
 * Binds the downloads screen: a back image, a sliding tab strip, a ViewPager and a Toolbar under a
 * LinearLayout root. Both inflate variants hand the inflated root to bind, which looks up the four
 * views in a fixed order. bind builds the binding only when all four are present; otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;

/**
 * My download activity binding
 */
public final class ActivityMyDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backBarIv;
    @NonNull
    public final SlidingTabLayout myDownloadTl;
    @NonNull
    public final ViewPager myDownloadVp;
    /**
     * Found under the id sign_detail_tb; the field name follows that id rather than the screen it
     * appears on.
     */
    @NonNull
    public final Toolbar signDetailTb;

    /**
     * Called only from bind, so all four arguments are known to be non-null.
     */
    private ActivityMyDownloadBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backBarIv,
            @NonNull SlidingTabLayout myDownloadTl,
            @NonNull ViewPager myDownloadVp,
            @NonNull Toolbar signDetailTb
    ) {
        this.rootView = rootView;
        this.backBarIv = backBarIv;
        this.myDownloadTl = myDownloadTl;
        this.myDownloadVp = myDownloadVp;
        this.signDetailTb = signDetailTb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces an unattached root with no parent.
     */
    @NonNull
    public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * With attachToRoot false the inflater returns the layout root itself; attaching through
     * addView is done separately and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityMyDownloadBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is back_bar_iv, my_download_tl, my_download_vp, sign_detail_tb; for example, if
     * the tab strip and toolbar were both absent, only my_download_tl would be reported.
     */
    @NonNull
    public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, leave the block with its id.
        int id;
        missingId:
        {
            id = R.id.back_bar_iv;
            ImageView backBarIv = rootView.findViewById(id);
            if (backBarIv == null) {
                break missingId;
            }
            id = R.id.my_download_tl;
            SlidingTabLayout myDownloadTl = rootView.findViewById(id);
            if (myDownloadTl == null) {
                break missingId;
            }
            id = R.id.my_download_vp;
            ViewPager myDownloadVp = rootView.findViewById(id);
            if (myDownloadVp == null) {
                break missingId;
            }
            id = R.id.sign_detail_tb;
            Toolbar signDetailTb = rootView.findViewById(id);
            if (signDetailTb == null) {
                break missingId;
            }

            // The layout's root element must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityMyDownloadBinding((LinearLayout) rootView, backBarIv,
                    myDownloadTl, myDownloadVp, signDetailTb);
        }
        // id still identifies the lookup that returned null, and getResourceName expands it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
