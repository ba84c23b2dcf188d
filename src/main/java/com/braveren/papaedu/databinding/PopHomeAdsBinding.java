/*
 * Binds the pop_home_ads layout: a ConstraintLayout root holding an ads image and a close control
 * of the RoundImageView type. inflate builds the tree and bind looks up both children, building
 * the binding only when both are found; otherwise it throws an exception naming the missing id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

/**
 * A view Binding class for the layout pop_home_ads.xml.
 */
public final class PopHomeAdsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView adsIcon;

    /**
     * Declared as RoundImageView, so the pop_close_iv view in the layout must be of that type or a
     * subtype.
     */
    @NonNull
    public final RoundImageView closeIcon;

    private PopHomeAdsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView popAdsIv,
        @NonNull RoundImageView popCloseIv) {
        this.root = rootView;
        this.adsIcon = popAdsIv;
        this.closeIcon = popCloseIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopHomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root whose layout_* attributes are not applied, because no parent is
        // given to resolve them against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopHomeAdsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView gives the same result as
        // attaching directly, but it requires a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.pop_home_ads, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopHomeAdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pop_ads_iv;
            ImageView popAdsIv = rootView.findViewById(id);
            if (popAdsIv == null) {
                break missingId;
            }

            id = R.id.pop_close_iv;
            // The assignment makes findViewById return a RoundImageView; if the view with this id
            // is of another type, this line throws ClassCastException instead of taking the
            // missing-id path.
            RoundImageView popCloseIv = rootView.findViewById(id);
            if (popCloseIv == null) {
                break missingId;
            }

            return new PopHomeAdsBinding((ConstraintLayout) rootView, popAdsIv, popCloseIv);
        }
        // Reached only through a break; id then holds pop_ads_iv or pop_close_iv, whichever was
        // not found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
