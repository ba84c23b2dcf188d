/*
 * Holds a teacher's name and avatar, both null until set, read through getters.
 */
package com.braveren.papaedu.bean;

/**
 * 老师
 */
public class TeachersBean {

    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
