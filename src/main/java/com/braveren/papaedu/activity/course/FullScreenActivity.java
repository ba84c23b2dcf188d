/*
 * Plays one video full screen from a path and start position passed in the intent, and hands the
 * position reached back to the caller as a result. onCreate registers for phone call state, then
 * initPlayer configures the NEVideoView with its controller and starts playback, and initListeners
 * wires the buttons and ties the top toolbar's visibility to the controller. The flags
 * exitRequested, screenOff and stoppedInBackground are shared by the lifecycle callbacks and the
 * observers to decide whether the player is moved to the background or restored. Pressing the exit
 * button or the back key sets exitRequested and ends the screen through returnResult.
 */
package com.braveren.papaedu.activity.course;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braveren.papaedu.R;
import com.braveren.papaedu.netease.media.NEMediaController;
import com.braveren.papaedu.netease.media.NEVideoView;
import com.braveren.papaedu.netease.receiver.NEPhoneCallStateObserver;
import com.braveren.papaedu.netease.receiver.NEScreenStateObserver;
import com.braveren.papaedu.netease.receiver.Observer;
import com.braveren.papaedu.utils.AppLog;

public class FullScreenActivity extends AppCompatActivity implements View.OnClickListener {
    private String pendingVideoPath;

    private String pendingCoverUrl;


    private boolean hardwareDecoder = false;

    private String mediaType = "videoondemand";

    private boolean enableBackgroundPlay = false;

    /**
     * Start position read from the "msec" extra; returnResult overwrites it with the current
     * position before sending it back.
     */
    private long seekPosition;
    // 视频加载时loading
    private View bufferIndicator;

    // 视频播放view
    private NEVideoView videoView;
    // 收藏按钮
    private ImageView collectionButton;
    // 分享按钮
    private ImageView shareButton;
    // 视频上方toolbar
    private RelativeLayout toolbar;
    // 退出按钮
    private ImageView exitButton;
    // 自定义视频控制器
    private NEMediaController mediaController;

    private float playbackSpeed = 1.0f;
    // 屏幕亮暗分发事件
    private NEScreenStateObserver screenStateListener;

    // 是否点击了返回键退出
    private boolean exitRequested;

    // 屏幕是否熄屏
    private boolean screenOff;

    // 播放过程中是否切换到后台
    private boolean stoppedInBackground;

