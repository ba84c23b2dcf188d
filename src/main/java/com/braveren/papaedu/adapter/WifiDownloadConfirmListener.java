/*
 * Positive button of the mobile-data download prompt. It sets the global consent flag, so later
 * downloads skip the prompt, then starts the download of the row held by the wrapped listener.
 */
package com.braveren.papaedu.adapter;

import android.content.DialogInterface;

import com.braveren.papaedu.config.AppConfig;

class WifiDownloadConfirmListener implements DialogInterface.OnClickListener {

    final DownloadButtonClickListener listener;

    WifiDownloadConfirmListener(final DownloadButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppConfig.mobileDownloadAccepted = true;
        listener.adapter.startDownload(listener.item);
    }
}
