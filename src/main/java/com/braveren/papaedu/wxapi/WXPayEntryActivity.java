/*
 * Receives WeChat Pay results: both onCreate and onNewIntent pass the intent to the application's
 * lazily created WeChat API, which calls back onResp. For pay responses, it shows a toast for each
 * result code, posts WeChatPayEvent(1) on the default EventBus on success, and finishes. Other
 * response types are ignored and leave the activity open.
 */
package com.braveren.papaedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.event.WeChatPayEvent;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.Companion companion = MyApplication.Companion;
        companion.getWxApiLazy().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new delivery when the activity is
        // reused.
        setIntent(intent);
        MyApplication.Companion companion = MyApplication.Companion;
        companion.getWxApiLazy().handleIntent(getIntent(), this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLog.error("WXPayEntryActivity", "errCode = " + baseResp.errCode);

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToastInContext(this, "微信支付授权失败，请稍候重试");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToastInContext(this, "已取消微信支付");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showToastInContext(this, "微信支付成功");
                    // Only success is broadcast; for a cancel or a failure, subscribers get no
                    // event and the user sees only the toast.
                    EventBus.getDefault().post(new WeChatPayEvent(1));
                    break;
                default:
                    ToastUtils.showToastInContext(this, "支付失败，请稍候重试");
                    break;
            }

            finish();
        }
    }
}
