package com.braveren.papaedu.event;

/**
 * 微信授权结果
 */
public class WeChatLoginEvent {

    private final String code;
    private final String state;

    public WeChatLoginEvent(String code, String state) {
        this.code = code;
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }
}
