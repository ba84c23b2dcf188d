/*
 * Shows one article of a daily sign plan and drives the plan's reading timer, sign-in, sharing,
 * copying and progress reports. onCreate reads the SignInfoBean passed by start(), then loads the
 * article and hands it to a ChineseFragment, which also receives the sign state through
 * audioCallback. For type 3 articles read today before signing, timerHandler counts visible
 * seconds once a second and stores them per day and plan. At ten minutes it reports completion;
 * after three minutes, if AppConfig.todayShared is set and no sign is held, it requests a sign
 * through applySign. Share and sign requests can also arrive as EventBus events, so registration
 * in onCreate and unregistration in onDestroy must stay paired.
 */
package com.braveren.papaedu.activity.find.sign;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.ShareInfoBean;
import com.braveren.papaedu.bean.SignArticleContentBean;
import com.braveren.papaedu.bean.SignInfoBean;
import com.braveren.papaedu.bean.SignSuccessBean;
import com.braveren.papaedu.event.ApplySignEvent;
import com.braveren.papaedu.event.SignEvent;
import com.braveren.papaedu.event.SignShareEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.service.RadioCallbacks;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.AudioPlayer;
import com.braveren.papaedu.utils.DensityUtils;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.dialog.LoadingDialog;
import com.braveren.papaedu.view.player.MaterialPlaybackControlView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 直播课文章详情
 */
public class SignLiveDetailActivity extends BaseActivity implements View.OnClickListener, RadioCallbacks.ProgressCallback {

    /**
     * Its background and icons switch between an opaque and a transparent look in
     * onContentScrolled.
     */
    private Toolbar toolbar;
    private ImageView backView, shareView;
    private ImageView copyView;
    private TextView titleView;
    /**
     * Created lazily on the first share and reused; its preview WebView is reloaded on each open.
     */
    private PopupWindow sharePopup;
    private WebView previewWebView;
    private ImageView shareCancelView;
    private LinearLayout wechatCircleLayout, wechatFriendLayout;

    /**
     * Null until loadArticle succeeds; copyContent, onContentScrolled and prepareAudio check for
     * that before using it.
     */
    private SignArticleContentBean articleContent;
    private MaterialPlaybackControlView audioView;
    /**
     * Also set as audioCallback, so the sign state posted in showArticle reaches this fragment.
     */
    private ChineseFragment contentFragment;
    private RadioCallbacks.PlaybackListener audioCallback;
    /**
     * Replaced by a new popup on each successful sign; set to null in onDestroy so the delayed
     * auto-dismiss can tell that the screen is gone.
     */
    private PopupWindow guidePopup;
    private ImageView shareGuideTitleView, guideCancelView;

    private String planId;
    private String articleId;
    /**
     * SharedPrefUtils key for today's counted seconds; it is only set in onCreate for an unsigned
     * type 3 article of today.
     */
    private String recordKey;
    /**
     * Put at the start of the copied text's header line.
     */
    private String day;

