/*
 * Holds the tencent_cloud section of the app id settings, exposed through one getter.
 */
package com.braveren.papaedu.bean;

/**
 * 第三方应用 id 配置
 */
public class AppIDBean {

    private TencentCloud tencent_cloud;

    public TencentCloud getTencent_cloud() {
        return tencent_cloud;
    }
}
