/*
 * Describes one day's sign-in item. It holds an article date, web URL, title, content image URL,
 * day and tab strings, signed and can-sign flags, id, type, difficulty, and a nested source with a
 * name and a logo. SignMultiItemEntity carries it as its payload. Because the field names are
 * snake_case, the accessors come out as names such as isIs_sign and getContent_image_url.
 */
package com.braveren.papaedu.bean;

public class SignTodayBean {

    private String article_date;
    private String web_url;
    /**
     * is_sign records that signing already happened, while can_sign says whether it is allowed.
     * The two are independent and both default to false.
     */
    private boolean is_sign;
    private boolean can_sign;
    private String title;
    private String content_image_url;
    private String day;
    private String tab;
    /**
     * Null unless set, so readers of the source name or logo must check it first.
     */
    private CloudReaderSourceBean source;
    private String id;
    /**
     * type and difficulty are plain ints with no constants in this class, and both are 0 until
     * set.
     */
    private int type;
    private int difficulty;


    public String getArticle_date() {
        return article_date;
    }

    public void setArticle_date(String article_date) {
        this.article_date = article_date;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    public boolean isCan_sign() {
        return can_sign;
    }

    public void setCan_sign(boolean can_sign) {
        this.can_sign = can_sign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_image_url() {
        return content_image_url;
    }

    public void setContent_image_url(String content_image_url) {
        this.content_image_url = content_image_url;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public CloudReaderSourceBean getSource() {
        return source;
    }

    public void setSource(CloudReaderSourceBean source) {
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * Static nested class, so it can be built on its own; it holds only a name string and a logo
     * string.
     */
    public static class CloudReaderSourceBean {

        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
