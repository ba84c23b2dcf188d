/*
 * Binds the pop_get_pdf layout, exposing five children: the input-code text, a close icon, body
 * text, the wechatCodeIcon image and the wechatIdText text. inflate builds the tree and bind
 * resolves the children one by one. The first id that resolves to null aborts the binding with an
 * exception that names it. Field names differ from the layout ids, for example closeIcon is bound
 * from pop_close_iv, so the id to look for in the XML is the one used in bind, not the field name.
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

/**
 * A view Binding class for the layout pop_get_pdf.xml.
 */
public final class PopGetPdfBinding implements ViewBinding {
    /**
     * Must match the layout's root element type, because bind casts the supplied root view to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView inputCode;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView wechatCodeIcon;

    @NonNull
    public final TextView wechatIdText;

    /**
     * Parameters arrive in the same order as the lookups in bind, and each is stored in exactly
     * one field.
     */
    private PopGetPdfBinding(@NonNull LinearLayout rootView, @NonNull TextView inputCodeTv,
        @NonNull ImageView popCloseIv, @NonNull TextView popContentTv,
        @NonNull ImageView popWechatCodeIv, @NonNull TextView popWechatIdTv) {
        this.root = rootView;
        this.inputCode = inputCodeTv;
        this.closeIcon = popCloseIv;
        this.content = popContentTv;
        this.wechatCodeIcon = popWechatCodeIv;
        this.wechatIdText = popWechatIdTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopGetPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGetPdfBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the root's layout_* attributes become
        // LayoutParams of parent's type before the optional manual addView.
        View view = inflater.inflate(R.layout.pop_get_pdf, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopGetPdfBinding bind(@NonNull View rootView) {
        int id;
        // The lookups go in a fixed order: input_code_tv, pop_close_iv, pop_content_tv,
        // pop_wechat_code_iv, pop_wechat_id_tv. If both pop_content_tv and pop_wechat_id_tv are
        // absent, only pop_content_tv is reported, because the block exits at the first null.
        missingId: {
            id = R.id.input_code_tv;
            TextView inputCode = rootView.findViewById(id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.pop_close_iv;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.pop_content_tv;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.pop_wechat_code_iv;
            // findViewById infers its return type from the assignment, so a view with this id that
            // is not an ImageView throws ClassCastException here rather than yielding null.
            ImageView wechatCodeIcon = rootView.findViewById(id);
            if (wechatCodeIcon == null) {
                break missingId;
            }

            id = R.id.pop_wechat_id_tv;
            TextView wechatIdText = rootView.findViewById(id);
            if (wechatIdText == null) {
                break missingId;
            }

            return new PopGetPdfBinding((LinearLayout) rootView, inputCode, closeIcon, content,
                wechatCodeIcon, wechatIdText);
        }
        // Reached only through a break, so id is the child that resolved to null; the thrown type
        // is NullPointerException even though nothing is dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
