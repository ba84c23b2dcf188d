/*
 * Binds the pop_pay layout, which exposes no child views, only its RelativeLayout root. Both
 * inflate overloads build the tree and pass it to bind, which checks only for null and casts the
 * root.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

/**
 * A view Binding class for the layout pop_pay.xml.
 */
public final class PopPayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * A root reference is the only state, so the instance exists only to hand back the inflated
     * root through getRoot.
     */
    private PopPayBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, returning a detached root whose layout_*
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by the addView below, so attachToParent true with a null parent
        // throws NullPointerException there.
        View view = inflater.inflate(R.layout.pop_pay, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopPayBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation; a null root throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of a type other than RelativeLayout throws ClassCastException here.
        return new PopPayBinding((RelativeLayout) rootView);
    }
}
