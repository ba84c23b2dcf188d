package com.braveren.papaedu.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 离线课程下载: downloads one file per URL into a local file, resuming from the length already
 * written. download blocks, so DownloadService runs it on its own thread.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    /** The URLs being downloaded now. */
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    /** How far each running download has got, in bytes. */
    private final ConcurrentHashMap<String, Long> positions = new ConcurrentHashMap<>();
    /** The call of download that owns each running URL. */
    private final ConcurrentHashMap<String, Object> owners = new ConcurrentHashMap<>();
    private volatile DownloadListener downloadListener;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private DownloadManager() {
    }

    /**
     * The screen that shows download progress; null removes it.
     */
    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * The size of the file at url in bytes, or -1 when it can't be had.
     */
    public long getFileLength(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            if (connection.getResponseCode() / 100 != 2) {
                return -1;
            }
            return connection.getContentLengthLong();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Downloads url from byte currentLength on into filePath until totalLength bytes are there or
     * pause(url) is called. Progress goes to the screen set with setDownloadListener, the end or a
     * failure to listener.
     */
    public void download(String url, long currentLength, long totalLength, String filePath, DownloadListener listener) {
        if (!running.add(url)) {
            return;
        }
        Object owner = new Object();
        owners.put(url, owner);
        positions.put(url, currentLength);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (currentLength > 0) {
                connection.setRequestProperty("Range", "bytes=" + currentLength + "-");
            }
            if (currentLength > 0 && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                currentLength = 0;
                positions.put(url, 0L);
            }
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(filePath, "rw")) {
                out.seek(currentLength);
                byte[] buffer = new byte[8192];
                long length = currentLength;
                int read;
                while (running.contains(url) && owners.get(url) == owner && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    length += read;
                    positions.put(url, length);
                    DownloadListener progress = downloadListener;
                    if (progress != null) {
                        progress.onProgress(url, length);
                    }
                }
                if (running.contains(url) && owners.get(url) == owner && length >= totalLength && listener != null) {
                    listener.onFinished(filePath);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (owners.get(url) == owner && listener != null) {
                listener.onFailed(positions.getOrDefault(url, currentLength));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (owners.remove(url, owner)) {
                running.remove(url);
                positions.remove(url);
            }
        }
    }

    /**
     * Stops the download of url and gives the bytes it has written, or 0 if it isn't running.
     */
    public long pause(String url) {
        owners.remove(url);
        Long position = positions.remove(url);
        if (!running.remove(url) || position == null) {
            return 0;
        }
        return position;
    }

    public interface DownloadListener {
        default void onProgress(String url, long currentLength) {
        }

        default void onFinished(String filePath) {
        }

        /** The download stopped on an error (no connection, an error status) after currentLength bytes. */
        default void onFailed(long currentLength) {
        }
    }
}
