/*
 * Wraps the pop_answer_hard_tip layout, a LinearLayout with an image view and two text views, in a
 * binding with one final field per child. inflate builds the view tree detached, attaches it to
 * the parent only when asked, and hands it to bind. bind checks the three ids in order and either
 * returns a binding or throws, naming the first id whose view is absent.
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

public final class PopAnswerHardTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView popPdfCancelIv;

    @NonNull
    public final TextView tipAnswerHardTv;

    @NonNull
    public final TextView tipOkTv;

    private PopAnswerHardTipBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView popPdfCancelIv, @NonNull TextView tipAnswerHardTv,
            @NonNull TextView tipOkTv) {
        this.rootView = rootView;
        this.popPdfCancelIv = popPdfCancelIv;
        this.tipAnswerHardTv = tipAnswerHardTv;
        this.tipOkTv = tipOkTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAnswerHardTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers with no container; it is the same as passing a null parent
        // and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAnswerHardTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_answer_hard_tip, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, because addView is invoked on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAnswerHardTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so if both pop_pdf_cancel_iv and tip_ok_tv were absent,
            // the message would name pop_pdf_cancel_iv.
            id = R.id.pop_pdf_cancel_iv;
            ImageView popPdfCancelIv = rootView.findViewById(id);
            if (popPdfCancelIv == null) {
                break missingId;
            }

            id = R.id.tip_answer_hard_tv;
            TextView tipAnswerHardTv = rootView.findViewById(id);
            if (tipAnswerHardTv == null) {
                break missingId;
            }

            id = R.id.tip_ok_tv;
            TextView tipOkTv = rootView.findViewById(id);
            if (tipOkTv == null) {
                break missingId;
            }

            return new PopAnswerHardTipBinding((LinearLayout) rootView, popPdfCancelIv,
                    tipAnswerHardTv, tipOkTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
