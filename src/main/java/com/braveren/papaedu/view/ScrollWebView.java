/*
 * A com.tencent.smtt.sdk WebView that forwards each content scroll change to an optional
 * RadioCallbacks.ProgressCallback through onContentScrolled.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.braveren.papaedu.service.RadioCallbacks;
import com.tencent.smtt.sdk.WebView;

/**
 * 可以监听内容滚动位置的WebView
 */
public class ScrollWebView extends WebView {

    private RadioCallbacks.ProgressCallback scrollListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(RadioCallbacks.ProgressCallback scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Null-checked because a listener is optional; the arguments are the new and old scroll x
        // and y, in that order.
        if (scrollListener != null) {
            scrollListener.onContentScrolled(l, t, oldl, oldt);
        }
    }
}
