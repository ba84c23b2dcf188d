/*
 * Stores a play record for one video: its id, its location and a play time, with no logic beyond
 * one-field accessors.
 */
package com.braveren.papaedu.database.model;

//视频播放记录
public class VideoPlayRecord {
    private Long id;

    private String videoId;//视频id
    private String videoUrl;//视频url
    /**
     * An int with no unit applied here, stored and returned exactly as given.
     */
    private int playTime;//播放时间

    public VideoPlayRecord() {
    }

    /**
     * Arguments map to fields in order, and a null id is accepted because id is a boxed Long.
     */
    public VideoPlayRecord(Long id, String videoId, String videoUrl, int playTime) {
        this.id = id;
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.playTime = playTime;
    }

    public Long getId() {
        return id;
    }

    public int getPlayTime() {
        return playTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