    /**
     * Seconds counted by the msgTick loop, restored from recordKey so reading on the same day adds
     * up across visits.
     */
    private int readSeconds;
    /**
     * Message code that stores the count, posts SignEvent(false) and reports completion.
     */
    private final int msgFinish = 10;
    private final int msgTick = 11;
    /**
     * Copied from signInfo; only today's articles start the timer or get play state 1.
     */
    private boolean today;
    /**
     * True once ten counted minutes are reached, or for a type 2 article of today; applySign will
     * not restart the timer when it is set.
     */
    private boolean finished;
    /**
     * Becomes true after a successful applySign; it blocks further sign requests and gives play
     * state 3.
     */
    private boolean hasSign;
    /**
     * Set in onStop and cleared in onStart, so ticks keep arriving while hidden but do not add
     * seconds.
     */
    private boolean stopped;
    /**
     * Only checked in onRestart; when false, the duration clock restarts on the way back.
     */
    private boolean returning;
    private SignInfoBean signInfo;
    /**
     * Start of the visible period whose length reportDuration sends in whole seconds.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Built with the no-argument Handler constructor, so it runs on the thread that creates the
     * activity, the main thread, and may touch fields without locking.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgFinish:
                    // Saves the final count so reopening today restores at least 600 and skips the
                    // timer.
                    SharedPrefUtils.putInt(recordKey, readSeconds);
                    EventBus.getDefault().post(new SignEvent(false));
                    reportComplete();
                    break;
                case msgTick:
                    AppLog.error("audio2", "readTime " + readSeconds);
                    // Ticks once a second and counts only while the screen is not stopped, so 600
                    // counted ticks make ten minutes. Reaching it marks the
                    // article finished and hands off to msgFinish instead of scheduling another
                    // tick.
                    if (readSeconds >= 10 * 60) {//阅读了十分钟
                        finished = true;
                        timerHandler.sendEmptyMessage(msgFinish);
                    } else if (readSeconds > 3 * 60 && AppConfig.todayShared && !hasSign) {//阅读了三分钟
                        // No tick is scheduled on this branch, so counting pauses until applySign
                        // succeeds and restarts it, as it does at readSeconds 181 or more.
                        applySign(new ApplySignEvent());
                    } else {
                        // A tick while stopped still reschedules itself, keeping the loop alive
                        // without counting hidden time.
                        if (!stopped) {
                            readSeconds++;
                        }
                        timerHandler.sendEmptyMessageDelayed(msgTick, 1000);
                    }
                    break;
            }

        }
    };

    /**
     * The bean goes in under "infoBean", which onCreate reads back with getSerializableExtra, so
     * SignInfoBean must be Serializable.
     */
    public static void start(Context context, SignInfoBean bean) {
        Intent intent = new Intent(context, SignLiveDetailActivity.class);
        intent.putExtra("infoBean", bean);
        context.startActivity(intent);
    }


    /**
     * Needs signInfo already set, because type 3 decides whether the audio view and share icon are
     * shown.
     */
    private void initView() {
        toolbar = findViewById(R.id.sign_detail_tb);
        backView = findViewById(R.id.back_iv);
        titleView = findViewById(R.id.sign_title_tv);
        shareView = findViewById(R.id.sign_share_iv);
        copyView = findViewById(R.id.sign_copy_iv);
        audioView = findViewById(R.id.audio_view);

        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        copyView.setOnClickListener(this);

        // Only type 3 articles offer audio and sharing; every other type hides both views.
        if (signInfo.getType() == 3) {
            audioView.setVisibility(View.VISIBLE);
            shareView.setVisibility(View.VISIBLE);
        } else {
            audioView.setVisibility(View.GONE);
            shareView.setVisibility(View.GONE);
        }
    }

    /**
     * Built on the first tap of the copy icon and reused afterwards.
     */
    private PopupWindow copyPopup;
    private TextView copyTextView, closeTextView;

