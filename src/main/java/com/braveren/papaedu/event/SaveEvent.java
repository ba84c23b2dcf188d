/*
 * Carries a save flag, the chosen recording id and the question id. All three are supplied by the
 * constructor and can be replaced individually.
 */
package com.braveren.papaedu.event;

/*
 * 保存修改
 */
public class SaveEvent {


    /**
     * Passing false marks a deletion; the two ids are still carried alongside it.
     */
    private boolean isSave;//是否保存录音（删除则不保存）
    private int chooseId; //选择录音的id
    private int problemId; //试题id

    public SaveEvent(boolean isSave, int chooseId, int problemId) {
        this.isSave = isSave;
        this.chooseId = chooseId;
        this.problemId = problemId;
    }

    public int getChooseId() {
        return chooseId;
    }

    public int getProblemId() {
        return problemId;
    }

    public boolean isSave() {
        return isSave;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setSave(boolean save) {
        isSave = save;
    }
}
