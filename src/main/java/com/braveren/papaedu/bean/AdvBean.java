/*
 * Serves as one banner item and, for the older API, as the whole reply body, so it carries both ad
 * fields and the status_code, errors and data envelope fields. getXBannerUrl gives the banner view
 * the image_url of each item, and getters and setters expose the ad fields. Absent int fields read
 * as 0 and absent references as null.
 */
package com.braveren.papaedu.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.List;

/**
 * 广告。旧接口（HttpManager）把整个返回体也解析成 AdvBean，读取 status_code、errors 和 data。
 * 首页轮播图的缓存用 fastjson 读回，按 setter 赋值。
 */
public class AdvBean extends SimpleBannerInfo {

    private int id;
    private String title;
    private String sub_title;       // 副标题
    private String image_url;
    private int method;             // 跳转方式，4 为显示微信号
    private String content;         // 跳转内容
    private int position;           // 广告位置，1 为顶部横幅
    private ExtensionBean extension;

    /**
     * These envelope fields have getters but no setters in this class.
     */
    private int status_code;
    private String errors;
    private List<DataBean> data;

    @Override
    public String getXBannerUrl() {
        return image_url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getMethod() {
        return method;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public ExtensionBean getExtension() {
        return extension;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExtension(ExtensionBean extension) {
        this.extension = extension;
    }

    /**
     * Carries only an image value, which is exposed through a getter and has no setter.
     */
    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
