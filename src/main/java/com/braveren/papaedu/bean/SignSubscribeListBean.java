/*
 * Describes one subscribed check-in plan: its id, a trial flag, and nested phase text, subject
 * type and status key, each read through a getter.
 */
package com.braveren.papaedu.bean;

/**
 * 订阅的打卡计划
 */
public class SignSubscribeListBean {

    private String id;
    private boolean is_trial;       // 是否试听
    private PhaseBean phase;
    private SubjectBean subject;
    private StatusBean status;

    public String getId() {
        return id;
    }

    /**
     * The getter name follows the boolean convention of adding an "is" prefix to the field name,
     * which gives isIs_trial.
     */
    public boolean isIs_trial() {
        return is_trial;
    }

    public PhaseBean getPhase() {
        return phase;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public StatusBean getStatus() {
        return status;
    }

    public static class PhaseBean {

        private String title;
        private String tips;

        public String getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }
    }

    public static class SubjectBean {

        private int type;       // 科目类型

        public int getType() {
            return type;
        }
    }

    public static class StatusBean {

        /**
         * An unfilled key reads as 0, which matches none of the listed states.
         */
        private int key;        // 1 未开始 2 进行中 3 已结束

        public int getKey() {
            return key;
        }
    }
}
