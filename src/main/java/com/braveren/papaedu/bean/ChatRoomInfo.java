/*
 * Room details passed between screens as a Parcelable. Setters fill a new instance, writeToParcel
 * flattens its fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. That order is the only thing tying a written value to its field,
 * so the two methods must change together.
 */
package com.braveren.papaedu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 进入直播间或回放时传递的房间信息，经 Intent 和 Bundle 传递，所以实现 Parcelable
 */
public class ChatRoomInfo implements Parcelable {

    private int roomId;             // 直播间id
    private String roomName;
    private String subTitle;
    private String scheduleId;      // 课节id
    private String classId;
    /**
     * startTime, endTime and serviceTime are carried as plain long values, with no unit conversion
     * here.
     */
    private long startTime;
    private long endTime;
    private long serviceTime;       // 服务器时间
    private boolean isPersonal;     // 是否一对一
    private boolean isVideo;        // 是否为视频回放
    private String videoUrl;
    private boolean camera;         // 是否开启视频通话
    private String avatar;          // 老师头像
    private String nickName;        // 老师名字
    private String uuid;            // 老师的 IM 账号

    /**
     * Empty instance: every field starts at null, 0 or false until its setter is called.
     */
    public ChatRoomInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: an int, four Strings, three longs, two
     * boolean bytes, a String, a boolean byte, then three Strings. Adding or moving a field on
     * only one side shifts every later read onto the wrong value.
     */
    protected ChatRoomInfo(Parcel in) {
        roomId = in.readInt();
        roomName = in.readString();
        subTitle = in.readString();
        scheduleId = in.readString();
        classId = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        serviceTime = in.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads as true.
        isPersonal = in.readByte() != 0;
        isVideo = in.readByte() != 0;
        videoUrl = in.readString();
        camera = in.readByte() != 0;
        avatar = in.readString();
        nickName = in.readString();
        uuid = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, and uses
     * newArray to build arrays of them.
     */
    public static final Creator<ChatRoomInfo> CREATOR = new Creator<ChatRoomInfo>() {
        @Override
        public ChatRoomInfo createFromParcel(Parcel in) {
            return new ChatRoomInfo(in);
        }

        @Override
        public ChatRoomInfo[] newArray(int size) {
            return new ChatRoomInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString and readString carry null through unchanged.
        dest.writeInt(roomId);
        dest.writeString(roomName);
        dest.writeString(subTitle);
        dest.writeString(scheduleId);
        dest.writeString(classId);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(serviceTime);
        // Same byte encoding that the Parcel constructor decodes.
        dest.writeByte((byte) (isPersonal ? 1 : 0));
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeString(videoUrl);
        dest.writeByte((byte) (camera ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(uuid);
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getClassId() {
        return classId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public boolean isPersonal() {
        return isPersonal;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean getCamera() {
        return camera;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
