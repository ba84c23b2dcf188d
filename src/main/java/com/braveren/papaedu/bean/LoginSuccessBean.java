/*
 * Holds a status code, an error text and a LoginInfoBean as data. There are no setters, so absent
 * fields stay 0 or null.
 */
package com.braveren.papaedu.bean;

/**
 * 旧接口注册成功的返回，data 为登录信息
 */
public class LoginSuccessBean {

    private int status_code;
    private String errors;
    private LoginInfoBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public LoginInfoBean getData() {
        return data;
    }
}
