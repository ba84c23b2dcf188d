/*
 * Provides typed access to the pop_audio_speed layout, whose LinearLayout root holds four text
 * views. The inflate overloads create the tree detached, optionally add it to a parent and call
 * bind. bind looks up the four text views in order and reuses the root itself as speedLl, so
 * speedLl and getRoot return the same object. A missing text view ends in an exception naming its
 * id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopAudioSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView speedFastTv;

    /**
     * Same instance as rootView: bind assigns the root here instead of searching for a child, so
     * changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout speedLl;

    @NonNull
    public final TextView speedNormalTv;

    @NonNull
    public final TextView speedSlowTv;

    @NonNull
    public final TextView speedTwiceTv;

    private PopAudioSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView speedFastTv,
            @NonNull LinearLayout speedLl, @NonNull TextView speedNormalTv,
            @NonNull TextView speedSlowTv, @NonNull TextView speedTwiceTv) {
        this.rootView = rootView;
        this.speedFastTv = speedFastTv;
        this.speedLl = speedLl;
        this.speedNormalTv = speedNormalTv;
        this.speedSlowTv = speedSlowTv;
        this.speedTwiceTv = speedTwiceTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater returns the inflated LinearLayout itself; attaching by
        // hand below keeps that result while still using the parent for layout params.
        View root = inflater.inflate(R.layout.pop_audio_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAudioSpeedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.speed_fast_tv;
            TextView speedFastTv = rootView.findViewById(id);
            if (speedFastTv == null) {
                break missingId;
            }

            // No lookup or null check for speed_ll, since the root view is reused directly. id
            // keeps the speed_fast_tv value until the next assignment, and no break occurs in
            // between.
            LinearLayout speedLl = (LinearLayout) rootView;

            id = R.id.speed_normal_tv;
            TextView speedNormalTv = rootView.findViewById(id);
            if (speedNormalTv == null) {
                break missingId;
            }

            id = R.id.speed_slow_tv;
            TextView speedSlowTv = rootView.findViewById(id);
            if (speedSlowTv == null) {
                break missingId;
            }

            id = R.id.speed_twice_tv;
            TextView speedTwiceTv = rootView.findViewById(id);
            if (speedTwiceTv == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as speedLl, and both rely on the
            // same LinearLayout cast.
            return new PopAudioSpeedBinding((LinearLayout) rootView, speedFastTv, speedLl,
                    speedNormalTv, speedSlowTv, speedTwiceTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
