/*
 * Fragment base that turns the legacy user-visible hint into one onVisibilityChanged callback for
 * subclasses. onViewCreated reports visible when no hint has been handled yet, and
 * setUserVisibleHint reports true on each visible hint and false only after a previous true, with
 * loaded holding the last reported state.
 */
package com.braveren.papaedu.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class LazyFragment extends BaseFragment {
    protected View rootView;
    private boolean hasHintBeenSet;
    protected boolean loaded;

    private void resetState() {
        hasHintBeenSet = false;
        loaded = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hints are ignored while rootView is null, which holds until a subclass assigns it and
        // again after the view is destroyed.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //还没有设置过可见提示且当前可见时，直接回调可见
        if (!hasHintBeenSet && getUserVisibleHint()) {
            onVisibilityChanged(true);
            loaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //视图还没有创建时不处理
        if (rootView == null) {
            return;
        }
        hasHintBeenSet = true;
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            loaded = true;
            return;
        }

        //之前可见，现在变为不可见
        if (loaded) {
            onVisibilityChanged(false);
            loaded = false;
        }
    }

    //可见状态变化时的回调，由子类实现
    protected void onVisibilityChanged(boolean visible) {
    }
}
