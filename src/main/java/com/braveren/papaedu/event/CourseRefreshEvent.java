/*
 * Carries a success flag given to the constructor and an empty flag that only setEmpty changes.
 */
package com.braveren.papaedu.event;

//课程刷新状态
public class CourseRefreshEvent {

    private boolean isSuccess = false;
    /**
     * The constructor leaves this alone, so a new instance reports false here until setEmpty(true)
     * is called.
     */
    private boolean isEmpty = false;

    public CourseRefreshEvent(boolean isSuccess) {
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
