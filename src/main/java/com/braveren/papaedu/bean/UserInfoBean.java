/*
 * Holds a user's profile as six strings behind getters whose names keep the raw snake_case keys,
 * such as getEn_name. Any field not set stays null.
 */
package com.braveren.papaedu.bean;

/**
 * 用户信息
 */
public class UserInfoBean {

    private String uuid;
    private String username;    // 手机号
    private String nickname;
    private String en_name;     // 英文名
    private String avatar;
    private String wechat;      // 绑定的微信

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWechat() {
        return wechat;
    }
}
