/*
 * Holds a cloud-drive link and its password as two separate strings, each stored and returned as
 * given with no check.
 */
package com.braveren.papaedu.bean;

/**
 * 云盘链接
 */
public class LinkBean {

    private String link;
    private String link_password;

    public String getLink() {
        return link;
    }

    public String getLink_password() {
        return link_password;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_password(String link_password) {
        this.link_password = link_password;
    }
}
