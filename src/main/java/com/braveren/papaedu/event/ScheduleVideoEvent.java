/*
 * Carries a PersonalScheduleListBean with a play flag from the constructor, plus a video URL that
 * is set separately.
 */
package com.braveren.papaedu.event;

import com.braveren.papaedu.bean.PersonalScheduleListBean;

//直播的视频
public class ScheduleVideoEvent {
    /**
     * No constructor parameter sets this, so getVideo_url returns null until setVideo_url has been
     * called.
     */
    private String video_url;
    private boolean isPlay;
    /**
     * Keeps the reference given by the caller, so edits to that bean elsewhere are seen through
     * getData.
     */
    private PersonalScheduleListBean data;

    public ScheduleVideoEvent(PersonalScheduleListBean data, boolean isPlay) {
        this.data = data;
        this.isPlay = isPlay;
    }

    public PersonalScheduleListBean getData() {
        return data;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setData(PersonalScheduleListBean data) {
        this.data = data;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
