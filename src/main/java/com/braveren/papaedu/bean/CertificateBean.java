/*
 * Certificate data filled from JSON and read through getters, with no setters. Every field is a
 * String, so cert_receive_date and cert_number are shown as sent, with no date parsing or number
 * formatting here.
 */
package com.braveren.papaedu.bean;

/**
 * 打卡证书
 */
public class CertificateBean {

    private String title;
    private String cert_name;           // 证书名称
    private String cert_user_name;      // 获得者
    private String cert_number;         // 证书编号
    private String cert_receive_date;   // 颁发日期
    private String cert_image;
    private String cert_sign_image;     // 签名图

    public String getTitle() {
        return title;
    }

    public String getCert_name() {
        return cert_name;
    }

    public String getCert_user_name() {
        return cert_user_name;
    }

    public String getCert_number() {
        return cert_number;
    }

    public String getCert_receive_date() {
        return cert_receive_date;
    }

    public String getCert_image() {
        return cert_image;
    }

    public String getCert_sign_image() {
        return cert_sign_image;
    }
}
