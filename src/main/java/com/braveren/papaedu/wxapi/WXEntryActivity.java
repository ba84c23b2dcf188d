/*
 * Receives WeChat SDK callbacks for login and sharing: onCreate hands the launching intent to the
 * application's lazily created WeChat API, which calls back onReq or onResp on this activity.
 * onResp branches on the result code and then on the response type. A successful login is posted
 * as a WeChatLoginEvent on the default EventBus, and a cancelled or failed login shows a toast.
 * Send-message responses are passed on to the Umeng WXCallbackActivity parent.
 */
package com.braveren.papaedu.wxapi;

import android.os.Bundle;

import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.event.WeChatLoginEvent;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.Companion companion = MyApplication.Companion;
        companion.getWxApiLazy().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are only logged.
        AppLog.error("WX", "errCode: baseReq " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLog.error("WX11122", "code: " + baseResp.errCode);
        AppLog.error("WX11122", "state: " + baseResp.getType());

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // Only auth responses reach this cast, as the type test above checks.
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    String state = resp.state;

                    // The authorisation code and state go to EventBus subscribers; this activity
                    // does not exchange the code itself.
                    WeChatLoginEvent weChatLoginEvent = new WeChatLoginEvent(code, state);
                    EventBus.getDefault().post(weChatLoginEvent);

                    // Only whether a code arrived is logged, not its value.
                    AppLog.error("WX111", "code received: " + (code != null));
                    AppLog.error("WX111", "state: " + state);

                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    super.onResp(baseResp);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    ToastUtils.showToastInContext(this, "取消微信登录");
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    super.onResp(baseResp);
                }
                break;
            // Denied authorization and any other error
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    ToastUtils.showToastInContext(this, "拒绝微信登录");
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    super.onResp(baseResp);
                }
                break;
        }

        // Runs for every response type and result code, so the activity closes after any response.
        finish();
    }
}
