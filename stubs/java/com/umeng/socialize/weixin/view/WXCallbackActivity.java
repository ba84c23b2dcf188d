// Stand-in for Umeng Share's com.umeng.socialize.weixin.view.WXCallbackActivity (share-wx, not
// served here): the base of the app's WeChat entry screen. Shares never reach a WeChat client on
// this device, so a share response has no waiting share to report to.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
