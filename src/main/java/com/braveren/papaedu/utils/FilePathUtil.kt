/*
 * Resolves app-specific external storage folders for audio, recordings and video, and splits file
 * names and extensions out of URLs. The audio and record getters create their folder on first use
 * and return it with a trailing slash, so callers can append a file name directly. The video
 * getter adds no slash, creates nothing, and falls back to a fixed path.
 */
package com.braveren.papaedu.utils

import com.braveren.papaedu.application.MyApplication
import java.io.File

object FilePathUtil {
    fun getAudioDownloadPath(): String {
        val audioDownPath =
            MyApplication.contextProperty.getExternalFilesDir("audio")?.absolutePath + "/"
        val audioDownFile = File(audioDownPath)
        if (!audioDownFile.exists()) {
            audioDownFile.mkdirs()
        }
        AppLog.error("FileUtils", "downloadId AudioDownPath: $audioDownPath")
        return audioDownPath
    }

    fun getRecordPath(): String {
        val path = MyApplication.contextProperty.getExternalFilesDir("record")?.absolutePath + "/"
        val recordDownFile = File(path)
        if (!recordDownFile.exists()) {
            recordDownFile.mkdirs()
        }
        AppLog.error("FileUtils", "downloadId RecordPath: $path")
        return path
    }

    /**
     * Takes everything after the last "/", e.g. "a/b/c.mp4" gives "c.mp4"; with no "/" lastIndexOf
     * is -1, so the whole url is returned.
     */
    fun getFileName(url: String): String {
        var name = ""
        try {
            name = url.substring(url.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return name
    }

    fun getSuffix(url: String): String {
        // The url's extension with its dot, e.g. "a/b/c.mp4" gives ".mp4"; without a "." it gives "".
        val name = getFileName(url)
        return if (name.contains(".")) name.substring(name.lastIndexOf(".")) else ""
    }


    /**
     * 获取视频路径
     * */
    fun getVideoPath(): String {
        return MyApplication.contextProperty.getExternalFilesDir("video")?.absolutePath
            ?: "/storage/emulated/0/Android/data/com.braveren.papaedu/files/video"
    }

}
