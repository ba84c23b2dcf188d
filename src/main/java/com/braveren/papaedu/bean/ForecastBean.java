/*
 * Holds a forecast page tree. The top level has a title, an introduction and the subjects. Each
 * SubjectsBean has a title and its modules as ForecastMultiItemEntity items, ready for a
 * multi-type list.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 预测：每个科目一页，页内按模块列出
 */
public class ForecastBean {

    private String title;
    private String introduction;
    private List<SubjectsBean> subjects;

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public static class SubjectsBean {

        private String title;
        private List<ForecastMultiItemEntity> module;

        public String getTitle() {
            return title;
        }

        public List<ForecastMultiItemEntity> getModule() {
            return module;
        }
    }
}
