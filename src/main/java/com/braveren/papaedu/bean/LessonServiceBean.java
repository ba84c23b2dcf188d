package com.braveren.papaedu.bean;

/**
 * 课程服务介绍
 */
public class LessonServiceBean {

    private String title;
    private String content;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }
}
