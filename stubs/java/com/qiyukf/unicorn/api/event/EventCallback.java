// Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.event.EventCallback (unicorn SDK,
// not served here): how the app answers an SDK event.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T result);

    void onInterceptEvent();
}
