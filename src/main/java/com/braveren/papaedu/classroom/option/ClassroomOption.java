/*
 * Bundles classroom setup values: class id, NTP server, whiteboard init params and whiteboard
 * callback. All fields are public, and only classId has accessors.
 */
package com.braveren.papaedu.classroom.option;

import com.tencent.teduboard.TEduBoardController;

/**
 * 课堂初始化参数设置
 *
 */
public class ClassroomOption {

    /**
     * 课堂ID
     */
    public int classId = -1;

    /**
     * 授课课堂时间同步用的ntp server
     */
    public String ntpServer = "time1.cloud.tencent.com";

    /**
     * 授课用的白板初始化参数
     */
    public TEduBoardController.TEduBoardInitParam boardInitParam = null;

    /**
     * 白板相关事件回调
     */
    public TEduBoardController.TEduBoardCallback boardCallback = null;

    public int getClassId() {
        return classId;
    }

    /**
     * Returns this so calls can be chained, e.g. new ClassroomOption().setClassId(1001).
     */
    public ClassroomOption setClassId(int classId) {
        this.classId = classId;
        return this;
    }

    @Override
    public String toString() {
        // StringBuilder.append prints "null" for an unset board param or callback; otherwise it
        // uses that object's own toString.
        return new StringBuilder().append("TICClassroomOption{")
                .append("classId=").append(classId)
                .append(",ntpServer=").append(ntpServer)
                .append(",boardInitPara=").append(boardInitParam)
                .append(",boardCallback=").append(boardCallback)
                .append("}")
                .toString()
        ;
    }
}
