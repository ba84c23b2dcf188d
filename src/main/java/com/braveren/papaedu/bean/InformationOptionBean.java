/*
 * Groups the three option lists for completing a profile, each a list of InformationBean. A list
 * missing from the response stays null, so callers get null rather than an empty list.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 完善资料的选项：备考科目、备考周期、学习方式
 */
public class InformationOptionBean {

    private List<InformationBean> preparation_categories;
    private List<InformationBean> preparation_periods;
    private List<InformationBean> learning_methods;

    public List<InformationBean> getPreparation_categories() {
        return preparation_categories;
    }

    public List<InformationBean> getPreparation_periods() {
        return preparation_periods;
    }

    public List<InformationBean> getLearning_methods() {
        return learning_methods;
    }
}
