/*
 * Negative button of the mobile-data download prompt. It clears the global consent flag, so no
 * download starts and the next download on mobile data asks again.
 */
package com.braveren.papaedu.adapter;

import android.content.DialogInterface;

import com.braveren.papaedu.config.AppConfig;

class WifiDownloadCancelListener implements DialogInterface.OnClickListener {

    final DownloadButtonClickListener listener;

    WifiDownloadCancelListener(final DownloadButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppConfig.mobileDownloadAccepted = false;
    }
}
