/*
 * Binds the expired courses screen: a sliding tab strip and a ViewPager under a LinearLayout root.
 * Inflation paths all end in bind, which looks up the tab strip and then the pager; the binding
 * exists only if both are found, and otherwise a NullPointerException names the first missing id.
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
 * My expired course activity View binding.
 */
public final class ActivityMyExpiredCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SlidingTabLayout myExpiredCourseSl;
    @NonNull
    public final ViewPager myExpiredCourseVp;

    /**
     * Private; bind calls it only once both views are confirmed non-null.
     */
    private ActivityMyExpiredCourseBinding(
            @NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout myExpiredCourseSl,
            @NonNull ViewPager myExpiredCourseVp
    ) {
        this.rootView = rootView;
        this.myExpiredCourseSl = myExpiredCourseSl;
        this.myExpiredCourseVp = myExpiredCourseVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The returned root has no parent and is not attached anywhere.
     */
    @NonNull
    public static ActivityMyExpiredCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the returned root is the layout's own and not the parent; when
     * attachToParent is true, parent must be non-null for addView.
     */
    @NonNull
    public static ActivityMyExpiredCourseBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_expired_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * my_expired_course_sl is checked before my_expired_course_vp, so if both are missing only the
     * tab strip's id appears in the error.
     */
    @NonNull
    public static ActivityMyExpiredCourseBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, leave the block with its id.
        int id;
        missingId:
        {
            id = R.id.my_expired_course_sl;
            SlidingTabLayout myExpiredCourseSl = rootView.findViewById(id);
            if (myExpiredCourseSl == null) {
                break missingId;
            }
            id = R.id.my_expired_course_vp;
            ViewPager myExpiredCourseVp = rootView.findViewById(id);
            if (myExpiredCourseVp == null) {
                break missingId;
            }

            // The cast relies on the layout's root element being a LinearLayout.
            return new ActivityMyExpiredCourseBinding((LinearLayout) rootView, myExpiredCourseSl,
                    myExpiredCourseVp);
        }
        // id is the value set just before the failed lookup, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
