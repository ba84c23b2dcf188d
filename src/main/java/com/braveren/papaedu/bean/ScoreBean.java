/*
 * Wraps one enrolled community group and exposes its id, title, subtitle, tag, cover image URL and
 * category id through read-only getters.
 */
package com.braveren.papaedu.bean;

/**
 * 我的提分（已报名的社群）
 */
public class ScoreBean {

    /**
     * Stays null if never filled, so getCommunity_group() can return null.
     */
    private CommunityGroupBean community_group;

    public CommunityGroupBean getCommunity_group() {
        return community_group;
    }

    public static class CommunityGroupBean {

        private int id;
        private String title;
        private String subtitle;
        private String tag;
        private String cover_image_url;
        /**
         * As an int, an unfilled category_id reads as 0.
         */
        private int category_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTag() {
            return tag;
        }

        public String getCover_image_url() {
            return cover_image_url;
        }

        public int getCategory_id() {
            return category_id;
        }
    }
}
