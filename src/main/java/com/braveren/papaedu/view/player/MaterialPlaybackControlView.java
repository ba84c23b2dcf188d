package com.braveren.papaedu.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.braveren.papaedu.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * 素材音频的播放控制条，一直显示。布局由app:controller_layout_id指定
 */
public class MaterialPlaybackControlView extends PlayerControlView {

    public MaterialPlaybackControlView(Context context) {
        this(context, null);
    }

    public MaterialPlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An audio bar stays on screen; it does not hide after a timeout like a video overlay.
        setShowTimeoutMs(0);
    }

    /**
     * Replaces the player's own "next" handling on exo_next with the given listener.
     */
    public void setNextClickListener(View.OnClickListener listener) {
        findViewById(R.id.exo_next).setOnClickListener(listener);
    }
}
