/*
 * Holds typed references to the three children of the pop_exercise_pdf layout: a RecyclerView
 * list, a cancel icon and an OK text. Both inflate overloads build the view tree and pass it to
 * bind, which checks the children in a fixed order and builds the instance only when all of them
 * are present. Callers attach an adapter and click listeners through these fields after binding;
 * none of that happens here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * A view Binding class for the layout pop_exercise_pdf.xml.
 */
public final class PopExercisePdfBinding implements ViewBinding {
    /**
     * Declared as LinearLayout to match the cast in bind; that cast fails with ClassCastException
     * if the layout's root element is a different type.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView exercisePartList;

    @NonNull
    public final ImageView pdfCancelIcon;

    @NonNull
    public final TextView pdfOkText;

    private PopExercisePdfBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView popExercisePartRv, @NonNull ImageView popPdfCancelIv,
        @NonNull TextView popPdfOkTv) {
        this.root = rootView;
        this.exercisePartList = popExercisePartRv;
        this.pdfCancelIcon = popPdfCancelIv;
        this.pdfOkText = popPdfOkTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopExercisePdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopExercisePdfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied with addView after inflation rather than through the inflater,
        // so a true flag with a null parent throws NullPointerException at the addView call.
        View view = inflater.inflate(R.layout.pop_exercise_pdf, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopExercisePdfBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block early skips the constructor call and drops into the throw
        // below, with id still set to the child that was not found.
        missingId: {
            id = R.id.pop_exercise_part_rv;
            // findViewById searches the whole subtree under rootView, so the list may sit at any
            // depth in the layout, not only as a direct child.
            RecyclerView popExercisePartRv = rootView.findViewById(id);
            if (popExercisePartRv == null) {
                break missingId;
            }

            id = R.id.pop_pdf_cancel_iv;
            ImageView popPdfCancelIv = rootView.findViewById(id);
            if (popPdfCancelIv == null) {
                break missingId;
            }

            id = R.id.pop_pdf_ok_tv;
            TextView popPdfOkTv = rootView.findViewById(id);
            if (popPdfOkTv == null) {
                break missingId;
            }

            return new PopExercisePdfBinding((LinearLayout) rootView, popExercisePartRv,
                popPdfCancelIv, popPdfOkTv);
        }
        // The exception is raised only after every lookup up to the missing one has run; no
        // partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
