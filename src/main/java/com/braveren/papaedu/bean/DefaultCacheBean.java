/*
 * Mutable three-level tree reached as getActivity().getCommunity_group().getEnroll_image_url().
 * Any level left unset is null, so each step of that chain needs a null check.
 */
package com.braveren.papaedu.bean;

/**
 * 缓存的默认设置，用 fastjson 读出，按 setter 赋值
 */
public class DefaultCacheBean {

    private ActivityBean activity;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Static nesting lets a parser create this class without an enclosing DefaultCacheBean; it has
     * only the implicit no-argument constructor.
     */
    public static class ActivityBean {

        private CommunityGroupBean community_group;     // 社群

        public CommunityGroupBean getCommunity_group() {
            return community_group;
        }

        public void setCommunity_group(CommunityGroupBean community_group) {
            this.community_group = community_group;
        }

        public static class CommunityGroupBean {

            private String enroll_image_url;    // 入群二维码

            public String getEnroll_image_url() {
                return enroll_image_url;
            }

            public void setEnroll_image_url(String enroll_image_url) {
                this.enroll_image_url = enroll_image_url;
            }
        }
    }
}
