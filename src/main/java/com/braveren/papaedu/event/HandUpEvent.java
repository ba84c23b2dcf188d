/*
 * Carries the hand-up count given to the constructor; a setter can replace it later.
 */
package com.braveren.papaedu.event;

//有人举手
public class HandUpEvent {

    private int handUpNum;

    public HandUpEvent(int handUpNum) {
        this.handUpNum = handUpNum;
    }

    public int getHandUpNum() {
        return handUpNum;
    }

    public void setHandUpNum(int handUpNum) {
        this.handUpNum = handUpNum;
    }
}