    private boolean isCollected;
    private boolean isPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_screen);

        // Keeps the screen from timing out while this window is visible, so playback is not cut
        // off by the display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registered with true here and removed with false in onDestroy; the two calls must stay
        // paired.
        NEPhoneCallStateObserver.getInstance().registerObserver(phoneCallObserver, true);

        /**
         * 获取传进来的参数
         */
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, so playback starts from the beginning.
        seekPosition = intent.getLongExtra("msec", 0L);
        pendingVideoPath = intent.getStringExtra("filePath");
        AppLog.debug("play----22 ", "msec = " + seekPosition);

        initPlayer();
        initListeners();
    }

    private void initPlayer() {
        videoView = findViewById(R.id.full_play_nv);
        toolbar = findViewById(R.id.full_play_toolbar);
        exitButton = findViewById(R.id.full_player_exit);
        collectionButton = findViewById(R.id.full_play_collection_iv);
        shareButton = findViewById(R.id.full_play_share_iv);


        mediaController = new NEMediaController(FullScreenActivity.this, true);

        videoView.setBufferStrategy(3);
        videoView.setMediaController(mediaController);
        videoView.setBufferingIndicator(bufferIndicator);
        videoView.setMediaType(mediaType);
        videoView.setHardwareDecoder(hardwareDecoder);
        videoView.setEnableBackgroundPlay(enableBackgroundPlay);


        videoView.setVideoPath(pendingVideoPath);

        videoView.requestFocus();

        // The start position is set before startPlayback so playback begins at that position.
        videoView.setStartPosition(seekPosition);
        videoView.startPlayback();
    }

    private void initListeners() {
        exitButton.setOnClickListener(FullScreenActivity.this);
        collectionButton.setOnClickListener(FullScreenActivity.this);
        shareButton.setOnClickListener(FullScreenActivity.this);


        // The toolbar appears with the controller and is made INVISIBLE when it hides, which keeps
        // its layout space; requestLayout and the invalidations force it to be measured and
        // redrawn once visible.
        mediaController.setOnShownListener(new NEMediaController.OnShownListener() {
            @Override
            public void onShown() {
                toolbar.setVisibility(View.VISIBLE);
                toolbar.requestLayout();
                videoView.invalidate();
                toolbar.postInvalidate();
            }
        });

        mediaController.setOnHiddenListener(new NEMediaController.OnHiddenListener() {
            @Override
            public void onHidden() {
                toolbar.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the collection button has no effect here.
            case R.id.full_play_collection_iv:
                break;
            case R.id.full_player_exit:
                // exitRequested is set before returnResult so the onStop that follows finish does
                // not move the player to the background.
                exitRequested = true;
                returnResult();
                break;
        }
    }

    /**
     * 返回结果
     */
    public void returnResult() {
        // The position is read at exit so the caller can resume there; if the view reports 45000,
        // the caller receives msec 45000.
        seekPosition = videoView.getCurrentPosition();
        AppLog.debug("play----44 ", "msec = " + seekPosition);
        Intent intent = new Intent();
        intent.putExtra("isCollection", isCollected);
        intent.putExtra("msec", seekPosition);
        intent.putExtra("isPause", isPaused);
        // The result carries isCollection, msec and isPause under RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so exit goes through returnResult and the position
        // is handed back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitRequested = true;
            returnResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restores only when not exiting, the screen is on, and onStop earlier moved the player to
        // the background; clearing the flag lets the next onStop repeat the cycle.
        if (!exitRequested) {
            if (!screenOff) {
                // 如果之前后台播放过
                if (stoppedInBackground) {
                    videoView.restoreForeground();
                    stoppedInBackground = false;
                }
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Screen-off is left to the screen observer; setting stoppedInBackground tells onResume to
        // restore and makes the screen-off handler skip a second enterBackground.
        if (!exitRequested && !screenOff) {
            if (true) {
                videoView.enterBackground();
                stoppedInBackground = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the exit so the following onStop leaves the player alone.
        exitRequested = true;
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // The controller and view are released before super.onDestroy, and the call observer is
        // unregistered afterwards.
        mediaController.release();
        videoView.release();

        super.onDestroy();

        NEPhoneCallStateObserver.getInstance().registerObserver(phoneCallObserver, false);
    }

    Observer<Integer> phoneCallObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer state) {
            // Idle resumes and ringing pauses; any other state, such as off-hook, is only logged.
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                videoView.resumeAfterCall();
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                videoView.pauseForCall();
            } else {
                Log.i("CoursePlayActivity", "localPhoneObserver onEvent " + state);
            }
        }
    };

    Observer<NEScreenStateObserver.ScreenStateEnum> screenStateCallback = new Observer<NEScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onChanged(NEScreenStateObserver.ScreenStateEnum state) {
            // Screen on restores the player only if it was off; screen off sets the flag used by
            // onResume and onStop.
            if (state == NEScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
                Log.i("CoursePlayActivity", "onScreenOn ");
                if (screenOff) {
                    videoView.restoreForeground();
                }
                screenOff = false;
            } else if (state == NEScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {

                Log.i("CoursePlayActivity", "onScreenOff ");
                screenOff = true;
                // 切换到后台播放则不理睬熄屏事件
                if (!stoppedInBackground) {
                    videoView.enterBackground();
                }
            } else {
                // The user-present event is only logged.
                AppLog.debug("CoursePlayActivity", "onUserPresent ");
            }
        }
    };
}
