/*
 * Carries a tip string and a first-entry flag.
 */
package com.braveren.papaedu.bean;

public class TipBean {

    private String tip;
//    是否首次进入
    private boolean is_first_enter;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * The doubled "Is" comes from the field name already starting with is_.
     */
    public boolean isIs_first_enter() {
        return is_first_enter;
    }

    public void setIs_first_enter(boolean is_first_enter) {
        this.is_first_enter = is_first_enter;
    }
}
