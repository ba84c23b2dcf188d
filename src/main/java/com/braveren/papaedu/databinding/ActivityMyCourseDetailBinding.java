/*
 * Binds the course detail screen, which holds an included blank-page layout and a FrameLayout for
 * lesson content under a LinearLayout root. bind first finds the included blank-page view and
 * wraps it in its own BlankPageLayoutBinding, then finds the frame; only when both lookups succeed
 * is the binding constructed, otherwise a NullPointerException names the missing id.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * My course detail View binding.
 */
public final class ActivityMyCourseDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding, so the blank page's inner views are reached through this object rather
     * than as direct fields here.
     */
    @NonNull
    public final BlankPageLayoutBinding blankPageLayout;
    @NonNull
    public final FrameLayout lessonFl;

    /**
     * Only bind creates instances, after both lookups have succeeded.
     */
    private ActivityMyCourseDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull BlankPageLayoutBinding blankPageLayout,
            @NonNull FrameLayout lessonFl
    ) {
        this.rootView = rootView;
        this.blankPageLayout = blankPageLayout;
        this.lessonFl = lessonFl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The result has no parent; the caller must add or set the root itself.
     */
    @NonNull
    public static ActivityMyCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so it returns the layout root that bind expects;
     * attachToParent true requires a non-null parent for addView.
     */
    @NonNull
    public static ActivityMyCourseDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The blank-page container is found and wrapped before lesson_fl is looked up, so a missing
     * container is reported first.
     */
    @NonNull
    public static ActivityMyCourseDetailBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, leave the block with its id.
        int id;
        missingId:
        {
            id = R.id.blank_page_layout;
            View blankPageLayout = rootView.findViewById(id);
            if (blankPageLayout == null) {
                break missingId;
            }
            // The nested bind runs on the found container; any exception it raises propagates out
            // of this method before lesson_fl is checked.
            BlankPageLayoutBinding binding_blankPageLayout = BlankPageLayoutBinding.bind(blankPageLayout);
            id = R.id.lesson_fl;
            FrameLayout lessonFl = rootView.findViewById(id);
            if (lessonFl == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new ActivityMyCourseDetailBinding((LinearLayout) rootView, binding_blankPageLayout, lessonFl);
        }
        // id is the last one assigned before the break, which is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
