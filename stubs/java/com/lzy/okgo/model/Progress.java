// Stand-in for OkGo's Progress (com.lzy.net:okgo, not served here): the state of one download,
// kept by tag in db.DownloadManager.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 6353658567594109891L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize;
    public long currentSize;
    public transient long speed;
    public int status;
    public int priority;
    public long date;
    public Serializable extra1;
    public Serializable extra2;
    public Serializable extra3;
    public transient Throwable exception;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize="
                + currentSize + ", speed=" + speed + ", status=" + status + ", priority=" + priority
                + ", folder=" + folder + ", filePath=" + filePath + ", fileName=" + fileName
                + ", tag=" + tag + ", url=" + url + '}';
    }
}
