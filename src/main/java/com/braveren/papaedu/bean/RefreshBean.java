/*
 * Holds a refreshed QR code image and its refresh time, both kept as plain strings with no
 * parsing.
 */
package com.braveren.papaedu.bean;

/**
 * 刷新二维码对象
 */
public class RefreshBean {

    private String image;
    private String refreshed_at;           // 刷新时间

    public String getImage() {
        return image;
    }

    public String getRefreshed_at() {
        return refreshed_at;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRefreshed_at(String refreshed_at) {
        this.refreshed_at = refreshed_at;
    }

}
