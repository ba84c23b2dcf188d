/*
 * Plays one lesson video, either from a URL or from a finished offline download, and wraps it with
 * sharing, commenting, offline download, a playback report and speed control. onCreate reads the
 * intent, looks up the offline record, builds the player and binds the controls. It then queues a
 * playback report for three minutes later. Phone-call and screen-state observers and the
 * onStop/onResume pair share the screenOff and pausedOnStop flags to move the video in and out of
 * the background. The height captured on first window focus is the portrait size restored after
 * leaving full screen. A background thread fills downloadLength and lengthReady, and
 * downloadLesson waits on both.
 */
package com.braveren.papaedu.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.SDKConfig;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.home.TeacherInfoFragment;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.utils.DensityUtils;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.download.DownloadManager;
import com.braveren.papaedu.netease.media.NEMediaController;
import com.braveren.papaedu.netease.media.NEVideoView;
import com.braveren.papaedu.netease.receiver.NEPhoneCallStateObserver;
import com.braveren.papaedu.netease.receiver.NEScreenStateObserver;
import com.braveren.papaedu.netease.receiver.Observer;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.sql.entity.OfflineCourseModel;
import com.braveren.papaedu.sql.greendao.OfflineCourseModelDao;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Also serves as the click listener for the toolbar icons and as the controller's speed-menu
 * callback through showSpeedMenu.
 */
public class CoursePlayActivity extends BaseActivity implements View.OnClickListener, NEMediaController.SpeedControl {
    private FrameLayout playContainer, infoContainer;
    private NEVideoView videoView;

    private TextView nameText, teacherText;
    private ImageView assessIcon;

    private View bufferIndicator;
    private NEMediaController mediaController;

    /**
     * Filled from the intent in onCreate; videoUrl is swapped for the local file path when a
     * finished offline copy exists.
     */
    private String videoUrl, courseName, teacherName, coverImage;

    /**
     * Fixed player settings handed to the video view in initPlayer; nothing in this class changes
     * them afterwards.
     */
    private String mediaType = "videoondemand";
    private boolean hardwareDecoder = false;
    private boolean backgroundPlay = false;
    private float playbackSpeed = 1.0f;

    private RelativeLayout toolbar;
    private ImageView exitIcon, shareIcon, collectionIcon, downloadIcon;
    private TextView titleText;

    private PopupWindow speedPopup;

    /**
     * True only while onStop has sent the video to the background, so that onResume brings it back
     * and the screen-off handler does not background it a second time.
     */
    private boolean pausedOnStop;

    private NEScreenStateObserver screenObserver;
    /**
     * Tracks the last screen event; onStop and onResume skip their background and foreground calls
     * while the screen is off, leaving that to the screen observer.
     */
    private boolean screenOff;
    private SharedPreferences prefs;
    private String userName;

    private TeacherInfoFragment teacherFragment;

    /**
     * Set just before the activity finishes through Back, so that onStop and onResume stop
     * touching the player while it is being torn down.
     */
    private boolean backPressed, collected;

    private long seekPosition;

    private int lessonId, scheduleId;

    private UMWeb shareWeb;
    private OfflineCourseModel offlineCourse;
    private OfflineCourseModelDao offlineDao;
    /**
     * Written by the file-length thread started in onCreate and read on the UI thread in
     * downloadLesson; volatile makes the written values visible across the two threads.
     */
    private volatile long downloadLength;
    private volatile boolean lengthReady;
    /**
     * Set when playback starts from a finished offline file rather than the network URL.
     */
    private boolean offlineReady;
    private boolean firstFocus = true;
    /**
     * Portrait height of the video view, read once on first focus, when layout has been measured;
     * toggleFullScreen and onBackPressed restore the container to it.
     */
    private volatile int videoHeight;
    private Handler handler = new Handler();

