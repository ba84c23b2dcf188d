package com.braveren.papaedu.view.guide.component;

import android.view.LayoutInflater;
import android.view.View;

import com.braveren.papaedu.R;
import com.braveren.papaedu.databinding.HomeGuideLayoutBinding;
import com.braveren.papaedu.event.GuideEvent;
import com.braveren.papaedu.view.guide.guideview.Component;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页底部标签的引导说明，显示在标签上方。"跳过"结束整组引导
 */
public class GuideComponent2 implements Component {

    /** One picture per guide step: the course tab, the find tab and the exercise tab. */
    private static final int[] GUIDE_IMAGES = {
            R.drawable.home_guide_course, R.drawable.home_guide_find, R.drawable.home_guide_exercise
    };

    private final int index;

    /**
     * @param index the guide step, 0 to 2
     */
    public GuideComponent2(int index) {
        this.index = index;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        HomeGuideLayoutBinding binding = HomeGuideLayoutBinding.inflate(inflater);
        binding.guideIv.setImageResource(GUIDE_IMAGES[index]);
        // The home screen stops the chain of guides when it receives the event.
        binding.skipTv.setOnClickListener(v -> EventBus.getDefault().post(new GuideEvent()));
        return binding.getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }
}
