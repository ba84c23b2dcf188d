/*
 * A HorizontalScrollView that forwards every scroll position change to one optional listener,
 * passing itself along so one listener can serve several views.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可以监听滚动位置的HorizontalScrollView
 */
public class HorizontalScrollListenerView extends HorizontalScrollView {

    /**
     * Only one listener is held; setting another replaces it, and null turns reporting off.
     */
    private OnScrollListener onScrollListener;

    public HorizontalScrollListenerView(Context context) {
        super(context);
    }

    public HorizontalScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener also fires for scrolls set in code, such as scrollTo, not only for user
        // drags.
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrollChanged(HorizontalScrollListenerView scrollView, int scrollX, int scrollY,
                             int oldScrollX, int oldScrollY);
    }
}
