/*
 * Shows a daily reading article with an original-text tab and an explanation tab, counts how long
 * the user reads today, and lets them record, play back and upload their own reading, copy the
 * article text and share a preview page. onCreate takes the plan and article ids from the
 * launching intent and starts a one-second Handler tick that adds to a reading counter stored in
 * SharedPreferences under a per-day key. It then fetches the article and share data and reports
 * the view over Retrofit. When the counter reaches 600 seconds, or passes 180 seconds after a
 * share made today, the day is marked done or the sign request is sent, and the outcome is
 * broadcast over EventBus. The counter, the sign flags and the share fields are shared state, read
 * and written by the Handler, the network callbacks, the tab listener and the share listener.
 */
package com.braveren.papaedu.activity.find.sign;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.exoplayer2.util.Util;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.ShareInfoBean;
import com.braveren.papaedu.bean.SignArticleContentBean;
import com.braveren.papaedu.bean.SignInfoBean;
import com.braveren.papaedu.bean.SignSuccessBean;
import com.braveren.papaedu.bean.UploadAudioBean;
import com.braveren.papaedu.event.ApplySignEvent;
import com.braveren.papaedu.event.SignAudioEvent;
import com.braveren.papaedu.event.SignEvent;
import com.braveren.papaedu.event.SignShareEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.service.RadioCallbacks;
import com.braveren.papaedu.service.RadioServiceManager;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.AudioPlayer;
import com.braveren.papaedu.utils.AudioRecorder;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.WaveLineView;
import com.braveren.papaedu.view.dialog.LoadingDialog;
import com.braveren.papaedu.view.player.MaterialPlaybackControlView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for its own views and popups, so onClick dispatches on the view id;
 * it is also the recorder's start listener, so onRecordStart runs once AudioRecorder reports that
 * recording has begun.
 */
