/*
 * Holds typed references to the views of the pop_album_download_all layout so callers need not
 * look them up again. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind resolves each
 * child by id in a fixed order and builds the binding only once all five are found; otherwise it
 * throws, naming the first absent id. The root must be a LinearLayout, and getRoot returns that
 * same instance.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;

public final class PopAlbumDownloadAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView closeTv;

    @NonNull
    public final RecyclerView downloadListRv;

    @NonNull
    public final LinearLayout downloadLl;

    @NonNull
    public final TextView selectAllTv;

    @NonNull
    public final TextView selectNumTv;

    private PopAlbumDownloadAllBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
            @NonNull RecyclerView downloadListRv, @NonNull LinearLayout downloadLl,
            @NonNull TextView selectAllTv, @NonNull TextView selectNumTv) {
        this.rootView = rootView;
        this.closeTv = closeTv;
        this.downloadListRv = downloadListRv;
        this.downloadLl = downloadLl;
        this.selectAllTv = selectAllTv;
        this.selectNumTv = selectNumTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAlbumDownloadAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAlbumDownloadAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, because with true the inflater returns the parent
        // rather than the inflated view. Attaching by hand afterwards keeps root pointing at the
        // layout's own top view, while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.pop_album_download_all, parent, false);
        // A true flag needs a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAlbumDownloadAllBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that came back
        // null and the message below reports that one. When several views are absent, the earliest
        // in this order is reported.
        missingId: {
            id = R.id.close_tv;
            TextView closeTv = rootView.findViewById(id);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.download_list_rv;
            RecyclerView downloadListRv = rootView.findViewById(id);
            if (downloadListRv == null) {
                break missingId;
            }

            id = R.id.download_ll;
            LinearLayout downloadLl = rootView.findViewById(id);
            if (downloadLl == null) {
                break missingId;
            }

            id = R.id.select_all_tv;
            TextView selectAllTv = rootView.findViewById(id);
            if (selectAllTv == null) {
                break missingId;
            }

            id = R.id.select_num_tv;
            TextView selectNumTv = rootView.findViewById(id);
            if (selectNumTv == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other root type
            // fails here with ClassCastException instead of the missing-view error.
            return new PopAlbumDownloadAllBinding((LinearLayout) rootView, closeTv, downloadListRv,
                    downloadLl, selectAllTv, selectNumTv);
        }
        // getResourceName turns the int id into its package:type/entry name, so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
