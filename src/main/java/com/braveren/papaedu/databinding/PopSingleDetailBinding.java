/*
 * Gives typed access to the pop_single_detail layout, whose root is a RelativeLayout, through
 * seventeen public fields backed by twelve id lookups. bind looks up the twelve views in a fixed
 * order and, once all are found, passes five of them twice to the constructor, so five pairs of
 * fields refer to the same view objects. Both inflate overloads end in bind, so every path that
 * builds the binding checks all twelve ids.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.RoundImageView;

public final class PopSingleDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout; bind casts its argument to this type without a
     * lookup, so a layout with another root type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind only checks that a view with this id exists and any widget type
     * satisfies it; the same holds for line1, line2 and line3.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final RoundImageView popAlbumCoverImgIv;

    @NonNull
    public final TextView popAlbumNameTitleTv;

    @NonNull
    public final TextView popAlbumNameTv;

    @NonNull
    public final TextView popPlayNextTv;

    @NonNull
    public final TextView popSingleDetailCloseTv;

    @NonNull
    public final TextView popSingleDownloadTv;

    @NonNull
    public final TextView popSingleNameTv;

    @NonNull
    public final TextView popSingleShareTv;

    /**
     * Bound from R.id.pop_album_cover_img_iv, the same view as popAlbumCoverImgIv; the field name differs from the
     * id.
     */
    @NonNull
    public final RoundImageView albumCoverImage;

    /**
     * Bound from R.id.pop_album_name_tv, the same view as popAlbumNameTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView albumNameText;

    /**
     * Bound from R.id.pop_single_detail_close_tv, the same view as popSingleDetailCloseTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView closeText;

    /**
     * Bound from R.id.pop_single_download_tv, the same view as popSingleDownloadTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView downloadText;

    /**
     * Bound from R.id.pop_single_name_tv, the same view as popSingleNameTv; the field name differs from the
     * id.
     */
    @NonNull
    public final TextView singleNameText;

    /**
     * Takes eighteen arguments: the root, the twelve looked-up views, then five repeated views in
     * the order of the last five fields; because several of those are TextView, swapping two
     * trailing arguments still compiles but binds a field to the wrong view.
     */
    private PopSingleDetailBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull RoundImageView popAlbumCoverImgIv, @NonNull TextView popAlbumNameTitleTv,
            @NonNull TextView popAlbumNameTv, @NonNull TextView popPlayNextTv,
            @NonNull TextView popSingleDetailCloseTv, @NonNull TextView popSingleDownloadTv,
            @NonNull TextView popSingleNameTv, @NonNull TextView popSingleShareTv,
            @NonNull RoundImageView albumCoverImage, @NonNull TextView albumNameText,
            @NonNull TextView closeText, @NonNull TextView downloadText,
            @NonNull TextView singleNameText) {
        this.rootView = rootView;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.popAlbumCoverImgIv = popAlbumCoverImgIv;
        this.popAlbumNameTitleTv = popAlbumNameTitleTv;
        this.popAlbumNameTv = popAlbumNameTv;
        this.popPlayNextTv = popPlayNextTv;
        this.popSingleDetailCloseTv = popSingleDetailCloseTv;
        this.popSingleDownloadTv = popSingleDownloadTv;
        this.popSingleNameTv = popSingleNameTv;
        this.popSingleShareTv = popSingleShareTv;
        this.albumCoverImage = albumCoverImage;
        this.albumNameText = albumNameText;
        this.closeText = closeText;
        this.downloadText = downloadText;
        this.singleNameText = singleNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSingleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the returned view is the layout
        // root that bind casts to RelativeLayout; passing true would return the parent instead.
        View root = inflater.inflate(R.layout.pop_single_detail, parent, false);
        // Needs a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSingleDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out of this block to the throw with id holding its id; for
        // example, if line2 is absent the message names line2 and none of the nine later ids are
        // searched.
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.pop_album_cover_img_iv;
            // RoundImageView is cast directly; a non-null view of another type under this id
            // throws ClassCastException instead of the missing-id exception.
            RoundImageView popAlbumCoverImgIv = (RoundImageView) rootView.findViewById(id);
            if (popAlbumCoverImgIv == null) {
                break missingId;
            }

            id = R.id.pop_album_name_title_tv;
            TextView popAlbumNameTitleTv = (TextView) rootView.findViewById(id);
            if (popAlbumNameTitleTv == null) {
                break missingId;
            }

            id = R.id.pop_album_name_tv;
            TextView popAlbumNameTv = (TextView) rootView.findViewById(id);
            if (popAlbumNameTv == null) {
                break missingId;
            }

            id = R.id.pop_play_next_tv;
            TextView popPlayNextTv = (TextView) rootView.findViewById(id);
            if (popPlayNextTv == null) {
                break missingId;
            }

            id = R.id.pop_single_detail_close_tv;
            TextView popSingleDetailCloseTv = (TextView) rootView.findViewById(id);
            if (popSingleDetailCloseTv == null) {
                break missingId;
            }

            id = R.id.pop_single_download_tv;
            TextView popSingleDownloadTv = (TextView) rootView.findViewById(id);
            if (popSingleDownloadTv == null) {
                break missingId;
            }

            id = R.id.pop_single_name_tv;
            TextView popSingleNameTv = (TextView) rootView.findViewById(id);
            if (popSingleNameTv == null) {
                break missingId;
            }

            id = R.id.pop_single_share_tv;
            TextView popSingleShareTv = (TextView) rootView.findViewById(id);
            if (popSingleShareTv == null) {
                break missingId;
            }

            // The last five arguments reuse popAlbumCoverImgIv, popAlbumNameTv,
            // popSingleDetailCloseTv, popSingleDownloadTv and popSingleNameTv, in the order of the
            // trailing five constructor parameters, so no extra lookups run for those fields.
            return new PopSingleDetailBinding((RelativeLayout) rootView, line, line1, line2, line3,
                    popAlbumCoverImgIv, popAlbumNameTitleTv, popAlbumNameTv, popPlayNextTv,
                    popSingleDetailCloseTv, popSingleDownloadTv, popSingleNameTv, popSingleShareTv,
                    popAlbumCoverImgIv, popAlbumNameTv, popSingleDetailCloseTv,
                    popSingleDownloadTv, popSingleNameTv);
        }
        // Only reached through a break, so id is the first of the twelve ids, in lookup order,
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
