/*
 * Represents one lesson video in a schedule, mixing data about the video with state kept for the
 * list item that shows it. The data side covers identity, URL, flags, status, size, times,
 * duration and mode, plus a nested ModeBean key and label. The item-state side covers download
 * progress, click and play flags and a display time string. Setters store values as given, so
 * keeping progress, click and play state consistent across items is left to the caller.
 */
package com.braveren.papaedu.bean;

/**
 * 课程下载链接对象
 */
public class ScheduleChildrenBean {

    /**
     * These three fields are view state rather than video data; they start at 0 and false and
     * change only through their setters.
     */
    private int downloadProgress;        // 下载进度
    private boolean isClick;             // item是否被点击
    private boolean isPlay;              // 是否正在播放

    private int id;                     // 视频id
    private String title;               // 视频名称
    private String video_url;           // 视频链接
    private boolean is_recorded;        // 是否录播
    private boolean is_online_course;   // 是否线上课
    private boolean can_enter;          // 是否可进入
    private int status;                 // 视频状态
    /**
     * A double here, while ScheduleCourseBean keeps video_size as a long, so converting from this
     * value to that one drops any fraction.
     */
    private double video_size;          // 视频文件大小
    private long started_at;            // 视频开始时间
    private long ended_at;              // 视频结束时间
    private int video_duration;         // 视频时长
    private int course_mode;
    /**
     * Starts as an empty string rather than null, so getTime() returns a non-null value until
     * setTime(null) is called.
     */
    private String time = "";           // item显示的时间
    private ModeBean mode;

    public int getCourse_mode() {
        return course_mode;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public long getEnded_at() {
        return ended_at;
    }

    public int getId() {
        return id;
    }

    public ModeBean getMode() {
        return mode;
    }

    public long getStarted_at() {
        return started_at;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public double getVideo_size() {
        return video_size;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isCan_enter() {
        return can_enter;
    }

    /**
     * The accessor names drop the field's "is" prefix: isClick and setClick, isPlay and setPlay.
     */
    public boolean isClick() {
        return isClick;
    }

    public boolean isIs_online_course() {
        return is_online_course;
    }

    public boolean isIs_recorded() {
        return is_recorded;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setCan_enter(boolean can_enter) {
        this.can_enter = can_enter;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setCourse_mode(int course_mode) {
        this.course_mode = course_mode;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setEnded_at(long ended_at) {
        this.ended_at = ended_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_online_course(boolean is_online_course) {
        this.is_online_course = is_online_course;
    }

    public void setIs_recorded(boolean is_recorded) {
        this.is_recorded = is_recorded;
    }

    public void setMode(ModeBean mode) {
        this.mode = mode;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_size(double video_size) {
        this.video_size = video_size;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Pairs an int key with a text mode. It sits beside the separate int course_mode field, and no
     * code keeps the two in step.
     */
    public static class ModeBean {

        private int key;
        private String mode;

        public int getKey() {
            return key;
        }

        public String getMode() {
            return mode;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }
}
