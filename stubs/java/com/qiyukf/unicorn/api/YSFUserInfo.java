// Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.YSFUserInfo (unicorn SDK, not served
// here): the user shown to the agent, as the SDK's JSON key/value list.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String data;
}
