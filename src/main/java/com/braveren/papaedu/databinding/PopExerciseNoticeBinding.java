/*
 * Wraps the pop_exercise_notice layout so callers reach its title, content and OK text views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each required child by id and throws at the first one it
 * cannot find. The fields are final and set only in the private constructor, so an instance stays
 * tied to the one view tree it was bound from.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * A view Binding class for the layout pop_exercise_notice.xml.
 */
public final class PopExerciseNoticeBinding implements ViewBinding {
    /**
     * Typed as CardView because bind casts the root view to it; a root of any other type makes
     * that cast throw ClassCastException.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeOk;

    @NonNull
    public final TextView noticeTitle;

    private PopExerciseNoticeBinding(@NonNull CardView rootView, @NonNull TextView noticeContentTv,
        @NonNull TextView noticeOkTv, @NonNull TextView noticeTitleTv) {
        this.root = rootView;
        this.noticeContent = noticeContentTv;
        this.noticeOk = noticeOkTv;
        this.noticeTitle = noticeTitleTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static PopExerciseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout_* attributes
        // against, so the returned root carries no layout params from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopExerciseNoticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so the parent only supplies layout params for the
        // root; attaching is done by hand below, which means parent must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.pop_exercise_notice, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopExerciseNoticeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the first missing
        // child's id; with notice_ok_tv absent, for example, the error names notice_ok_tv and
        // notice_title_tv is never looked up.
        missingId: {
            id = R.id.notice_content_tv;
            TextView noticeContent = rootView.findViewById(id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_ok_tv;
            TextView noticeOk = rootView.findViewById(id);
            if (noticeOk == null) {
                break missingId;
            }

            id = R.id.notice_title_tv;
            TextView noticeTitle = rootView.findViewById(id);
            if (noticeTitle == null) {
                break missingId;
            }

            return new PopExerciseNoticeBinding((CardView) rootView, noticeContent, noticeOk,
                noticeTitle);
        }
        // getResourceName returns the full package:type/entry form of the id, which makes the
        // message identify the missing view exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
