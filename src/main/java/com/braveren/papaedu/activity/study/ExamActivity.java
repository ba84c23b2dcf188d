/*
 * Hosts an embedded web view that shows an exam, exercise, video or plain redirected page, chosen
 * by intent extras, plus a bottom navigation bar and a share sheet. onCreate reads the token
 * expiry from shared preferences and the target URL and mode flags from the intent, then calls
 * initView before initWebView, because the page callbacks set up in initWebView touch the views
 * bound in initView. initWebView builds examUrl either from the target itself or from a redirect
 * URL that carries the cached access token, the target and the expiry, and then loads it. Every
 * clickable view, including the lazily built share sheet, reports to onClick, which dispatches on
 * view id. JavaScript is turned off in onStop and back on in onResume.
 */
package com.braveren.papaedu.activity.study;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.ToastUtils;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 模考&练习&视频 WebView页面
 */
public class ExamActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backIcon, saveIcon;
    private LinearLayout examLayout, bottomControlLayout;
    private ProgressBar progressBar;
    private ImageView webBackIcon, webForwardIcon, webShareIcon;
    private TextView titleText, closeText;
    private WebView webView;
    private WebSettings webSettings;
    /**
     * Null until the first share click, when initSharePopup builds it; reused after that.
     */
    private BottomSheetDialog shareDialog;

    /**
     * webUrl is the page URL captured when sharing, examUrl is the first URL loaded, targetUrl is
     * the "des" extra (URL-encoded in plain mode), and pageTitle follows onReceivedTitle and
     * becomes the share description.
     */
    private String webUrl, examUrl, targetUrl, pageTitle;
    /**
     * Mode flags from the intent; when none is set the page is loaded through the redirect URL.
     * The flags are checked independently, so more than one may be true.
     */
    private boolean isExam, isExercise, isVideo;
    /**
     * Milliseconds: the sum of the "expires_in" and "refreshTime" preferences times 1000, e.g.
     * 7200 + 1000 gives 8,200,000.
     */
    private long expiresTime;
    private SharedPreferences prefs;
    /**
     * Rebuilt by prepareShareContent each time the sheet opens; the platform share buttons send
     * whatever it holds.
     */
    private UMWeb shareWeb;

    /**
     * Binds views and adjusts them per mode. It must run before initWebView, whose callbacks use
     * progressBar, titleText and the navigation icons.
     */
    private void initView() {
        examLayout = findViewById(R.id.exam_ll);
        progressBar = findViewById(R.id.web_pb);
        backIcon = findViewById(R.id.back_bar_iv);
        closeText = findViewById(R.id.exam_close_tv);
        // Shown by default and hidden again only in video mode below.
        closeText.setVisibility(View.VISIBLE);
        titleText = findViewById(R.id.title_bar_tv);
        saveIcon = findViewById(R.id.save_bar_iv);

        webView = findViewById(R.id.exam_wv);

        // onClick sends save_bar_iv through the share branch, so in video mode this arrow icon
        // opens the share sheet.
        if (isVideo) {
            saveIcon.setImageResource(R.drawable.arrow_right);
            saveIcon.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.INVISIBLE);
        }

        bottomControlLayout = findViewById(R.id.bottom_control_ll);
        webBackIcon = findViewById(R.id.web_back_iv);
        webForwardIcon = findViewById(R.id.web_go_iv);
        webShareIcon = findViewById(R.id.web_share_iv);

        // The bottom bar appears only in exam mode. For example, isExercise true with isExam false
        // hides both the bar and the back arrow, which leaves the close text as the exit.
        if (!isExam) {
            bottomControlLayout.setVisibility(View.GONE);

            if (isExercise) {
                backIcon.setVisibility(View.GONE);
            }
        }

        // Every control reports to this activity's onClick, which tells them apart by id.
        closeText.setOnClickListener(this);
        saveIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        webBackIcon.setOnClickListener(this);
        webForwardIcon.setOnClickListener(this);
        webShareIcon.setOnClickListener(this);
    }

    /**
     * Inflates the share layout into a bottom sheet. Its text views also report to onClick, so ids
     * such as web_link_tv are handled there; it is called once, on the first share click.
     */
    private void initSharePopup() {
        View shareView = LayoutInflater.from(this).inflate(R.layout.pop_web_share, null);

        TextView openLocalExplorer = shareView.findViewById(R.id.web_explorer_tv);
        TextView copyLink = shareView.findViewById(R.id.web_link_tv);
        TextView shareWechat = shareView.findViewById(R.id.web_wechat_tv);
        TextView shareWechatFriendsCircle = shareView.findViewById(R.id.web_wechat_circle_tv);
        TextView shareWeiBo = shareView.findViewById(R.id.web_weibo_tv);
        TextView dismiss = shareView.findViewById(R.id.pop_close_tv);

        openLocalExplorer.setOnClickListener(this);
        copyLink.setOnClickListener(this);
        shareWechat.setOnClickListener(this);
        shareWechat.setVisibility(View.VISIBLE);
        shareWechatFriendsCircle.setOnClickListener(this);
        shareWechatFriendsCircle.setVisibility(View.VISIBLE);
        shareWeiBo.setOnClickListener(this);
        shareWeiBo.setVisibility(View.VISIBLE);
        dismiss.setOnClickListener(this);

        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(shareView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can deliver the outcome of a share
        // made in another app to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the page currently shown rather than examUrl, so the shared link follows any navigation
     * inside the view. The title is fixed and the description is the latest received page title.
     */
    private void prepareShareContent() {
        webUrl = webView.getUrl();
        shareWeb = new UMWeb(webUrl);
        UMImage image = new UMImage(this, R.drawable.share_gmat_weibo_img);
        shareWeb.setTitle("我在用示例GMAT模考！这一题有点难！");
        shareWeb.setDescription(pageTitle);
        shareWeb.setThumb(image);
    }

    /**
     * Start closes the sheet if it is open; the other callbacks only log and show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            AppLog.error("onError", "isSign: ");
            ToastUtils.showToast("分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AppLog.error("onCancel", "isSign: ");
            ToastUtils.showToast("分享取消了");
        }
    };

    /**
     * Chooses the start URL, configures settings and clients, loads the page and hides a text view
     * that the web core adds.
     */
    private void initWebView() {
        if (isExam || isExercise || isVideo) {
            examUrl = targetUrl;
        } else {
            examUrl = "https://m.demo.example/redirect.html?" +
                    "access_token="
                    + AppConfig.cachedAccessToken
                    + "&redirect_url="
                    + targetUrl
                    + "&expired_at="
                    + expiresTime;
        }
        AppLog.error("exam", "redirectUrl: " + targetUrl);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage 缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        // Pages may not read local files, neither directly nor from file URLs.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);

        //缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容仅按兼容模式加载
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 缓存路径
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        webSettings.setAppCacheMaxSize(50 * 1024 * 1024);

        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // "exercise", so a page calls exercise.openPdf(url).
        webView.addJavascriptInterface(this, "exercise");

        //去掉滚动条
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
            webView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }

        webView.requestFocus();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                AppLog.error("WebView", "exam-onPageFinished: ");

                // After each page the arrows show full opacity and are enabled when history allows
                // the move, otherwise they are dimmed to 0.3 and disabled.
                if (view.canGoBack()) {
                    AppUtils.setViewAlpha(webBackIcon, 1.0f);
                    webBackIcon.setEnabled(true);
                } else {
                    AppUtils.setViewAlpha(webBackIcon, 0.3f);
                    webBackIcon.setEnabled(false);
                }
                if (view.canGoForward()) {
                    AppUtils.setViewAlpha(webForwardIcon, 1.0f);
                    webForwardIcon.setEnabled(true);
                } else {
                    AppUtils.setViewAlpha(webForwardIcon, 0.3f);
                    webForwardIcon.setEnabled(false);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                AppLog.error("WebView", "exam-onPageStarted: ");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error stops the load instead of continuing.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                AppLog.error("WebView", "exam-String url: " + url);
                // With a non-empty URL and no hit-test result, the URL is loaded in this same view
                // and reported as handled; otherwise the default decision applies.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                AppLog.error("WebView", "exam-title: " + title);
                // Kept in a field because prepareShareContent uses it as the share description.
                pageTitle = title;
                titleText.setText(pageTitle);
            }
        });

        AppLog.error("WebView", "redirectUrl: " + targetUrl);
        // Loaded only after both clients are attached, so the first page already drives the
        // progress bar, the title and the arrow states.
        webView.loadUrl(examUrl);

        // 隐藏X5内核显示的"QQ浏览器"提示
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on every layout pass of the window. It searches the whole view tree for the
                // given text and hides only the first match.
                ArrayList<View> outView = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Exercise and video modes close at once; the other modes first step back through web
        // history and close only when none is left.
        if (isExercise || isVideo) {
            super.onBackPressed();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exam_close_tv:
                finish();
                break;
            // The top back arrow steps back in history when it can and finishes the activity
            // otherwise.
            case R.id.back_bar_iv:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.save_bar_iv:
                //fallthrough
            case R.id.web_share_iv:
                // The sheet is built lazily and shareWeb is rebuilt before showing it, so the
                // platform buttons always have content for the current page.
                if (shareDialog == null) {
                    initSharePopup();
                }
                AppLog.error("WebView", "shareUrl: " + webView.getUrl());
                prepareShareContent();
                shareDialog.show();
                break;
            case R.id.web_back_iv:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.web_go_iv:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            case R.id.pop_close_tv:
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                break;
            case R.id.web_explorer_tv:
                // The external browser opens only for a non-empty URL; the sheet closes either
                // way.
                if (!TextUtils.isEmpty(webView.getUrl())) {
                    AppUtils.openBrowser(webView.getUrl());
                }
                shareDialog.dismiss();
                break;
            case R.id.web_link_tv:
                // Copies the current URL as plain text; on failure the stack trace is printed and
                // the sheet stays open.
                try {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", webView.getUrl());
                    cmb.setPrimaryClip(clip);
                    ToastUtils.showToast("链接复制成功");
                    shareDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.web_wechat_tv:
                // Sends the shareWeb content built when the sheet was opened; shareListener closes
                // the sheet once the share starts.
                new ShareAction(this)
                        .withMedia(shareWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.web_wechat_circle_tv:
                new ShareAction(this)
                        .withMedia(shareWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        // Missing keys default to 0, so expiresTime is 0 when neither value has been stored.
        prefs = getSharedPreferences("com.braveren.papaedu", MODE_PRIVATE);
        long expiresIn = prefs.getLong("expires_in", 0) + prefs.getLong("refreshTime", 0);
        expiresTime = expiresIn * 1000;
        AppLog.error("WebView", "expires: " + expiresTime);

        Intent intent = getIntent();

        targetUrl = intent.getStringExtra("des");
        isExercise = intent.getBooleanExtra("isExercise", false);
        isExam = intent.getBooleanExtra("isExam", false);
        isVideo = intent.getBooleanExtra("isVideo", false);

        // Only plain mode embeds the target inside the redirect URL, so only there is it encoded.
        // If encoding throws, the raw value is kept.
        if (!isExercise && !isExam && !isVideo) {
            AppLog.error("exam", "des: " + targetUrl);
            try {
                targetUrl = URLEncoder.encode(targetUrl, "utf-8");
                AppLog.error("exam", "des1111111: " + targetUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        AppLog.error("exam", "des111222: " + targetUrl);

        initView();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // The view is detached from its parent before destroy, and the field is nulled so this
        // block runs only once.
        if (webView != null) {
            examLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @JavascriptInterface
    public void openPdf(String pdfUrl) {
        AppLog.error("webview", "pdfUrl: " + pdfUrl);
        if (!TextUtils.isEmpty(pdfUrl)) {
            AppUtils.openBrowser(pdfUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns page scripts back on after onStop turned them off; it also tells the application
        // to hide its floating view while this screen is shown.
        webSettings.setJavaScriptEnabled(true);
        MyApplication.Companion.getContextProperty().setFloatVisible(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops page scripts while the activity is not visible; onResume turns them back on.
        webSettings.setJavaScriptEnabled(false);
    }
}
