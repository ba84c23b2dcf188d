/*
 * Holds a success flag from the constructor and an empty flag that only setEmpty changes.
 */
package com.braveren.papaedu.event;

//数据加载状态通知
public class DataRefreshEvent {

    private boolean isSuccess = false;
    /**
     * The constructor never touches this flag, so it reads false until setEmpty(true) is called.
     */
    private boolean isEmpty = false;

    public DataRefreshEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
