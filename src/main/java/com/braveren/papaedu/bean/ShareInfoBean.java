/*
 * Holds check-in share details: a link, an image, title and description text, and the count of
 * invited users, all read-only.
 */
package com.braveren.papaedu.bean;

/**
 * 打卡分享信息
 */
public class ShareInfoBean {

    private String url;
    private String image;
    private String title;
    private String description;
    private int invite_number;      // 已邀请人数

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getInvite_number() {
        return invite_number;
    }
}
