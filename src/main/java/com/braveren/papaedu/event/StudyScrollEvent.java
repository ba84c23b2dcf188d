package com.braveren.papaedu.event;

//回放直播视频
public class StudyScrollEvent {
}
