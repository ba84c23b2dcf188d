/*
 * Read-only holder for one course entry; each getter returns its field unchanged and nothing is
 * computed. Fields that were never assigned keep Java defaults, so absent numbers read 0, booleans
 * false and objects null.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 课程列表中的课程
 */
public class CourseBean {

    private int id;
    private int default_sku_id;             // SPU 搜索结果的默认 SKU
    private String name;
    private String title;
    private String cover_image_url;
    private String recommend_image_url;     // 推荐图
    private int category_id;
    private int class_type;                 // 0 开班上课 1 即时上课
    private int course_mode;                // 1 直播 其余为视频
    /**
     * Boxed, so an absent type stays null, unlike the int fields that fall back to 0; unboxing a
     * null type throws NullPointerException.
     */
    private Integer type;
    private String tag;
    private String summary;
    private String tips;
    private long started_at;                // 开课时间
    private int valid_days;                 // 有效期天数
    /**
     * Both prices are floats, so an amount such as 19.9 is stored only approximately.
     */
    private float price;
    private float guide_price;
    private boolean is_multiple_price;      // 是否有多个价格
    private boolean is_enroll;              // 是否已报名
    private int enrolls;                    // 报名人数
    private String enroll_count;            // 报名人数文字
    /**
     * getSkus returns this list itself, so changes made through the returned list show up here
     * too.
     */
    private List<SkuInfo> skus;

    public int getDefault_sku_id() {
        return default_sku_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public String getRecommend_image_url() {
        return recommend_image_url;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getClass_type() {
        return class_type;
    }

    public int getCourse_mode() {
        return course_mode;
    }

    public Integer getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getSummary() {
        return summary;
    }

    public String getTips() {
        return tips;
    }

    public long getStarted_at() {
        return started_at;
    }

    public int getValid_days() {
        return valid_days;
    }

    public float getPrice() {
        return price;
    }

    public float getGuide_price() {
        return guide_price;
    }

    public boolean isIs_multiple_price() {
        return is_multiple_price;
    }

    public boolean is_enroll() {
        return is_enroll;
    }

    public int getEnrolls() {
        return enrolls;
    }

    public String getEnroll_count() {
        return enroll_count;
    }

    public List<SkuInfo> getSkus() {
        return skus;
    }
}
