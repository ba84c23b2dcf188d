/*
 * Measures, formats and deletes the app's cache storage on disk. Both clearing and sizing cover
 * the internal cache directory, plus the external cache directory when external storage is
 * mounted. clearAllCache also removes the WebView IndexedDB directory. All deletion goes through
 * the recursive deleteFile, and all sizing goes through getFolderSize, whose byte total formatSize
 * turns into a display string.
 */
package com.braveren.papaedu.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清理APP缓存
 */
public class CacheCleaner {
    /**
     * 清理全部app本地缓存
     */
    public static void clearAllCache(Context context) {
        deleteFile(context.getCacheDir());
        // getExternalCacheDir can still return null here, and deleteFile treats null as nothing to
        // delete.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFile(context.getExternalCacheDir());
        }
        clearWebViewCache(context);
    }

    /**
     * 清理KV
     */
    public static void clearSharedPrefs(Context context) {
        // Removes the whole shared_prefs directory under the app's data directory.
        deleteFile(new File(context.getApplicationInfo().dataDir,
                "shared_prefs"));
    }

    /**
      * 清理webView缓存
     */
    public static void clearWebViewCache(Context context) {

        //清理Webview缓存数据库
        try {
            // WebView data sits under app_webview in the app data directory. Only its IndexedDB
            // subdirectory is removed, and only when it exists as a directory.
            File rootDir=new File(context.getApplicationInfo().dataDir);
            File webviewDir = new File(rootDir,"app_webview");
            File webviewCacheDir = new File(webviewDir,"IndexedDB");
            if(webviewCacheDir.exists()&&webviewCacheDir.isDirectory()){
                deleteFile(webviewCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定目录下的文件
     */
    public static boolean deleteFile(File filePath) {
        // Deletes a file, or deletes a directory's children recursively before the directory
        // itself. Returns true for null, a plain file, or an empty or unlistable directory.
        // Returns false after recursing into a non-empty directory, whatever the children's
        // results, and failed deletes are never reported.
        if(filePath == null) {
            return true;
        }

        if(filePath.isFile()){
            filePath.delete();
            Log.i("","deleteFilesByDirectory: name:" + filePath.getName());
            return true;
        }
        File files[] = filePath.listFiles();

        if(files == null || files.length == 0) {
            filePath.delete();
            Log.i("","deleteFilesByDirectory: name:" + filePath.getName());
        } else {
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            // The children go first because File.delete cannot remove a directory that still has
            // entries.
            filePath.delete();
            return false;
        }
        return true;
    }

    /**
     * 获取文件夹大小
     */
    public static long getFolderSize(File filePath){
        // Sums file lengths in bytes, recursing into subdirectories. A null path, or one that
        // cannot be listed such as a plain file, counts as 0, so passing a file directly yields 0
        // rather than its length.
        if(filePath == null){
            return 0;
        }
        File[] files = filePath.listFiles();
        if(files == null){
            return 0;
        }
        long count = 0;
        for (int i = 0; i < files.length; i++) {
            if(files[i].isDirectory()){
                Log.i("!file", "getFolderSize: ___>>" + files[i].toString());
                count += getFolderSize(files[i]);
            }else {
                Log.i("file", "getFolderSize: __<<" + files[i].toString());
                count += files[i].length();
            }
        }
        return count;
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(double size){
        // Divides by 1024 at each step and picks the first unit whose value is below 1024,
        // rounding half up to two places. For example, 1536 bytes gives 1.5, which prints as
        // "1.50K". Below 1024 the raw double is printed, so 512 gives "512.0B".
        double kb = size/1024;
        if(kb < 1){
            return size + "B";
        }
        double mb = kb / 1024;
        if(mb < 1){
            // Double.toString hands BigDecimal the short decimal form, so rounding works on 1.5
            // itself rather than on its exact binary expansion.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gb = mb / 1024;
        if (gb < 1){
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mb));
            return bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
        return bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }

    /**
     * 获取文件大小，返回字符串供UI显示
     */
    public static String getTotalCacheSize(Context context){
        // Sizes the same two cache directories that clearAllCache empties, without the WebView
        // directory, and formats the byte total for the UI.
        long cacheSize = getFolderSize(context.getCacheDir());
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

}