    private void initCopyPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_sign_copy, null);
        copyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable together with outside touch and focus lets a tap outside or the
        // back key close the popup.
        copyPopup.setBackgroundDrawable(new BitmapDrawable());
        copyPopup.setOutsideTouchable(true);
        copyPopup.setFocusable(true);
        copyPopup.setAnimationStyle(R.style.Pop_Anim_Bottom);

        copyTextView = view.findViewById(R.id.copy_tv);
        closeTextView = view.findViewById(R.id.close_tv);
        copyTextView.setOnClickListener(this);
        closeTextView.setOnClickListener(this);
    }

    /**
     * Reads the bean first because every later step, from the timer to initView, depends on its
     * type, day and sign flags.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_live_detail);

        //只要Activity没结束，就会常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        signInfo = (SignInfoBean) getIntent().getSerializableExtra("infoBean");
        hasSign = signInfo.isHasSign();
        today = signInfo.isToday();
        planId = signInfo.getPlanId();
        articleId = signInfo.getArticleId();
        day = signInfo.getDay();

        // The timer only runs for an unsigned type 3 article of today; signed or past articles
        // keep readSeconds at 0.
        if (signInfo.getType() == 3 && today && !hasSign) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The key is today's date as eight digits without dashes followed by planId, so a new
            // day or another plan starts from zero.
            recordKey = simpleDateFormat.format(new Date()).replace("-", "") + planId;
            readSeconds = SharedPrefUtils.getInt(recordKey, 0);//取已经学习的时长
            // A stored count below 600 resumes the loop at once; 600 or more means today's ten
            // minutes are already done.
            if (readSeconds < 10 * 60) {
                finished = false;
                timerHandler.sendEmptyMessage(msgTick);
            } else {
                finished = true;
            }
        }

        // Type 2 articles of today count as finished without any timer.
        if (signInfo.getType() == 2 && today) {
            finished = true;
        }

        startTime = System.currentTimeMillis();
        initView();
        loadArticle();
        reportView();
        if (signInfo.getType() == 3) {
            loadShareInfo();
        }
        // Registered last, so share and applySign events only arrive once the views and ids above
        // are set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this);
    }

    @Override
    protected void onDestroy() {
        // The guide popup is dismissed before the window goes away and nulled so its pending
        // auto-dismiss does nothing.
        if (guidePopup != null) {
            if (guidePopup.isShowing()) {
                guidePopup.dismiss();
            }
            guidePopup = null;
        }
        super.onDestroy();
        // Pending ticks are dropped and the handler nulled; applySign's success path checks for
        // null before restarting the timer.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        // Releases the shared AudioPlayer instance when leaving this screen.
        AudioPlayer.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (signInfo.getType() == 3 && today) {
            // Saves progress whenever the screen leaves the foreground, so a killed process loses
            // at most the seconds counted since then.
            if (readSeconds <= 10 * 60) {
                SharedPrefUtils.putInt(recordKey, readSeconds);
            }
        }
    }

    /**
     * Restarts the duration clock on return, so the next onStop report covers only the new visible
     * period.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!returning) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Clearing stopped here lets the next tick count again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        returning = false;
        stopped = false;
    }

    /**
     * Each stop sends one duration report; with startTime reset on restart, reports do not
     * overlap.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;

        reportDuration();
    }

    /**
     * 加载文章内容
     */
    private void loadArticle() {
        // The dialog stays up until success or failure; both paths dismiss it.
        LoadingDialog.show(this, "", true);
        RetrofitClient.getInstance().getApi().getSignArticleContent("application/prs.braveren.v9+json", articleId, planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignArticleContentBean>(this) {

                    @Override
                    public void onServerError(int errorCode, String msg) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Network failures take the same path as server errors, which only close
                        // the dialog.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<SignArticleContentBean> bean) {
                        LoadingDialog.dismiss();
                        // A response without data leaves the screen empty and neither builds the
                        // fragment nor prepares audio.
                        if (bean != null && bean.getData() != null) {
                            articleContent = bean.getData();
                            showArticle();
                            if (signInfo.getType() == 3) {
                                prepareAudio();
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilt by prepareShareMedia before each share popup opens and used by both share targets in
     * onClick.
     */
    private UMWeb shareWeb;
    private String shareUrl;
    private String shareTitle;
    private String shareImageUrl;
    private String shareDescription;
    /**
     * Number of invites the server reports; 0 on a subject type 2 article makes share show a
     * notice, but the popup still opens.
     */
    private int inviteNumber;

    /**
     * 加载分享信息
     */
    private void loadShareInfo() {
        // Failures are ignored and the share fields keep their old values; share calls this again
        // while shareUrl is still empty.
        Map<String, String> map = new HashMap<>();
        map.put("article_id", articleId);
        map.put("plan_id", planId);
        RetrofitClient.getInstance().getApi().getSignShareInfo("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareInfoBean>(SignLiveDetailActivity.this) {
                    @Override
                    public void onSuccess(BaseBean<ShareInfoBean> bean) {
                        if (bean != null && bean.getData() != null) {
                            shareUrl = bean.getData().getUrl();
                            shareImageUrl = bean.getData().getImage();
                            shareTitle = bean.getData().getTitle();
                            shareDescription = bean.getData().getDescription();
                            inviteNumber = bean.getData().getInvite_number();
                        }
                    }

                    @Override
                    public void onServerError(int errorCode, String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * Returns early when the article or its audio URL is missing.
     */
    private void prepareAudio() {
        if (articleContent == null || TextUtils.isEmpty(articleContent.getAudio_url())) {
            return;
        }
        String audioUrl = articleContent.getAudio_url();
    }

    /**
     * Called only after the article has loaded, so articleContent is set when the fragment gets
     * it.
     */
    private void showArticle() {
        contentFragment = ChineseFragment.newInstance(signInfo, articleContent);
        setAudioCallback(contentFragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.sign_detail_fl, contentFragment);
        ft.commitAllowingStateLoss();

        // Play state is 3 once signed, else 2 if finished, 1 if only today, 0 otherwise; an
        // unsigned article of today with 250 counted seconds gives 1.
        int playState = 0;
        if (hasSign) {
            playState = 3;
        } else {
            playState = finished ? 2 : today ? 1 : 0;
        }
        // The lambda-style Runnable needs an effectively final copy of the chosen state.
        int finalPlayState = playState;
        // commitAllowingStateLoss runs the transaction later, so the state is sent 100 ms after
        // the container is posted to rather than at once; type 3 also passes remaining seconds,
        // e.g. 600 - 250 = 350.
        findViewById(R.id.sign_detail_fl).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (signInfo.getType() == 3) {
                    audioCallback.onSignState(finalPlayState, 600 - readSeconds);
                } else {
                    audioCallback.onSignState(finalPlayState, 0);
                }
            }
        },100);


    }

    /**
     * Called once from share; the preview WebView and listeners set here stay in place for every
     * later open.
     */
    private void initSharePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share_preview, null);
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        // Outside taps do not close this popup; it closes through the cancel icon or when a share
        // starts.
        sharePopup.setOutsideTouchable(false);
        sharePopup.setTouchable(true);

        previewWebView = view.findViewById(R.id.pop_share_preview_wb);
        shareCancelView = view.findViewById(R.id.share_cancel_iv);
        wechatCircleLayout = view.findViewById(R.id.wechat_circle_ll);
        wechatFriendLayout = view.findViewById(R.id.wechat_friend_ll);

        shareCancelView.setOnClickListener(this);
        wechatCircleLayout.setOnClickListener(this);
        wechatFriendLayout.setOnClickListener(this);

        WebSettings settings = previewWebView.getSettings();
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        settings.setBuiltInZoomControls(false);  //设置内置的缩放控件
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgent("cloudReader");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        
        // File access is turned off for the preview, which only loads the remote shareUrl.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);

        if (Build.VERSION.SDK_INT >= 21) {
            //如果要在http的url里加载https共存
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // For subject type 2 every touch is consumed, so the preview cannot be scrolled or tapped.
        if (signInfo.getSubjectType() == 2) {//禁止触摸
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
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Pages with certificate errors are not loaded.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links are opened inside the preview rather than handed to another app.
                webView.loadUrl(s);
                return true;
            }
        });
    }

    /**
     * One handler serves the toolbar, the share, copy and guide popups, telling them apart by view
     * id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sign_share_iv:
                // Routes the toolbar icon through the same path as a posted SignShareEvent, so the
                // same checks apply.
                share(new SignShareEvent(3));
                break;
            case R.id.sign_copy_iv:
                // The copy popup is built on the first tap only.
                if (copyPopup == null) {
                    initCopyPopup();
                }
                AppUtils.showPopupDimmed(copyPopup, backView, this, Gravity.BOTTOM);
                break;
            case R.id.share_cancel_iv:
                sharePopup.dismiss();
                break;
            // Both share targets use shareWeb, which share rebuilt just before the popup became
            // visible.
            case R.id.wechat_circle_ll:
                new ShareAction(this)
                        .withMedia(shareWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.wechat_friend_ll:
                new ShareAction(this)
                        .withMedia(shareWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.close_tv:
                copyPopup.dismiss();
                break;
            // Tapping either the guide title or its close icon closes the guide early.
            case R.id.share_guide_title:
            case R.id.pop_share_guide_cancel_iv:
                if (guidePopup != null) {
                    guidePopup.dismiss();
                }
                break;
            case R.id.copy_tv:
                copyPopup.dismiss();
                copyContent();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the share popup as soon as a share begins and shows a toast for success, error or
     * cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享取消了");
        }
    };

    /**
     * 准备好分享媒体文件
     */
    private void prepareShareMedia() {
        // Uses the fields from the latest loadShareInfo response; share only reaches this after
        // shareUrl is set.
        shareWeb = new UMWeb(shareUrl);
        UMImage thumb = new UMImage(this, shareImageUrl);
        shareWeb.setTitle(shareTitle);
        shareWeb.setDescription(shareDescription);
        shareWeb.setThumb(thumb);
    }

    /**
     * 上报文章阅读记录
     */
    private void reportView() {
        // Sent once from onCreate to record that the article was opened; the result is ignored.
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId);
        map.put("article_id", articleId);
        RetrofitClient.getInstance().getApi().postArticleView("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                    }

                    @Override
                    public void onServerError(int errorCode, String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * 上报文章学习记录
     */
    private void reportDuration() {
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId);
        map.put("article_id", articleId);

        long currentTimeMillis = System.currentTimeMillis();
        // Milliseconds are cut to whole seconds by integer division, so 95,999 ms since startTime
        // sends "95".
        String duration = "" + (currentTimeMillis - startTime) / 1000;
        map.put("duration", duration);
        RetrofitClient.getInstance().getApi().postStudyDuration("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                    }

                    @Override
                    public void onServerError(int errorCode, String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * 上报文章学习完成
     */
    private void reportComplete() {
        // Sent from the msgFinish message once ten counted minutes are reached; the result is
        // ignored.
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId);
        map.put("article_id", articleId);
        RetrofitClient.getInstance().getApi().postDailySignFinish("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(SignLiveDetailActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                    }

                    @Override
                    public void onServerError(int errorCode, String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * Receives SignShareEvent through EventBus as well as calls from onClick.
     */
    @Subscribe
    public void share(SignShareEvent event) {
        // Only position 3 is handled here; every other position is ignored.
        if (event.getPosition() != 3) {
            return;
        }
        // Without share info the popup is not shown; the info is requested again and the user must
        // tap again.
        if (TextUtils.isEmpty(shareUrl)) {
            loadShareInfo();
            return;
        }

        if (inviteNumber == 0 && signInfo.getSubjectType() == 2) {
            ToastUtils.showToast("你的试听课免费送名额已经被领取完啦");
        }
        if (sharePopup == null) {
            initSharePopup();
        }
        // The preview is reloaded and the share media rebuilt on every open, so they use the
        // latest values from loadShareInfo. Until that request succeeds the popup is not opened
        // and the request is made again.
        previewWebView.loadUrl(shareUrl);
        prepareShareMedia();
        AppUtils.showPopupDimmed(sharePopup, backView, this, Gravity.BOTTOM);
    }

    /**
     * Runs from EventBus and from the tick loop after three counted minutes.
     */
    @Subscribe
    public void applySign(ApplySignEvent event) {
        // Once signed, further requests are dropped, which also keeps the tick loop from calling
        // this again.
        if (hasSign) {
            return;
        }
        LoadingDialog.show(this, "", true);
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId);
        map.put("article_id", articleId);
        RetrofitClient.getInstance().getApi().applySign("application/prs.braveren.v9+json", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignSuccessBean>(SignLiveDetailActivity.this) {
                    @Override
                    public void onSuccess(BaseBean<SignSuccessBean> bean) {
                        LoadingDialog.dismiss();
                        // Set before restarting the timer, so the next tick skips the sign branch
                        // and counts on.
                        hasSign = true;
                        EventBus.getDefault().post(new SignEvent(true));
                        showShareGuide();
                        // The timer restarts only if the screen still exists, ten minutes are not
                        // reached, the count passed three minutes and no tick is pending, so a
                        // single chain of ticks continues.
                        if (timerHandler != null && !finished && readSeconds > 3 * 60 && !timerHandler.hasMessages(msgTick)) {
                            timerHandler.sendEmptyMessage(msgTick);
                        }
                    }

                    @Override
                    public void onServerError(int errorCode, String msg) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        onServerError(0, "");
                    }
                });
    }

    /**
     * Each call inflates a new guide and replaces guidePopup.
     */
    private void showShareGuide() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share_guide, null);
        // Fixed 130 dp square, converted to pixels for the screen density.
        guidePopup = new PopupWindow(view, DensityUtils.dp2px(this, 130.0F), DensityUtils.dp2px(this, 130.0F), false);
        guidePopup.setBackgroundDrawable(new BitmapDrawable());
        guidePopup.setOutsideTouchable(true);
        guidePopup.setTouchable(true);
        shareGuideTitleView = view.findViewById(R.id.share_guide_title);
        guideCancelView = view.findViewById(R.id.pop_share_guide_cancel_iv);

        shareGuideTitleView.setOnClickListener(this);
        guideCancelView.setOnClickListener(this);
        AppUtils.showPopupDimmed(guidePopup, backView, this, Gravity.CENTER);
        // Closes itself after 3 seconds; the null check covers a screen destroyed within that
        // time.
        backView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (guidePopup != null) {
                    guidePopup.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Receives the PlaybackListener that showArticle notifies with the sign state.
     */
    public void setAudioCallback(RadioCallbacks.PlaybackListener audioListener) {
        this.audioCallback = audioListener;
    }

    /**
     * Toggles the toolbar look at a scroll offset of 120: past it, an opaque white bar with dark
     * icons and the title once the article is loaded; at or below it, a transparent bar with white
     * icons and no title.
     */
    @Override
    public void onContentScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 120) {
            toolbar.setBackgroundColor(0xffffffff);
            backView.setImageResource(R.drawable.nav_back_img);
            shareView.setImageResource(R.mipmap.sign_detail_share);
            copyView.setImageResource(R.mipmap.sign_setting);
            if (articleContent != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(articleContent.getTitle());
            }
        } else {
            toolbar.setBackgroundColor(0x00000000);
            backView.setImageResource(R.drawable.nav_back_white);
            shareView.setImageResource(R.mipmap.sign_detail_share_white);
            copyView.setImageResource(R.mipmap.sign_setting_white);
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 复制内容
     */
    private ClipboardManager clipboardManager;
    /**
     * Built by copyContent and handed straight to the clipboard.
     */
    private ClipData clipData;
    /**
     * Errors are printed and swallowed, so a failure shows no toast; with no article loaded
     * nothing is copied either.
     */
    public void copyContent() {
        try {
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            StringBuilder stringBuilder = new StringBuilder();

            // Type 3 copies header, optional source, title, body paragraphs and example sentences;
            // other types copy header, knowledge point text and example sentences.
            if (signInfo.getType() == 3) {
                if (null != articleContent) {
                    // The source line is added only when the article has a source.
                    if (articleContent.getSource() != null) {
                        stringBuilder.append(day + "  " + articleContent.getTab() + "\n");
                        stringBuilder.append("文章来源/" + articleContent.getSource().getName() + "\n");
                        stringBuilder.append(articleContent.getTitle() + "\n");
                    } else {
                        stringBuilder.append(day + "  " + articleContent.getTab() + "\n");
                        stringBuilder.append(articleContent.getTitle() + "\n");
                    }

                    if (articleContent.getContent() != null) {
                        for (SignArticleContentBean.ContentBean bean : articleContent.getContent()) {
                            stringBuilder.append(bean.getContent() + "\n");
                        }
                    }

                    //例句
                    if (articleContent.getSentences() != null) {
                        for (int i = 0; i < articleContent.getSentences().size(); i++) {
                            SignArticleContentBean.SentencesBean bean = articleContent.getSentences().get(i);
                            // The examples heading is written once, before the first sentence, and
                            // left out when there are none.
                            if (i == 0) {
                                stringBuilder.append("例句\n");
                            }
                            stringBuilder.append("例 " + (i + 1) + "\n");
                            if (!TextUtils.isEmpty(bean.getSentence())) {
                                stringBuilder.append(bean.getSentence() + "\n");
                            }
                            if (!TextUtils.isEmpty(bean.getParaphrase())) {
                                stringBuilder.append(bean.getParaphrase() + "\n");
                            }
                            if (!TextUtils.isEmpty(bean.getDescription())) {
                                stringBuilder.append(bean.getDescription() + "\n");
                            }
                            if (!TextUtils.isEmpty(bean.getContent())) {
                                stringBuilder.append(bean.getContent() + "\n");
                            }
                        }
                    }
                    // Strips underline, italic and break tags before copying; these patterns have
                    // no regex special characters, so replaceAll matches them literally.
                    clipData = ClipData.newPlainText("text", stringBuilder.toString().replaceAll("<u>","").replaceAll("</u>","").replaceAll("<br />","").replaceAll("<i>","").replaceAll("</i>",""));
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.showToastInContext(this, "复制成功");
                }
            } else {
                // Unlike type 3, this text always includes the examples heading, even with no
                // sentences.
                if (null != articleContent) {
                    stringBuilder.append(day + "  " + articleContent.getTab() + "\n");
                    stringBuilder.append("本节知识点" + "\n");
                    stringBuilder.append(articleContent.getTutor_reading() + "\n");
                    stringBuilder.append("例句" + "\n");
                    // A null sentence list ends the loop before its first pass.
                    for (int i = 0; articleContent.getSentences() != null && i < articleContent.getSentences().size(); i++) {
                        SignArticleContentBean.SentencesBean bean = articleContent.getSentences().get(i);
                        stringBuilder.append("例 " + (i + 1) + "\n");
                        if (!TextUtils.isEmpty(bean.getSentence())) {
                            stringBuilder.append(bean.getSentence() + "\n");
                        }
                        if (!TextUtils.isEmpty(bean.getParaphrase())) {
                            stringBuilder.append(bean.getParaphrase() + "\n");
                        }
                        if (!TextUtils.isEmpty(bean.getDescription())) {
                            stringBuilder.append(bean.getDescription() + "\n");
                        }
                        if (!TextUtils.isEmpty(bean.getContent())) {
                            stringBuilder.append(bean.getContent() + "\n");
                        }
                    }
                    clipData = ClipData.newPlainText("text", stringBuilder.toString().replaceAll("<u>","").replaceAll("</u>","").replaceAll("<br />","").replaceAll("<i>","").replaceAll("</i>",""));
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.showToastInContext(this, "复制成功");
                }
            }

        } catch (Exception e) {
            // The exception is only printed; the clipboard keeps whatever it held before.
            e.printStackTrace();
        }
    }
}
