/*
 * Binds the pop_course_filter layout to typed fields for a LinearLayout root holding a
 * RecyclerView, a text view and a plain View. Three children are looked up by id, while
 * popFilterLl is the root itself, so popFilterLl, rootView and getRoot share one object. inflate
 * produces a detached tree, attaches it when asked and delegates to bind, which throws naming the
 * first id it cannot resolve.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopCourseFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView courseFilterRv;

    @NonNull
    public final TextView filterOkTv;

    /**
     * Held as a plain View; bind requires only that pop_filter_back_view exists, whatever its
     * class.
     */
    @NonNull
    public final View popFilterBackView;

    @NonNull
    public final LinearLayout popFilterLl;

    private PopCourseFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView courseFilterRv, @NonNull TextView filterOkTv,
            @NonNull View popFilterBackView, @NonNull LinearLayout popFilterLl) {
        this.rootView = rootView;
        this.courseFilterRv = courseFilterRv;
        this.filterOkTv = filterOkTv;
        this.popFilterBackView = popFilterBackView;
        this.popFilterLl = popFilterLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no container layout params at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_course_filter, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCourseFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.course_filter_rv;
            RecyclerView courseFilterRv = rootView.findViewById(id);
            if (courseFilterRv == null) {
                break missingId;
            }

            id = R.id.filter_ok_tv;
            TextView filterOkTv = rootView.findViewById(id);
            if (filterOkTv == null) {
                break missingId;
            }

            id = R.id.pop_filter_back_view;
            View popFilterBackView = rootView.findViewById(id);
            if (popFilterBackView == null) {
                break missingId;
            }

            // Assigned from the root rather than found by id, so no null check applies. This cast
            // and the one below require the same LinearLayout type.
            LinearLayout popFilterLl = (LinearLayout) rootView;

            return new PopCourseFilterBinding((LinearLayout) rootView, courseFilterRv, filterOkTv,
                    popFilterBackView, popFilterLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
