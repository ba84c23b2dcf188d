/*
 * Carries a single long audioTime value from the constructor, which a setter can replace.
 */
package com.braveren.papaedu.event;

//匿名语音
public class SignAudioEvent {

    private long  audioTime;

    public SignAudioEvent(long audioTime) {
        this.audioTime = audioTime;
    }

    public long getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(long audioTime) {
        this.audioTime = audioTime;
    }
}
