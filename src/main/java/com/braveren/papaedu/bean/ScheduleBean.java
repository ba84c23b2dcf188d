/*
 * Holds a class schedule response: a status code, error text, links of type BaseBean.LinksBean and
 * a list of DataBean lessons. Each lesson has a name, a time string and a teacher.
 */
package com.braveren.papaedu.bean;

import java.util.List;

/**
 * 课程表，旧接口返回
 */
public class ScheduleBean {

    private int status_code;
    private String errors;
    private BaseBean.LinksBean links;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getErrors() {
        return errors;
    }

    public BaseBean.LinksBean getLinks() {
        return links;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * taught_at is kept as a raw string; no date parsing happens here.
         */
        private String taught_at;       // 上课时间
        private TeacherBean teacher;

        public String getName() {
            return name;
        }

        public String getTaught_at() {
            return taught_at;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        /**
         * This is a separate type from ReplayBean.DataBean.TeacherBean, even though both hold only
         * a name.
         */
        public static class TeacherBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
