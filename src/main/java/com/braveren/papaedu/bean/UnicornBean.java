/*
 * Holds one key, value and hidden flag set through setters. There are no getters, so reading the
 * values takes direct field access.
 */
package com.braveren.papaedu.bean;

/**
 * 客服用户资料中的一项，按 Gson 写成 JSON 交给客服 SDK
 */
public class UnicornBean {

    private String key;
    private String value;
    private boolean hidden;     // 是否对客服隐藏

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