    /**
     * State 0 resumes playback after a call and state 1 pauses for one; any other state is only
     * logged.
     */
    Observer<Integer> phoneCallObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer state) {
            if (state == 0) {
                videoView.resumeAfterCall();
            } else if (state == 1) {
                videoView.pauseForCall();
            } else {
                Log.i("CoursePlayActivity", "localPhoneObserver onEvent " + state);
            }
        }
    };

    /**
     * Screen on returns the video to the foreground only if a screen-off event came first; screen
     * off backgrounds it unless onStop already did.
     */
    Observer<NEScreenStateObserver.ScreenStateEnum> screenStateListener = new Observer<NEScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onChanged(NEScreenStateObserver.ScreenStateEnum screenStateEnum) {
            if (screenStateEnum == NEScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
                Log.i("CoursePlayActivity", "onScreenOn ");
                if (screenOff) {
                    videoView.enterForeground();
                }
                screenOff = false;
            } else if (screenStateEnum == NEScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {
                Log.i("CoursePlayActivity", "onScreenOff ");
                screenOff = true;
                if (!pausedOnStop) {
                    videoView.enterBackground();
                }
            } else {
                AppLog.debug("CoursePlayActivity", "onUserPresent ");
            }
        }
    };

    /**
     * Posted once with a delay in onCreate and removed in onDestroy, so the report is sent only if
     * the screen stays open for three minutes.
     */
    private Runnable playbackReportTask = new Runnable() {
        @Override
        public void run() {
            reportPlayback();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_play);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        offlineDao = MyApplication.getInstance().getDaoSession().getOfflineCourseModelDao();

        // The true flag registers; onDestroy passes false with the same observer to unregister, so
        // both fields must keep the same instance.
        NEPhoneCallStateObserver.getInstance().registerObserver(phoneCallObserver, true);

        screenObserver = new NEScreenStateObserver(this);
        screenObserver.registerObserver(screenStateListener, true);

        prefs = getSharedPreferences("com.braveren.papaedu", Context.MODE_PRIVATE);
        userName = prefs.getString("userName", "");

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        courseName = intent.getStringExtra("courseName");
        teacherName = intent.getStringExtra("teacherName");
        coverImage = intent.getStringExtra("coverImage");
        scheduleId = intent.getIntExtra("scheduleId", 0);
        lessonId = intent.getIntExtra("lessonId", 0);
        // Finds the offline record matching both the lesson and the schedule; unique() yields null
        // when there is none, which later decides how downloadLesson behaves.
        offlineCourse = offlineDao.queryBuilder().where(OfflineCourseModelDao.Properties.LessonId.eq(lessonId))
                .where(OfflineCourseModelDao.Properties.ScheduleId.eq(scheduleId)).build().unique();
        // Only the completed status switches playback to the stored file path; a record that is
        // still downloading keeps streaming from the URL.
        if (null != offlineCourse &&
                TextUtils.equals("完成", offlineCourse.getDownloadStatus())) {
            videoUrl = offlineCourse.getFilePath();
            offlineReady = true;
        }
        // With no offline record, the remote file size is fetched off the UI thread so a later
        // download can store it; lengthReady flips only after the value is written.
        if (offlineCourse == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downloadLength = DownloadManager.getInstance().getFileLength(videoUrl);
                    lengthReady = true;
                }
            }).start();
        }

        // initPlayer must run first, because bindListeners uses the icons and the media controller
        // it assigns.
        initPlayer();
        addInfoFragment();
        bindListeners();
        // report the playback to the server after three minutes
        handler.postDelayed(playbackReportTask, 180000L);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the first focus change is used, so the height reflects the portrait layout before
        // any rotation; later focus changes, including after going full screen, leave it alone.
        if (firstFocus) {
            videoHeight = videoView.getMeasuredHeight();
            firstFocus = false;
        }
    }

    private void initPlayer() {
        // The player SDK is initialised before any video view method is called.
        NELivePlayer.init(this, new SDKConfig());

        playContainer = findViewById(R.id.course_play_fl);
        infoContainer = findViewById(R.id.course_play_info_fl);
        videoView = findViewById(R.id.course_play_nv);

        nameText = findViewById(R.id.course_play_name_tv);
        teacherText = findViewById(R.id.course_play_teacher_tv);
        assessIcon = findViewById(R.id.go_assess_iv);
        nameText.setText(courseName);
        teacherText.setText("主讲老师：" + teacherName);

        toolbar = findViewById(R.id.play_toolbar);
        toolbar.setVisibility(View.INVISIBLE);
        exitIcon = findViewById(R.id.player_exit);
        shareIcon = findViewById(R.id.course_play_share_iv);
        downloadIcon = findViewById(R.id.course_play_download_iv);
        collectionIcon = findViewById(R.id.course_play_collection_iv);
        titleText = findViewById(R.id.course_name_tv);

        mediaController = new NEMediaController(this, false);
        mediaController.setSpeedControl(this);
        videoView.setBufferStrategy(3);
        videoView.setMediaController(mediaController);
        videoView.setBufferingIndicator(bufferIndicator);
        videoView.setMediaType(mediaType);
        videoView.setHardwareDecoder(hardwareDecoder);
        videoView.setEnableBackgroundPlay(backgroundPlay);
        videoView.requestFocus();

        // With no URL, the player is configured but never started.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoPath(videoUrl);
            videoView.start();
        }
    }

    /**
     * The fragment receives the lesson id as an argument and is placed into the info container
     * below the player.
     */
    private void addInfoFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);

        teacherFragment = new TeacherInfoFragment();
        teacherFragment.setArguments(bundle);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.course_play_info_fl, teacherFragment);
        ft.commit();
    }

    private void bindListeners() {
        exitIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
        assessIcon.setOnClickListener(this);

        // The toolbar is shown and hidden together with the media controller, and hiding also
        // closes an open speed popup.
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
                if (speedPopup != null) {
                    speedPopup.dismiss();
                }
            }
        });
    }

    /**
     * Builds the web card for sharing on every click. Without a cover URL, the bundled app icon is
     * used as the thumbnail.
     */
    private void prepareShare() {
        String lessonUrl = "http://m.learning-app.example/course/chargeCourse.html?lessonsId=" + lessonId;
        shareWeb = new UMWeb(lessonUrl);
        UMImage image;
        if (TextUtils.isEmpty(coverImage)) {
            image = new UMImage(CoursePlayActivity.this, R.mipmap.duck_icon);
        } else {
            image = new UMImage(CoursePlayActivity.this, coverImage);
        }
        shareWeb.setTitle(courseName + "—星橙学堂");
        shareWeb.setDescription("我在星橙学堂学习" + courseName + "，快来一起加入吧！");
        shareWeb.setThumb(image);
    }

    /**
     * Dispatches on the view id. The assess button passes lessonId and scheduleId on to the
     * comment screen.
     */
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.player_exit) {
            finish();
        } else if (vId == R.id.course_play_share_iv) {
            prepareShare();
            new ShareAction(CoursePlayActivity.this).withMedia(shareWeb)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setCallback(shareListener).open();
        } else if (vId == R.id.course_play_download_iv) {
            downloadLesson();
        } else if (vId == R.id.go_assess_iv) {
            Intent intent = new Intent(CoursePlayActivity.this, CommentActivity.class);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("scheduleId", scheduleId);
            startActivity(intent);
        }
    }

    /**
     * With no offline record, this creates one and starts the download. With a finished record, it
     * only reports that the download is done. Otherwise it restarts the download through the
     * application.
     */
    private void downloadLesson() {
        if (offlineCourse == null) {
            // Fails early if there is no URL or the background length fetch has not finished yet.
            if (TextUtils.isEmpty(videoUrl) || !lengthReady) {
                ToastUtils.showToastInContext(CoursePlayActivity.this, "下载失败，请稍候重试");
                return;
            }
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/papa/download";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file name is the URL's last path segment, e.g. a/b/clip.mp4 gives clip.mp4
            // inside the download directory.
            String filePath = dirPath + "/" + videoUrl.split("/")[videoUrl.split("/").length - 1];

            File f = new File(filePath);
            // Any leftover file with the same name is removed so the new download starts from an
            // empty file.
            if (f.exists()) {
                f.delete();
            }
            AppLog.debug("offline", "length: " + downloadLength);
            AppLog.debug("offline", "filePath: " + filePath);
            // A length of -1 from the length lookup aborts before any record is written.
            if (downloadLength == -1) {
                ToastUtils.showToastInContext(CoursePlayActivity.this, "下载失败，请稍候重试");
                return;
            }
            // The record starts with the stored total length, zero progress and the starting
            // status; startDownload then identifies the same lesson, type and schedule.
            offlineCourse = new OfflineCourseModel(null, userName, 0L,
                    lessonId, 1, scheduleId, courseName, downloadLength, 0L,
                    "下载", teacherName, filePath, videoUrl);
            offlineDao.insertOrReplace(offlineCourse);
            MyApplication.getInstance().startDownload(lessonId, 1, scheduleId);
            ToastUtils.showToastInContext(CoursePlayActivity.this, "开始下载中");
        } else {
            if (TextUtils.equals("完成", offlineCourse.getDownloadStatus())) {
                AppLog.debug("offline", "currentLength: " + offlineCourse.getCurrentLength());
                ToastUtils.showToastInContext(CoursePlayActivity.this,
                        "已经下载完成");
            } else {
                MyApplication.getInstance().startDownload(lessonId, 1, scheduleId);
                ToastUtils.showToastInContext(CoursePlayActivity.this, "开始下载中");
            }
        }
        // Runs on every path that reaches here, so a fresh record is written twice and an existing
        // one is rewritten unchanged.
        long id = offlineDao.insertOrReplace(offlineCourse);
        AppLog.debug("offline", "id:---- " + id);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastInContext(CoursePlayActivity.this, "分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastInContext(CoursePlayActivity.this, "分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastInContext(CoursePlayActivity.this, "分享取消了");
        }
    };

    /**
     * Sends the lesson and schedule ids as a playback report; the response is ignored.
     */
    private void reportPlayback() {
        Map<String, String> params = new HashMap<>();
        params.put("lesson_id", lessonId + "");
        params.put("lesson_schedule_id", scheduleId + "");
        HttpManager.getInstance().request(this, "https://service.learning-app.example//lessons/schedules/playback", params,
                BaseBean.class, new HttpManager.ResponseCallback<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean result) {
                    }
                });
    }

    /**
     * A false isFullScreen() leads to portrait at the height captured on first focus.
     * onBackPressed likewise sets the flag to false after returning to portrait.
     */
    public void toggleFullScreen() {
        // The else branch goes landscape and stretches the container to fill the parent. Both
        // branches close the speed popup, hide the controller and hide the toolbar.
        if (!mediaController.isFullScreen()) {
            mediaController.hide();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            playContainer.setLayoutParams(params);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playContainer.setLayoutParams(params);
        }
        if (speedPopup != null) {
            speedPopup.dismiss();
        }
        mediaController.hide();
        toolbar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Returns the video to the foreground only when onStop had backgrounded it and the screen is
     * on, then clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backPressed) {
            return;
        }
        if (!screenOff && pausedOnStop) {
            videoView.enterForeground();
            pausedOnStop = false;
        }
    }

    /**
     * When the screen is already off, the screen observer has handled the background switch, so
     * pausedOnStop stays false.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (backPressed) {
            return;
        }
        if (!screenOff) {
            videoView.enterBackground();
            pausedOnStop = true;
        }
    }

    /**
     * An OK result is expected to carry msec, isPause and isCollection extras. The controller is
     * forced out of full screen, playback seeks to msec, and it pauses if isPause is true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            AppLog.debug("play----33 ", "mIsFullScreen = " + mediaController.isFullScreen());
            mediaController.setFullScreen(false);
            seekPosition = data.getLongExtra("msec", 0);
            AppLog.debug("play----33 ", "msec = " + seekPosition);
            videoView.seekTo(seekPosition);
            boolean isPause = data.getBooleanExtra("isPause", false);
            if (isPause) {
                videoView.pause();
            }
            collected = data.getBooleanExtra("isCollection", collected);
            if (collected) {

            }
        }
    }

    /**
     * In full screen, Back only restores the portrait layout at the saved height and clears the
     * controller's full-screen flag. Otherwise it marks backPressed and finishes.
     */
    @Override
    public void onBackPressed() {
        if (mediaController.isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (speedPopup != null) {
                speedPopup.dismiss();
            }
            mediaController.hide();
            toolbar.setVisibility(View.INVISIBLE);
            mediaController.setFullScreen(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            playContainer.setLayoutParams(params);
            return;
        }
        backPressed = true;
        super.onBackPressed();
    }

    /**
     * Releases the controller and the view, unregisters both observers, cancels HTTP requests
     * tagged with this activity and drops the pending playback report.
     */
    @Override
    protected void onDestroy() {
        mediaController.release();
        videoView.release();
        super.onDestroy();

        NEPhoneCallStateObserver.getInstance().registerObserver(phoneCallObserver, false);
        screenObserver.registerObserver(screenStateListener, false);
        screenObserver = null;
        HttpManager.getInstance().cancel(this);
        handler.removeCallbacks(playbackReportTask);
    }

    /**
     * Creates the popup lazily. Its y offset is the view height minus 150dp; e.g. with a 600px
     * view and a density of 2, 600 − 300 gives 300px from the top right.
     */
    @Override
    public void showSpeedMenu() {
        if (speedPopup == null) {
            createSpeedPopup();
        }
        speedPopup.showAtLocation(videoView, Gravity.TOP | Gravity.RIGHT, 0, videoView.getMeasuredHeight() - DensityUtils.dp2px(this, 150));
    }

    /**
     * The popup takes focus and closes on an outside touch. All three speed options share one
     * listener.
     */
    public void createSpeedPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_speed, null);
        speedPopup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        speedPopup.setFocusable(true);
        speedPopup.setBackgroundDrawable(null);
        speedPopup.setOutsideTouchable(true);
        speedPopup.setAnimationStyle(android.R.style.Animation);
        TextView fast = view.findViewById(R.id.speed_fast_tv);
        TextView normal = view.findViewById(R.id.speed_normal_tv);
        TextView slow = view.findViewById(R.id.speed_slow_tv);
        ItemClickListener listener = new ItemClickListener();
        fast.setOnClickListener(listener);
        normal.setOnClickListener(listener);
        slow.setOnClickListener(listener);
    }

    /**
     * Closes the popup, then sets the controller's speed label and the video speed together to
     * 1.5, 1.0 or 0.5.
     */
    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            speedPopup.dismiss();
            switch (v.getId()) {
                case R.id.speed_fast_tv:
                    mediaController.speedTv.setText("1.5X");
                    videoView.setPlaybackSpeed(1.5f);
                    break;
                case R.id.speed_normal_tv:
                    mediaController.speedTv.setText("1.0X");
                    videoView.setPlaybackSpeed(1.0f);
                    break;
                case R.id.speed_slow_tv:
                    mediaController.speedTv.setText("0.5X");
                    videoView.setPlaybackSpeed(0.5f);
                    break;
            }
        }
    }
}
