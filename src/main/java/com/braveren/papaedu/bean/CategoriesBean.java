/*
 * Course category in which each field has a getter and a setter, so the object can be written out
 * and filled back one property at a time. isIs_show and setIs_show map to the property is_show,
 * which matches the JSON key.
 */
package com.braveren.papaedu.bean;

/**
 * 课程分类。分类列表会用 fastjson 缓存，读回时按 setter 赋值。
 */
public class CategoriesBean {

    private int id;
    private String name;
    private String abbr;        // 简称，显示在课程名前
    private boolean is_show;    // 是否在分类中显示

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbbr() {
        return abbr;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }
}
