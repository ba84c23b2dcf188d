// Stand-in for OkServer's DownloadTask (com.lzy.net:okserver, not served here): one file download
// over HTTP with resume from where it stopped, pause, remove, and progress reported to the
// registered listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final long REFRESH_TIME = 300;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private Future<?> future;

    public DownloadTask(String tag, GetRequest<File> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.date = System.currentTimeMillis();
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        if (OkDownload.getInstance().getTask(progress.tag) == null
                || DownloadManager.getInstance().get(progress.tag) == null) {
            throw new IllegalStateException("you must call DownloadTask#save() before DownloadTask#start()");
        }
        if (progress.status == Progress.NONE || progress.status == Progress.PAUSE
                || progress.status == Progress.ERROR) {
            postOnStart();
            progress.status = Progress.WAITING;
            postProgress();
            // The task is submitted to a plain pool in arrival order, so a value set with
            // priority() never changes which waiting task runs next, unlike OkServer, whose
            // download pool orders waiting tasks by priority.
            future = OkDownload.getInstance().getExecutor().submit(this);
        } else if (progress.status == Progress.FINISH) {
            File file = progress.filePath == null ? null : new File(progress.filePath);
            if (file != null && file.exists() && file.length() == progress.totalSize) {
                postOnFinish(file);
            } else {
                // The message names restart(), which OkServer's DownloadTask offers but this stub
                // does not.
                postOnError(new IOException("the file of the task with tag " + progress.tag
                        + " may be invalid or damaged, please call restart() to download again"));
            }
        }
    }

    public void pause() {
        if (progress.status == Progress.WAITING) {
            if (future != null) future.cancel(false);
            postPause();
        } else if (progress.status == Progress.LOADING) {
            // The running download sees the status and stops after its current chunk.
            progress.speed = 0;
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        MAIN.post(() -> {
            for (DownloadListener listener : listeners()) listener.onRemove(progress);
            listeners.clear();
        });
        return task;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        long start = progress.currentSize;
        File file = TextUtils.isEmpty(progress.filePath) ? null : new File(progress.filePath);
        // When the saved breakpoint file is gone, the stub quietly starts again from byte 0,
        // whereas OkServer ends the task with an error saying the breakpoint file does not exist.
        if (start > 0 && (file == null || !file.exists())) start = 0;
        Response response = null;
        try {
            response = OkGo.<File>get(progress.url).headers("Range", "bytes=" + start + "-").execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                postOnError(new IOException("network error, http code " + response.code()));
                return;
            }
            // A server that ignores the range sends the whole file again.
            if (start > 0 && response.code() != 206) start = 0;
            if (start == 0) progress.totalSize = body.contentLength();
            // The name comes from the last path segment of the URL only; OkServer first looks for
            // a file name in the response's Content-Disposition header.
            if (TextUtils.isEmpty(progress.fileName)) progress.fileName = fileNameOf(progress.url);
            if (file == null) {
                new File(progress.folder).mkdirs();
                file = new File(progress.folder, progress.fileName);
                progress.filePath = file.getAbsolutePath();
            }
            if (start == 0 && file.exists()) file.delete();
            progress.currentSize = start;
            progress.status = Progress.LOADING;
            DownloadManager.getInstance().update(progress);
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.seek(start);
                download(body.byteStream(), out);
            }
        } catch (IOException e) {
            postOnError(e);
            return;
        } finally {
            if (response != null) response.close();
        }
        if (progress.status == Progress.PAUSE) {
            postPause();
        } else if (progress.status == Progress.LOADING) {
            if (progress.totalSize <= 0) progress.totalSize = file.length();
            if (file.length() == progress.totalSize) {
                postOnFinish(file);
            } else {
                postOnError(new IOException("breakpoint file has expired"));
            }
        }
    }

    private void download(InputStream in, RandomAccessFile out) throws IOException {
        byte[] buffer = new byte[8192];
        long lastRefresh = SystemClock.elapsedRealtime();
        long lastSize = progress.currentSize;
        int len;
        while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
            progress.currentSize += len;
            long now = SystemClock.elapsedRealtime();
            if (now - lastRefresh >= REFRESH_TIME || progress.currentSize == progress.totalSize) {
                progress.speed = (progress.currentSize - lastSize) * 1000 / Math.max(1, now - lastRefresh);
                progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                lastRefresh = now;
                lastSize = progress.currentSize;
                DownloadManager.getInstance().update(progress);
                postProgress();
            }
        }
    }

    private static String fileNameOf(String url) {
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) path = path.substring(0, end);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? "nofilename" : name;
    }

    private List<DownloadListener> listeners() {
        return new ArrayList<>(listeners.values());
    }

    private void postOnStart() {
        progress.speed = 0;
        progress.status = Progress.NONE;
        DownloadManager.getInstance().update(progress);
        MAIN.post(() -> {
            for (DownloadListener listener : listeners()) listener.onStart(progress);
        });
    }

    private void postProgress() {
        DownloadManager.getInstance().update(progress);
        MAIN.post(() -> {
            for (DownloadListener listener : listeners()) listener.onProgress(progress);
        });
    }

    private void postPause() {
        progress.speed = 0;
        progress.status = Progress.PAUSE;
        postProgress();
    }

    private void postOnError(Throwable throwable) {
        progress.speed = 0;
        progress.status = Progress.ERROR;
        progress.exception = throwable;
        DownloadManager.getInstance().update(progress);
        MAIN.post(() -> {
            for (DownloadListener listener : listeners()) {
                listener.onProgress(progress);
                listener.onError(progress);
            }
        });
    }

    private void postOnFinish(File file) {
        progress.speed = 0;
        progress.fraction = 1.0f;
        progress.status = Progress.FINISH;
        DownloadManager.getInstance().update(progress);
        MAIN.post(() -> {
            for (DownloadListener listener : listeners()) {
                listener.onProgress(progress);
                listener.onFinish(file, progress);
            }
        });
    }
}
