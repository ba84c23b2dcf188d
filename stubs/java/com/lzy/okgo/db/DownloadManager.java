// Stand-in for OkGo's DownloadManager (com.lzy.net:okgo, not served here): the table of download
// records by tag, kept in memory and in a small file under the app's files dir so tasks can be
// restored after a restart.
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static DownloadManager instance;

    private final File file;
    private final Map<String, Progress> table = new LinkedHashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    @SuppressWarnings("unchecked")
    private DownloadManager() {
        file = new File(OkGo.getInstance().getContext().getFilesDir(), "okgo_download.dat");
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                for (Progress progress : (List<Progress>) in.readObject()) table.put(progress.tag, progress);
            } catch (Exception e) {
                table.clear();
            }
        }
    }

    public synchronized Progress get(String tag) {
        return table.get(tag);
    }

    /** The records of every task, oldest first. */
    public synchronized List<Progress> getAll() {
        return new ArrayList<>(table.values());
    }

    /** The records of every task that has not finished, oldest first. */
    public synchronized List<Progress> getDownloading() {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : table.values()) {
            if (progress.status != Progress.FINISH) list.add(progress);
        }
        return list;
    }

    public synchronized void replace(Progress progress) {
        table.put(progress.tag, progress);
        write();
    }

    /** Writes a changed record back; a record that was deleted meanwhile stays deleted. */
    public synchronized void update(Progress progress) {
        if (table.containsKey(progress.tag)) replace(progress);
    }

    public synchronized void delete(String tag) {
        table.remove(tag);
        write();
    }

    private void write() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(table.values()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
