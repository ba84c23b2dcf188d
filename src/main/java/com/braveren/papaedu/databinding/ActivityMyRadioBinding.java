/*
 * Binds the radio list screen: an included album-control layout, a RecyclerView and an included
 * nav bar under a LinearLayout root. bind finds the album-control container and wraps it in its
 * own binding, then the list, then the nav-bar container, which it also wraps. It constructs the
 * binding only when all three are found; otherwise a NullPointerException names the first missing
 * id.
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

/**
 * My radio View binding.
 */
public final class ActivityMyRadioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding built from the view with id album_control_layout; its inner views are
     * reached through this object.
     */
    @NonNull
    public final AlbumControlLayoutBinding albumControlLayout;
    @NonNull
    public final RecyclerView myRadioRv;
    /**
     * Built from the view with id nav_bar and wrapped in its own binding.
     */
    @NonNull
    public final NavBarLayoutBinding navBar;

    /**
     * Bound from R.id.my_radio_rv, the same view as myRadioRv; the field name differs from the
     * id.
     */
    @NonNull
    public final RecyclerView radioRv;

    /**
     * Reached only from bind, which passes the same RecyclerView for both myRadioRv and radioRv.
     */
    private ActivityMyRadioBinding(
            @NonNull LinearLayout rootView,
            @NonNull AlbumControlLayoutBinding albumControlLayout,
            @NonNull RecyclerView myRadioRv,
            @NonNull NavBarLayoutBinding navBar,
            @NonNull RecyclerView radioRv
    ) {
        this.rootView = rootView;
        this.albumControlLayout = albumControlLayout;
        this.myRadioRv = myRadioRv;
        this.navBar = navBar;
        this.radioRv = radioRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a root with no parent; the caller attaches it.
     */
    @NonNull
    public static ActivityMyRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Because the inflater never attaches, it returns the layout root that bind needs;
     * attachToParent true requires a non-null parent for addView.
     */
    @NonNull
    public static ActivityMyRadioBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go album_control_layout, my_radio_rv, nav_bar; each nested binding is created right
     * after its container is found, so the album-control binding exists before the list is
     * checked.
     */
    @NonNull
    public static ActivityMyRadioBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, leave the block with its id.
        int id;
        missingId:
        {
            id = R.id.album_control_layout;
            View albumControlLayout = rootView.findViewById(id);
            if (albumControlLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates from here, before the list and nav bar
            // are checked.
            AlbumControlLayoutBinding binding_albumControlLayout = AlbumControlLayoutBinding.bind(albumControlLayout);
            id = R.id.my_radio_rv;
            RecyclerView myRadioRv = rootView.findViewById(id);
            if (myRadioRv == null) {
                break missingId;
            }
            id = R.id.nav_bar;
            View navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }
            NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

            // The list is passed twice, so myRadioRv and radioRv are one object and any change
            // made through either field shows in both; the cast requires a LinearLayout root.
            return new ActivityMyRadioBinding((LinearLayout) rootView,
                    binding_albumControlLayout, myRadioRv, binding_navBar, myRadioRv);
        }
        // id still names the container or list whose lookup returned null when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
