/*
 * Carries an int type and a shut flag, both set through setters after construction. They default
 * to 0 and false.
 */
package com.braveren.papaedu.event;

//im信息通知
public class ChatMessageEvent {

    private int type;
    private boolean isShut;


    public int getType() {
        return type;
    }

    public boolean isShut() {
        return isShut;
    }

    public void setShut(boolean shut) {
        isShut = shut;
    }

    public void setType(int type) {
        this.type = type;
    }

}
