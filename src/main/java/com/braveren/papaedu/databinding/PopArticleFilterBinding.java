/*
 * Binds the pop_article_filter layout, a RelativeLayout containing a RecyclerView and a plain
 * View, to typed fields. Inflation always produces a detached tree, which is optionally added to a
 * parent and then passed to bind. bind fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopArticleFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView articleFilterRv;

    @NonNull
    public final View bgView;

    private PopArticleFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView articleFilterRv, @NonNull View bgView) {
        this.rootView = rootView;
        this.articleFilterRv = articleFilterRv;
        this.bgView = bgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopArticleFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopArticleFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_article_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopArticleFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.article_filter_rv;
            RecyclerView articleFilterRv = rootView.findViewById(id);
            if (articleFilterRv == null) {
                break missingId;
            }

            id = R.id.bg_view;
            // Declared as a plain View, so the layout may use any view class for bg_view; only its
            // presence is checked.
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            // The rootView field and getRoot expose the RelativeLayout cast here, so that is the
            // type the layout's top element must have; any other type fails with
            // ClassCastException.
            return new PopArticleFilterBinding((RelativeLayout) rootView, articleFilterRv, bgView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
