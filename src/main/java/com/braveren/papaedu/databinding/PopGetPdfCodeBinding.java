/*
 * Binds the pop_get_pdf_code layout, whose FrameLayout root holds a title, a message, a code
 * input, and cancel, get-code and get-pdf texts. bind resolves the children in order and throws on
 * the first one missing. It then builds the binding with the root reused as pdfLayout and the
 * single EditText stored in two fields. Code that updates either pdfLayout or getRoot, or either
 * codeEdit or edit, is working on the same view, so changes through one are visible through the
 * other.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * A view Binding class for the layout pop_get_pdf_code.xml.
 */
public final class PopGetPdfCodeBinding implements ViewBinding {
    /**
     * pdfLayout points to this same object, because bind passes the root view in for both
     * arguments.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView cancelText;

    /**
     * Filled from the constructor parameter named edit, which bind sets from R.id.edit; it is the
     * same instance as the edit field.
     */
    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final TextView getPdfText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FrameLayout pdfLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from R.id.edit, the same view as codeEdit; the field name differs from the
     * id.
     */
    @NonNull
    public final EditText edit;

    /**
     * The editView and edit parameters both receive the one EditText from bind, so both fields end
     * up referring to that view.
     */
    private PopGetPdfCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
        @NonNull EditText edit, @NonNull TextView getCodeTv, @NonNull TextView getPdfTv,
        @NonNull TextView messageTv, @NonNull FrameLayout pdfLayout, @NonNull TextView titleTv,
        @NonNull EditText editView) {
        this.root = rootView;
        this.cancelText = cancelTv;
        this.codeEdit = edit;
        this.getCodeText = getCodeTv;
        this.getPdfText = getPdfTv;
        this.messageText = messageTv;
        this.pdfLayout = pdfLayout;
        this.titleText = titleTv;
        this.edit = editView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopGetPdfCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGetPdfCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses R.layout.pop_get_pdf_code; attaching happens only through the
        // explicit addView below, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.pop_get_pdf_code, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopGetPdfCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break carries the failing id out of this
        // block to the error path below.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.edit;
            // This one lookup feeds two fields; a single missing R.id.edit therefore fails the
            // whole binding before either field exists.
            EditText edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.get_code_tv;
            TextView getCodeTv = rootView.findViewById(id);
            if (getCodeTv == null) {
                break missingId;
            }

            id = R.id.get_pdf_tv;
            TextView getPdfTv = rootView.findViewById(id);
            if (getPdfTv == null) {
                break missingId;
            }

            id = R.id.message_tv;
            TextView messageTv = rootView.findViewById(id);
            if (messageTv == null) {
                break missingId;
            }

            // The root view itself serves as the pdf layout.
            FrameLayout pdfLayout = (FrameLayout) rootView;

            // The root cast above needs no id and has no null check, so a missing title_tv is the
            // last child this block can report, and a root that is not a FrameLayout fails with
            // ClassCastException before this lookup runs.
            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as pdfLayout, and edit is passed twice, to
            // fill both codeEdit and edit.
            return new PopGetPdfCodeBinding((FrameLayout) rootView, cancelTv, edit, getCodeTv,
                getPdfTv, messageTv, pdfLayout, titleTv, edit);
        }
        // Only the first missing id appears in the message; fixing it and rerunning may expose
        // further missing children later in the order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
