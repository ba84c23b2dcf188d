/*
 * Holds update details behind getters. content is null rather than empty when no list was set, and
 * is_force defaults to false.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 版本更新信息
 */
public class VersionBean {

    private String version;
    private String download_url;
    private List<String> content;   // 更新内容，每项一行
    private boolean is_force;       // 是否强制更新

    public String getVersion() {
        return version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public List<String> getContent() {
        return content;
    }

    public boolean isIs_force() {
        return is_force;
    }
}
