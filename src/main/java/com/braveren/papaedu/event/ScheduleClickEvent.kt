package com.braveren.papaedu.event

import com.braveren.papaedu.bean.PersonalScheduleListBean

/** 课表列表点击课程的事件 */
class ScheduleClickEvent(val bean: PersonalScheduleListBean,val courseId :Int)
