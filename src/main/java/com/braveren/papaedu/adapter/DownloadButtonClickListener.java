/*
 * Handles a tap on a course row's download button. If the download library already holds a record
 * for the row's video URL, the tap deletes that download and redraws the list. Otherwise it checks
 * the network before starting one. On mobile data, without earlier consent, it first shows a
 * confirm dialog whose two buttons are the Wifi cancel and confirm listeners. The adapter's
 * startDownload does the actual download.
 */
package com.braveren.papaedu.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.ScheduleChildrenBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.NetworkUtil;
import com.braveren.papaedu.utils.ToastUtils;

class DownloadButtonClickListener implements View.OnClickListener {

    final ScheduleCourseAdapter adapter;
    final ScheduleChildrenBean item;

    DownloadButtonClickListener(final ScheduleCourseAdapter adapter, final ScheduleChildrenBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        // A stored download record for this URL means the button is showing the delete icon.
        // remove(true) asks the library to drop the task and also delete its file.
        if (DownloadManager.getInstance().get(item.getVideo_url()) != null) {
            //删了
            if (OkDownload.getInstance().getTask(item.getVideo_url()) != null) {
                OkDownload.getInstance().getTask(item.getVideo_url()).remove(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (!NetworkUtil.isNetworkAvailable(adapter.context)) {
                ToastUtils.showToast(adapter.getContext().getString(R.string.no_net_tip));
                return;
            }
            // Wifi, or a "yes" already given to the mobile-data prompt, goes straight to download.
            // Otherwise the dialog decides.
            if (!NetworkUtil.isWifiConnected(adapter.context) && !AppConfig.mobileDownloadAccepted) {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                builder.setTitle("提示");
                builder.setMessage("当前网络不是wifi状态，是否下载？");
                builder.setCancelable(false);

                builder.setNegativeButton("取消", new WifiDownloadCancelListener(this))
                        .setPositiveButton("继续下载", new WifiDownloadConfirmListener(this)).show();
            } else {
                adapter.startDownload(item);
            }

        }
    }
}
