/*
 * Carries a target item position and a question flag, both set only through setters.
 */
package com.braveren.papaedu.event;

/*
 * 继续播放命令
 */
public class NextExerciseEvent {


    /**
     * Starting at -1 keeps an unset position distinct from index 0, so readers can check for -1
     * before using it.
     */
    private int position = -1;//items中的位置

    private boolean isQuestion; //是否是题目

    public int getPosition() {
        return position;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }
}
