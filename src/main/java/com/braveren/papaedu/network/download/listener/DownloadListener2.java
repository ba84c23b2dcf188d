package com.braveren.papaedu.network.download.listener;

import com.braveren.papaedu.utils.AppLog;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Listener registered on every download task next to the screen's own listener; it only logs the
 * task's progress. All instances share one tag, so registering it twice on a task keeps one.
 */
public class DownloadListener2 extends DownloadListener {

    private static final String TAG = "DownloadListener2";

    public DownloadListener2() {
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        AppLog.info(TAG, "onStart: " + progress);
    }

    @Override
    public void onProgress(Progress progress) {
        AppLog.info(TAG, "onProgress: " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        AppLog.error(TAG, "onError: " + progress);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        AppLog.info(TAG, "onFinish: " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        AppLog.info(TAG, "onRemove: " + progress);
    }
}
