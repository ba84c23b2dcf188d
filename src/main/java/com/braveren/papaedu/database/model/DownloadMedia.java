/*
 * Carries one downloadable course item: course, lesson and class ids, owner name, title, a mode
 * with a string value, and a size. It also holds a message location and paired remote and local
 * locations for the video, audio and rts resources. Unlike the list classes, it has no selection,
 * progress or adapter state, and the seventeen-argument constructor fills every field. Each
 * accessor reads or writes one field unchanged. Objects built with the no-argument constructor
 * keep null locations until they are set.
 */
package com.braveren.papaedu.database.model;

//课程数据
public class DownloadMedia {
    /**
     * Boxed, so it can be null on objects from the no-argument constructor.
     */
    private Long id;
    private String courseId;
    private String userName;
    private String title;
    private String lessonId;
    private String classId;
    /**
     * Stored as a plain int, with no values defined or checked here. modeValue is kept separately
     * and is not derived from it.
     */
    private int mode;
    private String modeValue;
    /**
     * An int, unlike the long totalSize in the list classes, so it tops out at 2147483647.
     */
    private int size;
    private String messageUrl;
    private String videoUrl;
    /**
     * Kept as a String and never parsed into a time value here.
     */
    private String videoStartedAt;
    /**
     * Each LocalUrl field sits beside its remote counterpart, but nothing here links the two, so
     * updating one leaves the other as it was.
     */
    private String videoLocalUrl;
    private String audioUrl;
    private String audioLocalUrl;
    private String rtsUrl;
    private String rtsLocalUrl;

    /**
     * Arguments match declaration order one to one, and values are stored as passed.
     */
    public DownloadMedia(Long id, String courseId, String userName, String title,
                         String lessonId, String classId, int mode, String modeValue,
                         int size, String messageUrl, String videoUrl, String videoStartedAt,
                         String videoLocalUrl, String audioUrl, String audioLocalUrl,
                         String rtsUrl, String rtsLocalUrl) {
        this.id = id;
        this.courseId = courseId;
        this.userName = userName;
        this.title = title;
        this.lessonId = lessonId;
        this.classId = classId;
        this.mode = mode;
        this.modeValue = modeValue;
        this.size = size;
        this.messageUrl = messageUrl;
        this.videoUrl = videoUrl;
        this.videoStartedAt = videoStartedAt;
        this.videoLocalUrl = videoLocalUrl;
        this.audioUrl = audioUrl;
        this.audioLocalUrl = audioLocalUrl;
        this.rtsUrl = rtsUrl;
        this.rtsLocalUrl = rtsLocalUrl;
    }

    public void setRtsLocalUrl(String rtsLocalUrl) {
        this.rtsLocalUrl = rtsLocalUrl;
    }

    public void setRtsUrl(String rtsUrl) {
        this.rtsUrl = rtsUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoLocalUrl(String videoLocalUrl) {
        this.videoLocalUrl = videoLocalUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoStartedAt(String videoStartedAt) {
        this.videoStartedAt = videoStartedAt;
    }

    public String getAudioLocalUrl() {
        return this.audioLocalUrl;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public String getClassId() {
        return this.classId;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public Long getId() {
        return this.id;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public String getMessageUrl() {
        return this.messageUrl;
    }

    public int getMode() {
        return this.mode;
    }

    public String getModeValue() {
        return this.modeValue;
    }

    public String getRtsLocalUrl() {
        return this.rtsLocalUrl;
    }

    public String getRtsUrl() {
        return this.rtsUrl;
    }

    public int getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVideoLocalUrl() {
        return this.videoLocalUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getVideoStartedAt() {
        return this.videoStartedAt;
    }

    public void setAudioLocalUrl(String audioLocalUrl) {
        this.audioLocalUrl = audioLocalUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeValue(String modeValue) {
        this.modeValue = modeValue;
    }

    /**
     * Leaves every object field null and mode and size at 0 until setters run.
     */
    public DownloadMedia() {
    }
}
