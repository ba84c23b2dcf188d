/*
 * Binds the pop_album_download_item layout, a RelativeLayout holding a check box and a text view,
 * to typed fields. Both inflate overloads inflate detached and then call bind. bind looks up the
 * check box first and the text view second, and throws with the first missing id's name if either
 * is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopAlbumDownloadItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox singleDownloadCb;

    @NonNull
    public final TextView singleDownloadNameTv;

    private PopAlbumDownloadItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox singleDownloadCb, @NonNull TextView singleDownloadNameTv) {
        this.rootView = rootView;
        this.singleDownloadCb = singleDownloadCb;
        this.singleDownloadNameTv = singleDownloadNameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAlbumDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAlbumDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done after inflation by addView so that the returned root is the item view
        // itself; a parent given here only supplies layout params.
        View root = inflater.inflate(R.layout.pop_album_download_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAlbumDownloadItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the id that was not found.
        missingId: {
            id = R.id.single_download_cb;
            CheckBox singleDownloadCb = rootView.findViewById(id);
            if (singleDownloadCb == null) {
                break missingId;
            }

            id = R.id.single_download_name_tv;
            TextView singleDownloadNameTv = rootView.findViewById(id);
            if (singleDownloadNameTv == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a RelativeLayout for this
            // cast to pass.
            return new PopAlbumDownloadItemBinding((RelativeLayout) rootView, singleDownloadCb,
                    singleDownloadNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
