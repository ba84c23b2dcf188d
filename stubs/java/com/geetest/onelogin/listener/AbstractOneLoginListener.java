// Stand-in for GeeTest OneLogin's com.geetest.onelogin.listener.AbstractOneLoginListener (the OneLogin
// SDK is not served here): the SDK hands each outcome to onResult as JSON.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);
}
