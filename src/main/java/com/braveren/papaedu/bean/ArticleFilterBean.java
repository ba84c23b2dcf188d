/*
 * One filter group of the article list: a title and its FilterContentBean options, both exposed
 * read-only.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 文章列表的筛选分组
 */
public class ArticleFilterBean {

    private String title;
    private List<FilterContentBean> content;

    public String getTitle() {
        return title;
    }

    public List<FilterContentBean> getContent() {
        return content;
    }
}
