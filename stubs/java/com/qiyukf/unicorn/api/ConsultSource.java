// Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.ConsultSource (unicorn SDK, not
// served here): where a chat was opened from, and the product it may carry.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceUri;
    public final String sourceTitle;
    public final String custom;
    public boolean isSendProductonRobot;
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
