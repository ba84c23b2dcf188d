// Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.ProductDetail (unicorn SDK, not
// served here): the product card a chat is about.
package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * Picture, description, show and always-send are stored but never read here; only the title
 * reaches the chat screen.
 */
public class ProductDetail implements Serializable {
    private String title;
    private String picture;
    private String desc;
    private int show;
    private boolean alwaysSend;

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
