/*
 * Holds one album row in a download list: ids, display text, total size, version and expiry, plus
 * per-row progress, speed, selection and a chapter adapter reference. The full constructor sets
 * only the nine descriptive fields. Progress, speed, chosen and the adapter therefore start at 0,
 * 0, false and null, and must be filled through setters. Every accessor reads or writes one field
 * with no checks or conversions.
 */
package com.braveren.papaedu.database.model;

import com.braveren.papaedu.adapter.DownloadChapterAdapter;

//音频课列表
public class DownloadAlbum {
    /**
     * Neither constructor sets this, so it stays null until setSecondAdapter runs, and callers of
     * getSecondAdapter must allow for null.
     */
    private DownloadChapterAdapter secondAdapter;

    /**
     * Boxed Long, so it can be null, unlike the primitive counters below, which default to zero.
     */
    private Long id;
    private String albumId;//专辑id
    private String userId;//所属用户id
    private String name;//专辑名称
    private String teacher;//教师
    private String imageUrl;//照片地址
    /**
     * Held as a long, so sizes above the int limit of 2147483647 bytes (about 2 GB) fit without
     * overflow.
     */
    private long totalSize;//视频总大小Byte
    private int version;//版本
    private long expireTime;//截止时间
    private int progress;//进度
    private int speed;//速度
    private boolean chosen;//选中

    public DownloadAlbum() {
    }

    /**
     * Takes the nine descriptive values in declaration order, and stores strings as given, with
     * null or empty values passed straight through.
     */
    public DownloadAlbum(Long id, String albumId, String userId, String name, String teacher,
                         String imageUrl, long totalSize, int version, long expireTime) {
        this.id = id;
        this.albumId = albumId;
        this.userId = userId;
        this.name = name;
        this.teacher = teacher;
        this.imageUrl = imageUrl;
        this.totalSize = totalSize;
        this.version = version;
        this.expireTime = expireTime;
    }

    public String getAlbumId() {
        return this.albumId;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public int getProgress() {
        return this.progress;
    }

    public DownloadChapterAdapter getSecondAdapter() {
        return secondAdapter;
    }

    public int getSpeed() {
        return this.speed;
    }

    public String getTeacher() {
        return this.teacher;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getVersion() {
        return this.version;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * The parameter is named choose, but it writes the chosen field.
     */
    public void setChosen(boolean choose) {
        this.chosen = choose;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSecondAdapter(DownloadChapterAdapter secondAdapter) {
        this.secondAdapter = secondAdapter;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
