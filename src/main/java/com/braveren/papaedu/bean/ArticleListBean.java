/*
 * Article record filled from JSON keys that match its snake_case field names. It has getters and
 * no setters, and each getter name keeps the underscores, so bean naming maps it back to its JSON
 * key.
 */
package com.braveren.papaedu.bean;

/**
 * 文章。列表中读标题、作者等，详情中还读 category_id 和收藏状态。
 */
public class ArticleListBean {

    private String id;
    private String title;
    private String description;
    private String cover_image_url;
    private String author;
    private long created_at;
    private int collect_count;      // 收藏数
    private String category_id;
    private boolean is_collection;  // 是否已收藏

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public String getAuthor() {
        return author;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public String getCategory_id() {
        return category_id;
    }

    /**
     * Named isIs_collection so that bean naming gives the property is_collection, which matches
     * the JSON key.
     */
    public boolean isIs_collection() {
        return is_collection;
    }
}
