package com.braveren.papaedu.classroom.option;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课堂的即时通信: login to the IM service and custom messages between the class members.
 */
public class ImManager {

    private static final String MODULE_IM = "IMSDK";

    private static final ImManager INSTANCE = new ImManager();

    private Context context;
    private int sdkAppId;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    private ImManager() {
    }

    /**
     * @param sdkAppId the IM app id from the live configuration
     */
    public void init(Context context, int sdkAppId) {
        this.context = context.getApplicationContext();
        this.sdkAppId = sdkAppId;
    }

    public void login(String userId, String userSig, final SendCallback<Object> callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IM, code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    /**
     * Sends data as a custom message to the user receiver.
     */
    public void sendMessage(String receiver, byte[] data, final SendCallback<TIMMessage> callback) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, receiver)
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE_IM, code, desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage sent) {
                        callback.onSuccess(sent);
                    }
                });
    }

    public interface SendCallback<T> {
        void onError(String module, int errCode, String errMsg);

        void onSuccess(T data);
    }

    /**
     * 消息回调
     */
    public interface ImMessageListener {
        void onNewMessage(TIMMessage msg);

        void onRecvTextMessage(String fromUser, String msg);

        void onRecvCustomMessage(String fromUser, byte[] data);

        void onRecvC2CCustomMessage(String fromUser, String data);

        void onRecvBinaryMessage(String fromUser, byte[] data);
    }

    /**
     * 音视频房间事件
     */
    public interface RtcEventListener {
        void onError(int errCode, String errMsg);

        void onWarning(int warningCode, String warningMsg);

        void onEnterRoom();

        void onExitRoom();

        void onRemoteUserEnterRoom(String userId);

        void onRemoteUserLeaveRoom(String userId, int reason);

        void onSpeedTestResult(List<String> result);

        void onUserVideoAvailable(String userId, boolean available);

        void onUserSubStreamAvailable(String userId, boolean available);

        void onUserAudioAvailable(String userId, boolean available);

        void onUserVoiceVolume(List<String> userVolumes);

        void onUserAudioMuteChanged(String userId, boolean mute);

        void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);
    }

    /**
     * 登录状态
     */
    public interface UserStatusListener {
        void onForceOffline();

        void onUserSigExpired();
    }
}
