package com.braveren.papaedu.event;

/**
 * 打卡分享, position is the share target chosen.
 */
public class SignShareEvent {

    private final int position;

    public SignShareEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
