/*
 * Binds the pop_information_subject layout: a LinearLayout root with cancel and OK texts and a
 * NumberPicker for choosing a subject. inflate builds the tree and passes it to bind, which looks
 * up the three children in order and throws on the first one missing. Configuring the picker's
 * range and values, and reading its selection, is left to callers through subjectPicker.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * A view Binding class for the layout pop_information_subject.xml.
 */
public final class PopInformationSubjectBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to it; this cast runs only after all three
     * child lookups succeed.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView okText;

    /**
     * Bound from subject_np; the id must refer to a NumberPicker or the lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final NumberPicker subjectPicker;

    /**
     * Each parameter maps to one field in declaration order; nothing is validated here, because
     * bind has already rejected nulls.
     */
    private PopInformationSubjectBinding(@NonNull LinearLayout rootView,
        @NonNull TextView cancelTv, @NonNull TextView okTv, @NonNull NumberPicker subjectNp) {
        this.root = rootView;
        this.cancelText = cancelTv;
        this.okText = okTv;
        this.subjectPicker = subjectNp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopInformationSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopInformationSubjectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params during inflation; addView
        // below performs the actual attachment and needs a non-null parent when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.pop_information_subject, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopInformationSubjectBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is cancel_tv, ok_tv, subject_np; with ok_tv absent, id is left as ok_tv and
        // subject_np is never searched.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.ok_tv;
            TextView okTv = rootView.findViewById(id);
            if (okTv == null) {
                break missingId;
            }

            id = R.id.subject_np;
            // The search covers the whole subtree, so the picker need not be a direct child of the
            // root.
            NumberPicker subjectNp = rootView.findViewById(id);
            if (subjectNp == null) {
                break missingId;
            }

            return new PopInformationSubjectBinding((LinearLayout) rootView, cancelTv, okTv,
                subjectNp);
        }
        // getResourceName resolves the id against this view's resources; the message then carries
        // the full resource name of the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
