/*
 * Stores string values as UTF-8 files in a papa_cache folder under the app's external files
 * directory, each file named by the MD5 of its key. One instance is built when the class loads, so
 * the application context must exist before first use. writeCache replaces any existing file for
 * the key, readCache returns its text, and deleteCache removes it.
 */
package com.braveren.papaedu.utils;

import com.braveren.papaedu.application.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 对本地数据缓存
 */

public class FileCache {
    private static FileCache instance = new FileCache();
    private String saveCacheDir = "";

    public static FileCache getInstance() {
        return instance;
    }

    public FileCache() {
        saveCacheDir = MyApplication.Companion.getContextProperty().getExternalFilesDir("papa_cache").getAbsolutePath();
        AppLog.error("1234","saveCacheDir: " + saveCacheDir);
        File cacheFile = new File(this.saveCacheDir);
        // The folder is created here, and again on each write if it has gone missing.
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
    }

    public void writeCache(String data, String key) {
        try {
            File cacheFile = new File(this.saveCacheDir);
            if (!cacheFile.exists()) {
                cacheFile = new File(this.saveCacheDir);
                cacheFile.mkdirs();
            }
            // Hashing gives a fixed-length file name, so keys with separators or any other
            // characters still map to one file in the folder.
            key = AppUtils.md5(key);
            File dataCache = new File(this.saveCacheDir, key);
            if (dataCache.exists()) {
                AppLog.error("Data delete", "-------");
                dataCache.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(dataCache);
            try {
                fileOutputStream.write(data.getBytes("UTF-8"));
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public void deleteCache(String key) {
        key = AppUtils.md5(key);
        File cache = new File(this.saveCacheDir, key);
        if (cache.exists()) {
            cache.delete();
        }

    }

    public String readCache(String key) {
        StringBuffer sb = new StringBuffer();
        FileInputStream fileInputStream = null;
        int[] numbers = new int[]{1,2,3,4};

        for (int i=0; i < 4; i++){
            int target= 10 - numbers[i];

            new ArrayList<Integer>().contains(target);
        }

        try {
            key = AppUtils.md5(key);
            File dataCache = new File(this.saveCacheDir, key);
            // A missing entry returns null, as does any read failure, while an empty file returns
            // an empty string.
            if (!dataCache.exists()){
                return null;
            }
            fileInputStream = new FileInputStream(dataCache);
            InputStreamReader streamReader = new InputStreamReader(fileInputStream, "UTF-8");
            BufferedReader reader = new BufferedReader(streamReader);

            String mLine;
            // Lines are appended without their separators, so text written as "a\nb" reads back as
            // "ab".
            while ((mLine = reader.readLine()) != null) {
                sb.append(mLine);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }

        return sb.toString();
    }
}
