package com.braveren.papaedu.event;

//视频打开刷新
public class StartRefresh {
}
