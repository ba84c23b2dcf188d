// Stand-in for Umeng push's com.umeng.message.api.UPushAliasCallback (push 6.0.1, native): the
// outcome of setting an alias.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
