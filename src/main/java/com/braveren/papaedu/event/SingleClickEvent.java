/*
 * Describes a click on a chapter item. The constructor sets the ChaptersBean and its position, and
 * the album id, single id and play, download and pause flags are filled in afterwards through
 * setters.
 */
package com.braveren.papaedu.event;

import com.braveren.papaedu.bean.ChaptersBean;

//点击
public class SingleClickEvent {

    private ChaptersBean chaptersBean;
    /**
     * Stored exactly as passed, with no range check against any list.
     */
    private int position;

    /**
     * Stays null until setAlbumId is called, since the constructor does not set it.
     */
    private String albumId;//(上传的空格录音id)
    /**
     * Defaults to 0 when never set.
     */
    private int singleId;//(回放的空格录音id)

    /**
     * The three flags start false and are set independently of one another; the class itself
     * enforces no combination of them.
     */
    private boolean isPlay;
    private boolean isDownload;
    private boolean isPause;

    public SingleClickEvent(ChaptersBean chaptersBean, int position) {
        this.chaptersBean = chaptersBean;
        this.position = position;
    }

    public String getAlbumId() {
        return albumId;
    }

    public ChaptersBean getChaptersBean() {
        return chaptersBean;
    }

    public int getPosition() {
        return position;
    }

    public int getSingleId() {
        return singleId;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setChaptersBean(ChaptersBean chaptersBean) {
        this.chaptersBean = chaptersBean;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSingleId(int singleId) {
        this.singleId = singleId;
    }
}
