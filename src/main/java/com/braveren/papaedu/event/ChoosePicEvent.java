package com.braveren.papaedu.event;

//选择图片
public class ChoosePicEvent {
}
