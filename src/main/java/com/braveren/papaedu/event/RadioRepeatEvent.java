package com.braveren.papaedu.event;

//录音弹窗（上下键）
public class RadioRepeatEvent {
}
