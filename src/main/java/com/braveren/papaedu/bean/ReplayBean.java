/*
 * Holds a course replay list response: a status code, an error string and a list of DataBean
 * entries. Each entry has video details, a nested teacher and a DetailBean viewing record. Fields
 * have only getters, so once filled, downloadStatus is the only value callers can change.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 课程回放列表，旧接口返回
 */
public class ReplayBean {

    /**
     * If a field is never filled, the int fields stay 0 and the reference fields stay null.
     */
    private int status_code;
    private String errors;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String cover_image;
        private String video_url;
        /**
         * The duration is kept as text, not a number, so any arithmetic on it needs parsing first.
         */
        private String video_duration;  // 时长
        private TeacherBean teacher;
        private DetailBean detail;      // 观看记录
        /**
         * Unlike the snake_case fields, this one is camelCase and is the only field with a setter.
         */
        private String downloadStatus;  // 本地下载状态：下载、暂停、完成

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public String getDownloadStatus() {
            return downloadStatus;
        }

        public void setDownloadStatus(String downloadStatus) {
            this.downloadStatus = downloadStatus;
        }

        public static class TeacherBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class DetailBean {

            private String latest_viewed_at;    // 最近观看时间
            private int view_times;             // 观看次数

            public String getLatest_viewed_at() {
                return latest_viewed_at;
            }

            public int getView_times() {
                return view_times;
            }
        }
    }
}
