/*
 * Exposes SmartRefreshLayout's classic refresh header under this package. Both constructors pass
 * straight through and no behaviour is added.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新头部，SmartRefreshLayout的经典样式
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
