/*
 * Binds the pop_exam_layout layout, a LinearLayout with an image view and a text view, to final
 * fields. inflate creates the tree detached, adds it to a parent only when asked and passes it to
 * bind. bind looks up close_pop_iv, then ok_tv, and throws with the first missing id's name.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopExamLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closePopIv;

    @NonNull
    public final TextView okTv;

    private PopExamLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closePopIv,
            @NonNull TextView okTv) {
        this.rootView = rootView;
        this.closePopIv = closePopIv;
        this.okTv = okTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater's return value as the inflated LinearLayout rather than the
        // parent; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.pop_exam_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopExamLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_pop_iv;
            ImageView closePopIv = rootView.findViewById(id);
            if (closePopIv == null) {
                break missingId;
            }

            id = R.id.ok_tv;
            TextView okTv = rootView.findViewById(id);
            if (okTv == null) {
                break missingId;
            }

            // Reached only after both lookups returned views; a root other than a LinearLayout
            // fails this cast with ClassCastException.
            return new PopExamLayoutBinding((LinearLayout) rootView, closePopIv, okTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
