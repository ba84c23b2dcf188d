// Stand-in for Umeng Share's com.umeng.socialize.bean.SHARE_MEDIA (share-core, not served here):
// the share platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
