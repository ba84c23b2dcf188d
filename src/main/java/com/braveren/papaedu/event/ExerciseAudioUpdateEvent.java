/*
 * Carries the position, question flag and play flag for an audio update. There is no constructor
 * with arguments, so each value must be set through its setter.
 */
package com.braveren.papaedu.event;

/**
 * 刷新录音 标记
 */
public class ExerciseAudioUpdateEvent {

    private boolean isQuestion; //是否题目音频
    /**
     * Defaults to 0, so a position that was never set cannot be told apart from the first item.
     */
    private int position;//items中的位置
    private boolean isPlay; //是否是播放

    public int getPosition() {
        return position;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }
}
