/*
 * Adds the swipe-to-go-back gesture to BaseActivity through a SwipeBackActivityHelper created in
 * onCreate and completed in onPostCreate. getSwipeBackLayout, setSwipeBackEnable and
 * scrollToFinishActivity all go through that helper, so they only work after onCreate has run.
 * Each resume also hides the application's floating view.
 */
package com.braveren.papaedu.activity.find.article;

import android.os.Bundle;
import android.view.View;

import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.application.MyApplication;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class MySwipeBackActivity extends BaseActivity implements SwipeBackActivityBase {
    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first so the screen underneath shows while this one
        // slides away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Views missing from the content view are looked up in the helper; before onCreate creates
        // the helper, a miss simply returns null.
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null)
            return (T) swipeBackHelper.findViewById(id);
        return (T) v;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.Companion.getContextProperty().setFloatVisible(false);
    }
}
