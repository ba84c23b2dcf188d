// Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.event.UnicornEventBase (unicorn SDK,
// not served here): an app handler for one kind of SDK event.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T eventEntry, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T eventEntry);
}
