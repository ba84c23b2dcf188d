/*
 * Read-only record of one exam seat: city, centre, exam type and mode, exam date, deadline and
 * seat status, all held as strings.
 */
package com.braveren.papaedu.bean;

/**
 * 考位信息
 */
public class ConsultBean {

    private String city;
    private String center_name;     // 考场名称
    private String exam_type;       // 考试类型
    private String exam_way;        // 考试方式
    /**
     * Both dates are unparsed text; comparing or formatting them needs parsing first.
     */
    private String examed_at;       // 考试时间
    private String ended_at;        // 报名及转考、退考截止日期
    private String seat_status;     // 考位状态

    public String getCity() {
        return city;
    }

    public String getCenter_name() {
        return center_name;
    }

    public String getExam_type() {
        return exam_type;
    }

    public String getExam_way() {
        return exam_way;
    }

    public String getExamed_at() {
        return examed_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public String getSeat_status() {
        return seat_status;
    }
}
