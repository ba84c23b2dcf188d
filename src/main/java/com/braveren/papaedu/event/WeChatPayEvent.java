package com.braveren.papaedu.event;

/**
 * 微信支付结果
 */
public class WeChatPayEvent {

    private final int result;

    public WeChatPayEvent(int result) {
        this.result = result;
    }
}
