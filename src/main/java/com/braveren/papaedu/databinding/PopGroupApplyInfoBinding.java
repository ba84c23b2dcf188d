/*
 * Binds the pop_group_apply_info layout, exposing a guide image, a guide title, tip text, a
 * copy-info text, a group contact text and a close icon. inflate builds the tree from XML and bind
 * collects six children by id. Any missing child stops the binding with an exception naming it.
 * Layout ids and field names differ, so a search by field name will not find the view in the XML;
 * the mapping is the order of the lookups in bind and of the constructor parameters.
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
 * A view Binding class for the layout pop_group_apply_info.xml.
 */
public final class PopGroupApplyInfoBinding implements ViewBinding {
    /**
     * Must be a LinearLayout at runtime; bind casts the root view to this type without a check.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView groupGuideIcon;

    /**
     * Bound from the id group_wehcat_tv, spelled as it stands; renaming either the id or the
     * lookup alone makes bind throw at run time.
     */
    @NonNull
    public final TextView groupWechatText;

    @NonNull
    public final TextView guideTipText;

    @NonNull
    public final TextView guideTitleText;

    @NonNull
    public final TextView infoCopyText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Argument order matches bind: guide image, contact text, tip, title, copy text, then close
     * icon; every parameter is stored unchanged.
     */
    private PopGroupApplyInfoBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView groupGuideIv, @NonNull TextView groupWehcatTv,
        @NonNull TextView guideTipTv, @NonNull TextView guideTitleTv, @NonNull TextView infoCopyTv,
        @NonNull ImageView popCloseIv) {
        this.root = rootView;
        this.groupGuideIcon = groupGuideIv;
        this.groupWechatText = groupWehcatTv;
        this.guideTipText = guideTipTv;
        this.guideTitleText = guideTitleTv;
        this.infoCopyText = infoCopyTv;
        this.closeIcon = popCloseIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopGroupApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGroupApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that the manual addView below controls
        // attachment; with attachToParent true and a null parent, that addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.pop_group_apply_info, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopGroupApplyInfoBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run top to bottom, and the first null exits the block. If guide_tip_tv is
        // missing, for example, id holds guide_tip_tv, and guide_title_tv, info_copy_tv and
        // pop_close_iv are never searched.
        missingId: {
            id = R.id.group_guide_iv;
            ImageView groupGuideIv = rootView.findViewById(id);
            if (groupGuideIv == null) {
                break missingId;
            }

            id = R.id.group_wehcat_tv;
            TextView groupWehcatTv = rootView.findViewById(id);
            if (groupWehcatTv == null) {
                break missingId;
            }

            id = R.id.guide_tip_tv;
            TextView guideTipTv = rootView.findViewById(id);
            if (guideTipTv == null) {
                break missingId;
            }

            id = R.id.guide_title_tv;
            TextView guideTitleTv = rootView.findViewById(id);
            if (guideTitleTv == null) {
                break missingId;
            }

            id = R.id.info_copy_tv;
            TextView infoCopyTv = rootView.findViewById(id);
            if (infoCopyTv == null) {
                break missingId;
            }

            id = R.id.pop_close_iv;
            // pop_close_iv is also the close id in other popup layouts; lookups here are confined
            // to this rootView's subtree, so they never reach those.
            ImageView popCloseIv = rootView.findViewById(id);
            if (popCloseIv == null) {
                break missingId;
            }

            return new PopGroupApplyInfoBinding((LinearLayout) rootView, groupGuideIv,
                groupWehcatTv, guideTipTv, guideTitleTv, infoCopyTv, popCloseIv);
        }
        // getResourceName turns the stored int into the full package:type/entry name, so the
        // exception message points straight at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
