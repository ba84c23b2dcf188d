/*
 * Holds one search result block: a title, a list label, view and tab strings, and a content list
 * of course entries, all as plain fields with accessors. The content list uses the package's own
 * CourseBean type, not the class nested in ScheduleListBean. Each element therefore carries
 * whatever fields that type declares.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/** <p> 描述：（搜索列表返回参数） </p>*/

public class SearchListBean {


    /**
     * title : 搜索结果
     * list : 搜索结果
     * view : cart
     * tab : curriculum
     * content : [{"id":2,"brief":"全日制","price_label":"￥","price":"11111.00","top_note":"新生报道","discount_price_label":"特价","discount_price":"2222.00","expired_at":1582473600,"correct_mark":"健康证","tags":[{"id":47,"category_id":6,"start_color":"#f79345","end_color":"#ffc50d","color":"#ffffff","title":"提前录取","summary":"提前录取12345","status":5}],"name":"全日制健康证班-2","title":"全日制2","category":["健康证"],"object_name":"course"},{"id":1,"brief":"全日制","price_label":"￥","price":"4444.00","top_note":"开学啦","discount_price_label":"特价","discount_price":"3333.00","expired_at":1582473600,"correct_mark":"健康证","tags":[{"id":4,"category_id":3,"start_color":"#f79345","end_color":"#ffc50d","color":"#ffffff","title":"热招","summary":"热招","status":5},{"id":16,"category_id":20,"start_color":"#f79345","end_color":"#ffc50d","color":"#ffffff","title":"提前录取","summary":"提前录取大","status":5},{"id":18,"category_id":20,"start_color":"#321b75","end_color":"#d99c4f","color":"#fdfdfd","title":"限时优惠","summary":"限时优惠","status":5},{"id":46,"category_id":6,"start_color":"#f79345","end_color":"#ffc50d","color":"#ffffff","title":"解忧课程","summary":"解忧课程","status":5},{"id":56,"category_id":22,"start_color":"#f79345","end_color":"#ffc50d","color":"#ffffff","title":"提前录取","summary":"提前录取","status":5}],"name":"高级人力资源管理师","title":"全日制","category":["健康证"],"object_name":"course"}]
     */

    private String title;
    /**
     * Despite its name, this is a String matching the text value in the sample, not a collection;
     * the result entries live in content.
     */
    private String list;
    private String view;
    private String tab;
    private List<CourseBean> content;

    public String getTitle() {
        return title;
    }

    public String getList() {
        return list;
    }

    public String getView() {
        return view;
    }

    public String getTab() {
        return tab;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this bean
     * too. It is null when nothing was set.
     */
    public List<CourseBean> getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    /**
     * Keeps the given reference as is, so later changes to the caller's list show through
     * getContent().
     */
    public void setContent(List<CourseBean> content) {
        this.content = content;
    }
}