public class SignAudioActivity extends BaseActivity implements View.OnClickListener,
        AudioRecorder.OnRecordStartListener {
    private ImageView backIv;
    private SlidingTabLayout tabLayout;
    private ImageView shareIv, copyIv;
    private ViewPager viewPager;
    private MaterialPlaybackControlView playbackView;
    private View recordView;
    /**
     * Index 0 is the original-text tab and index 1 the explanation tab; the adapter uses this
     * array's length, 2, as its page count and its entries as the tab labels.
     */
    private String[] tabTitleArray = new String[]{"原文", "讲解"};
    /**
     * True while page 0 is selected; onPageSelected keeps it in step, and copyArticleText and
     * checkAudioSource branch on it to choose between original and explanation content.
     */
    private boolean isOriginalTab = true;
    private ChineseFragment chineseFragment; //讲解tab
    private EnglishFragment englishFragment; //原文tab
    private RadioCallbacks.PlaybackListener audioListener;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private SignInfoBean signInfo;
    private SignPagerAdapter pagerAdapter;
    private UMWeb shareWeb;
    private ImageView shareCancelIv;
    private LinearLayout wechatCircleLayout, wechatFriendLayout;
    private WebView previewWebView;

    private String shareUrl, shareImage, shareTitle, shareDescription;
    /**
     * Remaining free trial invitations from the share info; when it is 0 and subjectType is 2, the
     * share button shows a toast before opening the preview anyway.
     */
    private int inviteNumber;

    private boolean hasSign,  //是否已打卡
            isToday, //是否是当天的文章
            canSign;  //是否可打卡 (阅读时长已满)
    private String planId, articleId, webUrl, originalAudioUrl;
    private int subjectType;
    private String day;
    private SignArticleContentBean articleContent;
    private TextView closeTextView;
    private TextView copyTextView;
    private PopupWindow sharePreviewPopup, shareGuidePopup, copyPopup;
    private ImageView shareGuideTitle, shareGuideCancel;
    private String pendingTitle;
    private LinearLayout audioRecordLayout, recordStartLayout, recordRestartLayout, recordUploadLayout,
            recordAnimLayout;
    private ImageView recordRestartIv, recordUploadIv, recordStartIv;
    private TextView recordTimeTv, recordRestartTitleTv, recordUploadTitleTv;
    private WaveLineView waveLineView;
    private TextView recordingTimeTv;
    /**
     * recordDuration and playbackPosition hold milliseconds: they go straight into
     * Util.getStringForTime, and the upload check compares recordDuration against 20000.
     */
    private int pendingSeconds, recordDuration, playbackPosition;
    private Formatter timeFormatter;
    private StringBuilder formatBuilder;
    private String recordDir;
    private boolean isRecording;
    private AudioRecorder audioRecorder;
    private boolean hasRecord;
    /**
     * Playback state of the user's own recording: 0 idle, 2 playing, 3 paused; the record start
     * button cycles through these and the completion listener sets it back to 0.
     */
    private int playState;

    //Handler消息类型
    private final int msgNone = 0;
    private final int msgRecordTick = 1;
    private final int msgPlayProgress = 2;
    private final int msgPlayPause = 3;
    private final int msgUploadDone = 6;
    private final int msgSignDone = 10;
    /**
     * handleMessage acts on msgTick, which drives the one-second reading counter, and on
     * msgSignDone, which closes out the day once 600 seconds are reached.
     */
    private final int msgTick = 11;
    private int totalDuration;

    private String signHint;
    private Handler handler;
    /**
     * Seconds read today for this plan; restored from prefs under signKey in onCreate, advanced by
     * one on each msgTick, and written back in onPause and when the 600-second goal is reached.
     */
    private int readSeconds;
    /**
     * Built only for today's article when it is not yet signed: the current date as yyyyMMdd
     * followed by planId, so each plan starts a fresh counter each calendar day.
     */
    private String signKey;
    private SharedPreferences prefs;
    private File audioFile;
    /**
     * Wall-clock milliseconds at which the current visible session began; reportStudyDuration
     * measures from it and onRestart moves it forward.
     */
    private long startTime;
    private Map<String, Object> requestParams;

    private String audioUrl;
    /**
     * Set when the 600-second goal is reached in msgSignDone; in this class it is only read by the
     * share listener's log lines.
     */
    private boolean isSignSubmitted;
    private boolean isStopped;
    /**
     * Cleared in onStart and checked in onRestart; while it is false, onRestart restarts the
     * study-duration clock.
     */
    private boolean isReturning;

    //录音权限申请
    private void requestRecordPermission() {
        // The grant result is observed on the main thread because a grant goes straight into
        // startRecording, which changes views; a denial only shows a toast, and tapping restart
        // asks again.
        new RxPermissions(SignAudioActivity.this).request(Manifest.permission.RECORD_AUDIO)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if (aBoolean) {
                    startRecording();
                } else {
                    ToastUtils.showToastInContext(SignAudioActivity.this, "麦克风权限被拒绝");
                }
            }
        });
    }

    /**
     * Fetches the article for articleId and planId behind a loading dialog; the pager is only
     * built on success, so the tabs stay empty if this request fails.
     */
    private void loadArticleContent() {
        LoadingDialog.show(this, "", true);
        RetrofitClient.getInstance().getApi()
                .getSignArticleContent("application/prs.braveren.v9+json", articleId, planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignArticleContentBean>(this) {
                    @Override
                    public void onServerError(int code, String message) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Network failures go through onServerError so the loading dialog is
                        // dismissed on every failure path.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<SignArticleContentBean> bean) {
                        LoadingDialog.dismiss();
                        if (bean != null && bean.getData() != null) {
                            articleContent = bean.getData();
                            // articleContent must be assigned before setupViewPager, because both
                            // tab fragments are created from it.
                            setupViewPager();
                            originalAudioUrl = articleContent.getOriginal_audio_url();
                            audioUrl = articleContent.getAudio_url();
                            checkAudioSource();
                        }
                    }
                });
    }

    /**
     * Fetches the share url, image, title, description and invite count; errors are ignored and
     * leave shareUrl empty, which makes the next share tap call this again.
     */
    private void loadShareInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("article_id", articleId);
        map.put("plan_id", planId);
        RetrofitClient.getInstance().getApi()
                .getSignShareInfo("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareInfoBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<ShareInfoBean> bean) {
                        if (bean != null && bean.getData() != null) {
                            shareUrl = bean.getData().getUrl();
                            shareImage = bean.getData().getImage();
                            shareTitle = bean.getData().getTitle();
                            shareDescription = bean.getData().getDescription();
                            inviteNumber = bean.getData().getInvite_number();
                        }
                    }

                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    /**
     * Puts the sign info under the "infoBean" extra; onCreate reads that key back and dereferences
     * it immediately, so it must not be null.
     */
    public static void launch(Context context, SignInfoBean signInfoBean) {
        Intent at = new Intent(context, SignAudioActivity.class);
        at.putExtra("infoBean", signInfoBean);
        context.startActivity(at);
    }

    /**
     * 初始化复制的popup
     */
    private void initCopyPopup() {
        // Built on the first tap of the copy button and reused afterwards; a background plus
        // outside-touchable and focusable lets a tap outside or the back key close it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_sign_copy, null);
        copyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        copyPopup.setBackgroundDrawable(new BitmapDrawable());
        copyPopup.setOutsideTouchable(true);
        copyPopup.setFocusable(true);
        copyPopup.setAnimationStyle(R.style.Pop_Anim_Bottom);

        copyTextView = view.findViewById(R.id.copy_tv);
        closeTextView = view.findViewById(R.id.close_tv);
        copyTextView.setOnClickListener(this);
        closeTextView.setOnClickListener(this);
    }

    private void setupViewPager() {
        // Copies the canSign value worked out in onCreate from the stored reading time into
        // signInfo before both fragments are built from it, so they start with the current sign
        // eligibility.
        signInfo.setCanSign(canSign);
        //初始化两个Fragment
        englishFragment = EnglishFragment.newInstance(signInfo, articleContent);
        chineseFragment = ChineseFragment.newInstance(signInfo, articleContent);

        //默认选中englishFragment
        setAudioListener(englishFragment);

        // The adapter hands back the two fragments created just above; setViewPager binds the tab
        // strip to the pager only after the adapter is set, so it can read the titles.
        pagerAdapter = new SignPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);

        //TabLayout切换的监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) { //显示的是englishFragment
                    isOriginalTab = true;
                    // Selecting the original tab only swaps the listener and audio source; it
                    // sends no sign state.
                    setAudioListener(englishFragment);
                    checkAudioSource();
                } else { //显示的是chineseFragment
                    isOriginalTab = false;
                    setAudioListener(chineseFragment);
                    checkAudioSource();
                    // Sign state for the explanation tab: 3 already signed, 2 goal reached, 0 a
                    // past article not signed, otherwise 1 for today's article still counting. For
                    // example, today's article, unsigned, with readSeconds 420 gives state 1 and
                    // 600 - 420 = 180 seconds left.
                    int state = 1;
                    if (hasSign) {
                        //已打卡
                        state = 3;
                    } else if (canSign) {
                        //阅读时长已满，可打卡
                        state = 2;
                    } else if (!isToday) {
                        state = 0;
                    }
                    audioListener.onSignState(state, 600 - readSeconds);
                }
                //倒计时Tips更新
                if (isToday && !hasSign) {
                    // Only the active fragment receives tick updates, so the latest countdown text
                    // is resent to the fragment that was just selected.
                    if (audioListener != null)
                        audioListener.onCountdownText(signHint);
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    /**
     * 初始化分享的pw
     */
    private void initSharePopup() {
        // Not focusable and not outside-touchable, so the preview stays open until the cancel icon
        // is tapped or a share starts, and taps elsewhere do not close it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share_preview, null);
        sharePreviewPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        sharePreviewPopup.setBackgroundDrawable(new BitmapDrawable());
        sharePreviewPopup.setOutsideTouchable(false);
        sharePreviewPopup.setTouchable(true);
        previewWebView = view.findViewById(R.id.pop_share_preview_wb);
        shareCancelIv = view.findViewById(R.id.share_cancel_iv);
        wechatCircleLayout = view.findViewById(R.id.wechat_circle_ll);
        wechatFriendLayout = view.findViewById(R.id.wechat_friend_ll);
        shareCancelIv.setOnClickListener(this);
        wechatCircleLayout.setOnClickListener(this);
        wechatFriendLayout.setOnClickListener(this);

        // Wide viewport with overview mode fits the shared page to the popup's width.
        WebSettings settings = previewWebView.getSettings();
        //自适应
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //是否显示缩放按钮，默认不显示,此处去掉显示的缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        //编码
        settings.setDefaultTextEncodingName("utf-8");
        //设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        //设置支持DOM Storage
        settings.setDomStorageEnabled(true);
        settings.setUserAgent("cloudReader");

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }
        //试听课禁止触摸网页
        if (subjectType == 2) {
            // For subjectType 2 the listener returns true for every touch, so the preview page
            // can't be scrolled or tapped.
            previewWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        previewWebView.setWebChromeClient(new WebChromeClient());
        previewWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // An SSL error cancels the load, leaving the preview blank rather than showing the
            // page.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书校验失败时取消加载
                sslErrorHandler.cancel();
            }

            // Links open in the same preview view; returning true tells the WebView this method
            // has handled the navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void buildShareMedia() {
        // Wraps the fetched url, title, description and image thumbnail for the share SDK; it is
        // rebuilt on each share tap so it uses the latest share info.
        shareWeb = new UMWeb(shareUrl);
        UMImage image = new UMImage(this, shareImage);
        shareWeb.setTitle(shareTitle);
        shareWeb.setDescription(shareDescription);
        shareWeb.setThumb(image);
    }

    private void setPlaybackCompletionListener() {
        //设置录音播放的完成监听
        AudioPlayer.getInstance().start(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //重置播放状态
                if (hasRecord) {
                    playState = 0;
                    handler.removeMessages(msgPlayProgress);
                    // After playback ends, the time label shows the full recording length rather
                    // than zero.
                    playbackPosition = recordDuration;
                    recordStartIv.setImageResource(R.mipmap.audio_record_play);
                    recordTimeTv.setText(Util.getStringForTime(formatBuilder,
                            timeFormatter, playbackPosition));
                }
            }
        });
    }

    private void uploadRecording() {
        //录音文件
        audioFile = new File(audioRecorder.getOutputPath());
        // 生成Part对象
        RequestBody body = RequestBody.create(MediaType.parse("audio/*"), audioFile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("plan_id",planId).addFormDataPart("article_id",articleId)
                .addFormDataPart("audio", audioFile.getName(), body);
        RetrofitClient.getInstance().getApi()
                .uploadSignAudio("application/prs.braveren.v9+json", builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadAudioBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<UploadAudioBean> bean) {
                        if (bean != null && bean.getData() != null) {
                            // The returned data is handed to the handler as the obj of a
                            // msgUploadDone message; server and network errors are ignored.
                            Message message = handler.obtainMessage();
                            message.what = msgUploadDone;
                            message.obj = bean.getData();
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    private void initListener() {
        backIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        copyIv.setOnClickListener(this);
        recordStartLayout.setOnClickListener(this);
        recordRestartLayout.setOnClickListener(this);
        recordUploadLayout.setOnClickListener(this);
        waveLineView.setOnClickListener(this);
    }

    private void initView() {
        backIv = findViewById(R.id.back_iv);
        tabLayout = findViewById(R.id.sign_detail_tl);
        copyIv = findViewById(R.id.sign_copy_iv);
        shareIv = findViewById(R.id.sign_share_iv);
        viewPager = findViewById(R.id.sign_detail_vp);
        playbackView = findViewById(R.id.audio_view);
        recordView = findViewById(R.id.record_view);
        audioRecordLayout = findViewById(R.id.audio_record_ll);
        recordStartLayout = findViewById(R.id.record_start_ll);
        recordStartIv = findViewById(R.id.record_start_iv);
        recordRestartTitleTv = findViewById(R.id.record_restart_title_tv);
        recordTimeTv = findViewById(R.id.record_time_tv);
        recordRestartLayout = findViewById(R.id.record_restart_ll);
        recordRestartIv = findViewById(R.id.record_restart_iv);
        recordUploadLayout = findViewById(R.id.record_upload_ll);
        recordUploadTitleTv = findViewById(R.id.record_upload_title_tv);
        recordUploadIv = findViewById(R.id.record_upload_iv);
        recordAnimLayout = findViewById(R.id.record_anim_ll);
        waveLineView = findViewById(R.id.recording_anim_wv);
        recordingTimeTv = findViewById(R.id.recording_time_tv);

        AppLog.error("audio2", "hasSign: " + hasSign);
        AppLog.error("audio2", "canSign: " + canSign);
        // Chooses once, at creation, between the player and the recording panel; in the recording
        // case the panel shows only when the goal is reached and the day is not yet signed, and
        // msgSignDone reveals it later if the goal is reached during this visit.
        if (!hasRecord) { //显示播放控件，隐藏录音操作view
            playbackView.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.GONE);

        } else {
            playbackView.setVisibility(View.GONE);
            waveLineView.setVisibility(View.INVISIBLE);

            if (canSign && !hasSign) { //可打卡且未打卡，显示录音操作view
                recordView.setVisibility(View.VISIBLE);
            } else {
                recordView.setVisibility(View.GONE);
            }
            // Recordings go to the app-specific external files directory; recordDir is only set in
            // this branch, and startRecording passes it to AudioRecorder.
            recordDir = getExternalFilesDir("audio/record").getAbsolutePath();
        }
    }

    /**
     * Sends the whole seconds elapsed since startTime; integer division floors, so a session of
     * 90,999 ms is reported as "90".
     */
    private void reportStudyDuration() {
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId);
        map.put("article_id", articleId);
        map.put("duration", (System.currentTimeMillis() - startTime) / 1000 + "");
        RetrofitClient.getInstance().getApi()
                .postStudyDuration("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(BaseBean<Object> bean) {

                    }
                });
    }

    /**
     * 上报阅读(历史)
     */
    private void reportArticleView() {
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId); // 学习计划ID
        map.put("article_id", articleId); // 文章id
        // All three callbacks are empty, so the result is neither shown nor retried.
        RetrofitClient.getInstance().getApi()
                .postArticleView("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(BaseBean<Object> bean) {

                    }
                });
    }

    /**
     * Tells the server today's reading goal was met; called from msgSignDone, and its result is
     * ignored.
     */
    private void finishDailySign() {
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId); // 学习计划ID
        map.put("article_id", articleId); // 文章id
        RetrofitClient.getInstance().getApi()
                .postDailySignFinish("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(BaseBean<Object> bean) {

                    }
                });
    }

    /**
     * 开始录音前初始化效果
     */
    private void startRecording() {
        // Hides the buttons and shows the animated wave, which doubles as the stop control because
        // tapping it calls resetRecording.
        audioRecordLayout.setVisibility(View.GONE);
        waveLineView.setVisibility(View.VISIBLE);
        waveLineView.startAnim(); //开始波形动画
        recordDuration = 0;
        // The recorder is created on the first recording with recordDir and this activity as its
        // start listener; later recordings skip this block.
        if (audioRecorder == null) {
            audioRecorder = AudioRecorder.getInstance(recordDir);
            audioRecorder.setListener(this);
        }
        audioRecorder.start();
    }

    private void initShareGuide() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share_guide, null);
        // Anchored at the top and dimmed through AppUtils; tapping the title or the close icon
        // dismisses it.
        shareGuidePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        shareGuidePopup.setBackgroundDrawable(new BitmapDrawable());
        shareGuidePopup.setOutsideTouchable(true);
        shareGuidePopup.setTouchable(true);
        shareGuideTitle = view.findViewById(R.id.share_guide_title);
        shareGuideCancel = view.findViewById(R.id.pop_share_guide_cancel_iv);
        shareGuideTitle.setOnClickListener(this);
        shareGuideCancel.setOnClickListener(this);
        AppUtils.showPopupDimmed(shareGuidePopup, backIv, SignAudioActivity.this,
                Gravity.TOP);
    }

    /**
     * 显示Fragment对应的AudioView
     *
     * @param listener 播放服务操作
     */
    public void setAudioListener(RadioCallbacks.PlaybackListener listener) {
        // Countdown text and sign-state updates all go to whichever fragment was set last;
        // setupViewPager sets the original tab first and each tab change swaps it.
        audioListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.recording_anim_wv:
                //点击波形停止录音并重置
                resetRecording();
                break;
            case R.id.record_restart_ll:
                requestRecordPermission();
                break;
            case R.id.record_start_ll:
                //是否开始播放
                if (playState == 0) {
                    //开始播放
                    playbackPosition = recordDuration;
                    // Icon and state switch to playing before play is called, so a failed start
                    // can be rolled back just below.
                    recordStartIv.setImageResource(R.mipmap.audio_record_pause);
                    playState = 2;
                    boolean started = AudioPlayer.getInstance().play(SignAudioActivity.this,
                            audioRecorder.getOutputPath(), new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    handler.sendEmptyMessage(msgPlayProgress);
                                    setPlaybackCompletionListener();
                                }
                            });
                    // play returns false when playback could not start; the icon and state return
                    // to idle and a toast reports the failure.
                    if (!started) {
                        recordStartIv.setImageResource(R.mipmap.audio_record_play);
                        playState = 0;
                        ToastUtils.showToastInContext(this, "播放失败");
                    }
                } else if (playState == 2) {
                    // Pausing removes pending progress messages before pausing the player;
                    // resuming sends them again.
                    handler.removeMessages(msgPlayProgress);
                    recordStartIv.setImageResource(R.mipmap.audio_record_play);
                    playState = 3;
                    AudioPlayer.getInstance().pause();
                } else if (playState == 3) {
                    handler.sendEmptyMessage(msgPlayProgress);
                    recordStartIv.setImageResource(R.mipmap.audio_record_pause);
                    playState = 2;
                    AudioPlayer.getInstance().resume();
                }
                AppLog.error("record", "filePath: " + audioRecorder.getOutputPath());
                break;
            case R.id.record_upload_ll:
                // recordDuration is in milliseconds, so recordings shorter than 20 seconds are
                // refused with a toast and nothing is uploaded.
                if (recordDuration < 20000) {
                    ToastUtils.showToastInContext(this, "录音时间不能低于20秒");
                } else {
                    uploadRecording();
                }
                break;
            case R.id.sign_copy_iv:
                if (copyPopup == null) {
                    initCopyPopup();
                }
                AppUtils.showPopupDimmed(copyPopup, backIv, SignAudioActivity.this,
                        Gravity.BOTTOM);
                break;
            case R.id.close_tv:
                copyPopup.dismiss();
                break;
            case R.id.copy_tv:
                copyPopup.dismiss();
                copyArticleText();
                break;
            case R.id.sign_share_iv:
                // The toolbar share button reuses the EventBus share handler with position 3, the
                // only position that handler acts on.
                share(new SignShareEvent(3));
                break;
            case R.id.share_cancel_iv:
                sharePreviewPopup.dismiss();
                break;
            case R.id.wechat_circle_ll:
                // Both share targets send the shareWeb built on the last share tap and report back
                // to shareListener.
                new ShareAction(this).withMedia(shareWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.wechat_friend_ll:
                new ShareAction(this).withMedia(shareWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.share_guide_title:
            case R.id.pop_share_guide_cancel_iv:
                shareGuidePopup.dismiss();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_audio);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The extra put by launch is cast and used at once; the fields below are copied from it
        // for the rest of the screen's life.
        signInfo = (SignInfoBean) getIntent().getSerializableExtra("infoBean");
        hasSign = signInfo.isHasSign();
        isToday = signInfo.isToday();
        planId = signInfo.getPlanId();
        articleId = signInfo.getArticleId();
        subjectType = signInfo.getSubjectType();
        day = signInfo.getDay();
        webUrl = signInfo.getWebUrl();

        prefs = getSharedPreferences("com.braveren.papaedu", Context.MODE_PRIVATE);

        // Created on the main thread, so the handler runs on the main looper; reading-time ticks
        // and sign completion both pass through it.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case msgTick:
                        //每秒累计阅读时长
                        AppLog.error("audio2", "readTime " + readSeconds);
                        // Checks run in order: goal reached, then an early sign when more than 180
                        // seconds are read and today's share is done, otherwise keep counting.
                        // Only the last branch queues the next tick, so counting stops after
                        // either of the first two.
                        if (readSeconds >= 600) {
                            canSign = true;
                            handler.sendEmptyMessage(msgSignDone);
                        }
                        else if (readSeconds > 180
                                && AppConfig.todayShared && !hasSign) {
                            applySign(new ApplySignEvent());
                        }
                        else {
                            // Util.getStringForTime takes milliseconds: with readSeconds 570 it
                            // gets (600 - 570) * 1000 = 30000 and prints "00:30", and the counter
                            // then moves to 571.
                            signHint = "完成今日学习打卡还剩 " + (Util.getStringForTime(formatBuilder,
                                    timeFormatter, (600 - readSeconds) * 1000));
                            if (audioListener != null)
                                audioListener.onCountdownText(signHint);
                            readSeconds ++;
                            handler.sendEmptyMessageDelayed(msgTick, 1000);
                        }
                        break;
                    case msgSignDone:
                        //保存阅读时长，停止计时
                        prefs.edit().putInt(signKey, readSeconds).commit();

                        // Later tab switches still send signHint while hasSign is false, so
                        // clearing it makes them show an empty countdown.
                        signHint = "";
                        //恢复录音模块
                        if (hasRecord)
                            recordView.setVisibility(View.VISIBLE);
                        //通知各页面更改标示
                        EventBus.getDefault().post(new SignEvent(false));
                        isSignSubmitted = true;

                        //上报完成每日打卡标准
                        finishDailySign();
                    default:
                }
            }
        };

        //当天且未打卡时，继续累计阅读时长
        if (isToday && !hasSign) {
            // The key is built only for today's unsigned article; in other cases signKey stays
            // null and readSeconds stays 0.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String timeStr = df.format(new Date()).replace("-","");
            String deviceCode = planId;
            signKey = timeStr + deviceCode;
            readSeconds = prefs.getInt(signKey, 0);
            // A stored count of 600 or more means the goal was already met earlier today, so no
            // tick is started.
            if (readSeconds < 600) {
                canSign = false;
                // The first tick is only queued here and runs after onCreate returns, by which
                // time formatBuilder and timeFormatter below exist.
                handler.sendEmptyMessage(msgTick);
            } else {
                canSign = true;
            }
        }

        formatBuilder = new StringBuilder();
        timeFormatter = new Formatter(formatBuilder, Locale.getDefault());
        startTime = System.currentTimeMillis();
        // initView reads hasSign and canSign, so it must run after both are set above.
        initView();
        initListener();
        loadArticleContent();
        loadShareInfo();
        reportArticleView();
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // A popup still showing is attached to this activity's window, so it is dismissed before
        // the activity is torn down.
        if (sharePreviewPopup != null) {
            if (sharePreviewPopup.isShowing())
                sharePreviewPopup.dismiss();
            sharePreviewPopup = null;
        }
        super.onDestroy();
        if (handler != null) {
            // Removing pending messages stops a queued tick from running after destroy; the
            // handler is then dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        UMShareAPI.get(this).release();
        RadioServiceManager.getInstance().unbindRadioService();
        waveLineView.release();
        AudioPlayer.getInstance().release();
        if (audioRecorder != null)
            audioRecorder.release();
        //解绑事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.error("signAudio","onPause: ");
        //未完成打卡任务时，分段保存阅读进度
        if (isToday && readSeconds <= 600){
            prefs.edit().putInt(signKey, readSeconds).commit();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppLog.error("signAudio","onRestart: ");
        // isReturning is cleared in onStart, so this resets the session clock whenever the screen
        // comes back from being stopped.
        if (!isReturning)
            startTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.error("signAudio","onResume: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        isReturning = false;
        isStopped = false;
        AppLog.error("signAudio","onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs each time the screen leaves view, so study time is reported per visible
        // session and not once at the end.
        isStopped = true;
        //上报本次学习时长
        reportStudyDuration();
    }

    @Subscribe
    public void share(SignShareEvent event) {
        // Only position 3 is handled; events with other positions are ignored.
        switch (event.getPosition()) {
            case 3:
                // Without share info it fetches it and returns, so the preview opens only on a
                // later tap after the data has arrived.
                if (TextUtils.isEmpty(shareUrl)) {
                    loadShareInfo();
                    return;
                }
                if (inviteNumber == 0 && subjectType == 2)
                    ToastUtils.showToast("你的试听课免费送名额已经被领取完啦");
                if (sharePreviewPopup == null)
                    initSharePopup();
                // The preview page is reloaded and the share media rebuilt on every tap, even when
                // the popup already exists.
                previewWebView.loadUrl(shareUrl);
                buildShareMedia();
                AppUtils.showPopupDimmed(sharePreviewPopup,
                        backIv, this, Gravity.BOTTOM);
                break;
            default:
        }
    }

    //重置录音，停止录音
    private void resetRecording() {
        // Releasing the recorder ends the current recording; the panel buttons come back with the
        // restart label changed.
        if (audioRecorder != null)
            audioRecorder.release();
        recordRestartTitleTv.setText("重新录音");
        waveLineView.setVisibility(View.GONE);
        waveLineView.stopAnim();
        isRecording = false;
        audioRecordLayout.setVisibility(View.VISIBLE);
        recordStartLayout.setVisibility(View.VISIBLE);
        recordUploadLayout.setVisibility(View.VISIBLE);
        // Drops pending recording-time messages and shows the recorded length in the time label.
        handler.removeMessages(msgRecordTick);
        recordTimeTv.setText(Util.getStringForTime(formatBuilder, timeFormatter, recordDuration));
    }

    @Subscribe
    public void applySign(ApplySignEvent event) {
        // When already signed, no request is sent; only the success screen opens with the current
        // share image and title.
        if (hasSign){
            SignSuccessActivity.start(this, shareImage, shareTitle, 3);
            return;
        }
        /**
         * plan_id	是	string	学习计划ID
         * article_id	是	string	文章id
         */
        LoadingDialog.show(SignAudioActivity.this, "", true);
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId);
        map.put("article_id", articleId);
        RetrofitClient.getInstance().getApi()
                .applySign("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignSuccessBean>(SignAudioActivity.this) {
                    @Override
                    public void onServerError(int code, String message) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<SignSuccessBean> bean) {
                        LoadingDialog.dismiss();
                        // hasSign is set before the broadcast so that later ticks, tab switches
                        // and share results see the signed state.
                        hasSign = true;
                        EventBus.getDefault().post(new SignEvent(true));
                        // The success screen opens only when readSeconds is above 590; an early
                        // sign after sharing with, say, 200 seconds read only updates state and
                        // broadcasts.
                        if (readSeconds > 590)
                            SignSuccessActivity.start(SignAudioActivity.this, shareImage,
                                    shareTitle, 3);
                        //列表状态更新后，清除本地阅读时长的记录
                        prefs.edit().remove(signKey).commit();
                    }
                });
    }

    private void checkAudioSource() {
        if (isOriginalTab) {
            if (!TextUtils.isEmpty(originalAudioUrl)) {

            }
        } else if (!TextUtils.isEmpty(audioUrl)) {

        }
    }

    /**
     * 复制至剪切板
     */
    public void copyArticleText() {
        // Building runs inside a try, so any exception, for example from a null list in the
        // content, is printed and nothing is copied.
        try {
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            StringBuilder builder = new StringBuilder();
            if (isOriginalTab) {
                if (articleContent != null) {
                    // Original-text copy: the title, each paragraph on its own line, then the
                    // source when present; tags are not stripped on this path.
                    builder.append(articleContent.getOriginal_title() + "\n");
                    for (SignArticleContentBean.OriginalContentBean bean : articleContent.getOriginal_content()) {
                        builder.append(bean.getContent() + "\n");
                    }
                    if (articleContent.getSource() != null)
                        builder.append("文章来源/" + articleContent.getSource().getName());
                    clipData = ClipData.newPlainText("text", builder);
                    clipboardManager.setPrimaryClip(clipData);

                    ToastUtils.showToastInContext(this, "复制成功");
                }
            } else {
                if (articleContent != null) {
                    String subtitle = "";
                    // The header holds the day and tab label, then a source line when a source
                    // exists, then the original and translated titles.
                    if (articleContent.getSource() != null)
                        subtitle = day + "  " + articleContent.getTab() + "\n文章来源/"
                                + articleContent.getSource().getName() + "\n"
                                + articleContent.getOriginal_title() + "\n" +
                                articleContent.getTitle() + "\n";
                    else
                        subtitle = day + "  " + articleContent.getTab() + "\n"
                                + articleContent.getOriginal_title() + "\n" +
                                articleContent.getTitle() + "\n";

                    builder.append(subtitle);

                    for (SignArticleContentBean.ContentBean bean : articleContent.getContent())
                        builder.append(bean.getContent() + "\n");

                    builder.append("重点词汇\n");
                    StringBuilder expBuilder = new StringBuilder();
                    StringBuilder commonBuilder = new StringBuilder();

                    for (SignArticleContentBean.CloudReaderVocabularyBean bean :
                            articleContent.getVocabularies()) {
                        // Types 0 and 1 are written right after the key-vocabulary heading; types
                        // 2 and 3 collect in separate builders whose heading is added only with
                        // their first entry, so an empty group adds nothing. Any other type is
                        // skipped.
                        if (bean.getType() == 1 || bean.getType() == 0) {
                            builder.append(bean.getWord() + " "
                                    + bean.getPhonetic_symbol() + "\n"
                                    + bean.getPart_of_speech() + bean.getParaphrase() + "\n");
                            if (!TextUtils.isEmpty(bean.getContent()))
                                builder.append(bean.getContent());

                        } else if (bean.getType() == 2) {
                            if (expBuilder.length() == 0) {
                                expBuilder.append("拓展词汇\n");
                            }
                            expBuilder.append(bean.getWord() + bean.getPhonetic_symbol() + "\n"
                                    + bean.getPart_of_speech() + bean.getParaphrase() + "\n");
                            if (!TextUtils.isEmpty(bean.getContent()))
                                expBuilder.append(bean.getContent());
                        } else if (bean.getType() == 3) {
                            if (commonBuilder.length() == 0)
                                commonBuilder.append("常用表达\n");
                            commonBuilder.append(bean.getWord() + bean.getPhonetic_symbol() + "\n"
                                    + bean.getPart_of_speech() + bean.getParaphrase() + "\n");
                            if (!TextUtils.isEmpty(bean.getContent()))
                                commonBuilder.append(bean.getContent());
                        }
                    }
                    // The extension group and then the common-expression group follow the key
                    // vocabulary.
                    builder.append(expBuilder).append(commonBuilder);

                    // Underline, italic and <br /> tags are removed from the whole explanation
                    // text before it goes to the clipboard.
                    String str = builder.toString().replaceAll("<u>", "")
                            .replaceAll("</u>", "").replaceAll("<br />", "")
                            .replaceAll("<i>", "").replaceAll("</i>", "");
                    clipData = ClipData.newPlainText("text", str);
                    clipboardManager.setPrimaryClip(clipData);

                    ToastUtils.showToastInContext(this, "复制成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Serves the two fragment instances built in setupViewPager; position 0 gives the
     * original-text fragment and any other position the explanation fragment.
     */
    class SignPagerAdapter extends FragmentPagerAdapter {

        public SignPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitleArray.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return englishFragment;
            } else {
                return chineseFragment;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitleArray[position];
        }
    }

    /**
     * 录音开始回调，开始计时
     */
    @Override
    public void onRecordStart() {
        // Recording-time messages start only once the recorder reports that it has started, not
        // when the button is pressed.
        handler.sendEmptyMessage(msgRecordTick);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            AppLog.error("onStart", "isSign: " + isSignSubmitted);
            // The preview popup closes as soon as the share SDK begins a share.
            if (sharePreviewPopup != null && sharePreviewPopup.isShowing()) {
                sharePreviewPopup.dismiss();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // For today's article a completed share sets the global todayShared flag that the tick
            // checks. It also signs at once if not signed and the count saved in prefs, which is
            // the last onPause or goal save and not readSeconds, is over 180.
            if (isToday) {
                //如果是当天，布尔值更新后不推送分享成功弹框
                AppConfig.todayShared = true;
                if (!hasSign && prefs.getInt(signKey,0) > 180){
                    applySign(new ApplySignEvent());
                }
            }
            else {
                ToastUtils.showToastInContext(SignAudioActivity.this, "分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            AppLog.error("onError", "isSign: " + isSignSubmitted);
            ToastUtils.showToastInContext(SignAudioActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            AppLog.error("onCancel", "isSign: " + isSignSubmitted);
            ToastUtils.showToastInContext(SignAudioActivity.this, "分享取消");
        }
    };

    @Subscribe
    public void audioEvent(SignAudioEvent event) {

    }
}
