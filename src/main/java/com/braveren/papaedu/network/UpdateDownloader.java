/*
 * Queues a file download with the system DownloadManager and returns the id it assigns. In APK
 * mode the file goes to the app's external Downloads folder, replacing any file of the same name,
 * with a visible notification and the package-archive MIME type. In any other mode it downloads
 * without a notification into the app's external files directory named by directory.
 */
package com.braveren.papaedu.network;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.braveren.papaedu.utils.AppLog;

import java.io.File;

public class UpdateDownloader {

    private String          directory;
    private Context         context;
    private boolean         isApk;
    private DownloadManager downloadManager;

    public UpdateDownloader(Context context, boolean isApk) {
        this.directory = Environment.DIRECTORY_DOWNLOADS;
        this.context = context;
        this.isApk = isApk;
        downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public long download(String url, String title, String des, String fileName) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        if (isApk) {
            // This path always uses the Downloads folder, so setDirectory only affects non-APK
            // downloads.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    fileName);
            AppLog.error("APK", "Url: " + file.getAbsolutePath());
            if (file.exists()) {
                // A leftover file from an earlier download is removed so the new download can take
                // its path.
                file.delete();
            }
            request.setTitle("示例应用");
            request.setDescription("更新下载中...");
            request.setDestinationUri(Uri.fromFile(file));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setMimeType("application/vnd.android.package-archive");
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setDestinationInExternalFilesDir(context, directory, fileName);
        }
        request.setVisibleInDownloadsUi(true);
        // Callers need the returned id to query or cancel this download through DownloadManager.
        return downloadManager.enqueue(request);
    }

    /**
     * Has effect only on downloads started after the call.
     */
    public void setDirectory(String directory) {
        this.directory = directory;
    }

}
