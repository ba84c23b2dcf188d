package com.braveren.papaedu.event;

/*
申请补签
 */
public class ApplySignEvent {
}
