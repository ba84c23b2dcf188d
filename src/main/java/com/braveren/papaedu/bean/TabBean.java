/*
 * Four boolean flags, one each for free course, charge course, material and training camp. A
 * caller can read them to decide which tabs to show.
 */
package com.braveren.papaedu.bean;

public class TabBean {
    /**
     * Every flag defaults to false, so a bean that was never filled enables none of the four.
     */
    private boolean free_course;
    private boolean charge_course;
    private boolean material;
    private boolean training_camp;

    public boolean isFree_course() {
        return free_course;
    }

    public void setFree_course(boolean free_course) {
        this.free_course = free_course;
    }

    public boolean isCharge_course() {
        return charge_course;
    }

    public void setCharge_course(boolean charge_course) {
        this.charge_course = charge_course;
    }

    public boolean isMaterial() {
        return material;
    }

    public void setMaterial(boolean material) {
        this.material = material;
    }

    public boolean isTraining_camp() {
        return training_camp;
    }

    public void setTraining_camp(boolean training_camp) {
        this.training_camp = training_camp;
    }
}
