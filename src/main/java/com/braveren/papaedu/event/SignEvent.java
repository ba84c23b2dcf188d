package com.braveren.papaedu.event;

/**
 * 打卡状态变化
 */
public class SignEvent {

    private final boolean sign;

    public SignEvent(boolean sign) {
        this.sign = sign;
    }

    public boolean isSign() {
        return sign;
    }
}
