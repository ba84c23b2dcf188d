/*
 * Control bar for radio playback that stays on screen, with its prev, next and list buttons handed
 * to the page through three setters on views of its own layout.
 */
package com.braveren.papaedu.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.braveren.papaedu.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * 电台音频的播放控制条：上一首、下一首、播放列表按钮由页面处理。一直显示
 */
public class RadioPlaybackControlView extends PlayerControlView {

    public RadioPlaybackControlView(Context context) {
        this(context, null);
    }

    public RadioPlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A timeout of zero keeps the controls from hiding by themselves.
        setShowTimeoutMs(0);
    }

    public void setPrevClickListener(View.OnClickListener listener) {
        findViewById(R.id.custom_prev).setOnClickListener(listener);
    }

    public void setNextClickListener(View.OnClickListener listener) {
        findViewById(R.id.custom_next).setOnClickListener(listener);
    }

    public void setListClickListener(View.OnClickListener listener) {
        findViewById(R.id.exo_list).setOnClickListener(listener);
    }
}
