/*
 * Holds one message with an id, title, content, unread count and update time, all read-only, plus
 * an expand flag that setExpand() can change after parsing. Absent fields stay null, 0 or false.
 */
package com.braveren.papaedu.bean;

/**
 * 资料的通知消息；预览接口还返回未读数
 */
public class HistoryMessageBean {

    private String id;
    private String title;
    private String content;
    private int notification_count;     // 未读通知数
    private boolean expand;             // 是否展开
    private long updated_at;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
