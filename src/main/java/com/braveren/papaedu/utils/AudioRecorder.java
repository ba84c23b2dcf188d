/*
 * Records microphone audio into uniquely named .amr files in one directory, through a singleton
 * that owns the MediaRecorder. start creates the directory, picks a new file, rebuilds the
 * recorder and begins recording. getVolumeLevel samples loudness, and cancel releases the recorder
 * and deletes the file start chose. The first getInstance call fixes the directory, and later
 * saveDir arguments are ignored.
 */
package com.braveren.papaedu.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AudioRecorder {
    private static AudioRecorder instance;

    private MediaRecorder mediaRecorder;
    private String saveDir;
    private String outputPath;
    private boolean recording;

    private AudioRecorder(String saveDir) {
        this.saveDir = saveDir;
    }

    private String generateFileName() {
        // A random UUID keeps each recording's name distinct within the shared directory.
        String name = UUID.randomUUID().toString();
        return name + ".amr";
    }

    public static AudioRecorder getInstance(String saveDir) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(saveDir);
                }
            }
        }
        return instance;
    }

    public OnRecordStartListener listener;

    public void cancel() {
        // Releases first so the recorder stops writing before its file is deleted. It then forgets
        // the path, so getOutputPath returns null afterwards.
        release();
        if (outputPath != null) {
            new File(outputPath).delete();
            outputPath = null;
        }
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getVolumeLevel(int maxlevel) {
        // Scales the peak amplitude since the last read into a level. With maxlevel 7 and
        // amplitude 16384, 7 * 16384 / 32768 + 1 = 3, and amplitudes up to 32767 stay at or below
        // maxlevel. When not recording, or if the read throws, the result is 1.
        if (recording) {
            try {
                return maxlevel * mediaRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
            }
        }
        return 1;
    }

    public void start() {
        try {
            // Clearing the flag first means a failure further down leaves recording false, so
            // getVolumeLevel falls back to 1.
            recording = false;
            File saveDir = new File(this.saveDir);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            String filename = generateFileName();
            File outputFile = new File(saveDir, filename);
            // outputPath is set before the recorder is built, so even a failed start leaves a path
            // that cancel will try to delete.
            outputPath = outputFile.getAbsolutePath();
            // Releasing any earlier recorder first means a second start without a cancel ends the
            // previous recording.
            release();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
            if (listener != null) {
                listener.onRecordStart();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets and releases the recorder but does not clear recording.
     */
    public void release() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
        }
        mediaRecorder = null;
    }

    public void setListener(OnRecordStartListener listener) {
        this.listener = listener;
    }

    public interface OnRecordStartListener {
        void onRecordStart();
    }
}
