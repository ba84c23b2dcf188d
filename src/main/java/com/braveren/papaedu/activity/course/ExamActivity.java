/*
 * Shows a web page inside an in-app WebView after building a redirect URL that carries the cached
 * access token, a target page and an expiry time. onCreate reads the expiry from stored
 * preferences and the target from the intent, then initViews wires the title bar buttons, and
 * loadExamPage configures the WebView, installs its clients and the JavaScript bridge, and loads
 * the page. Both the back arrow and the system back key walk the WebView history before closing
 * the screen, and onDestroy detaches and destroys the WebView.
 */
package com.braveren.papaedu.activity.course;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import com.tencent.smtt.export.external.interfaces.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.AppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ExamActivity extends BaseActivity {

    private WebSettings webSettings;
    private TextView titleView;
    private WebView webView;
    private String examUrl;
    private LinearLayout examLayout;
    private boolean isExercise;
    private ImageView backButton;
    private TextView closeButton;
    private SharedPreferences preferences;
    private long expiresAt;
    private String redirectUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam);

        preferences = getSharedPreferences("com.braveren.papaedu", MODE_PRIVATE);
        // The two stored values are added and multiplied by 1000, so if they are seconds the
        // result is milliseconds; for example 7200 and 1000 give 8200000. A missing key counts as
        // 0, so with nothing stored expiresAt is 0.
        expiresAt = (preferences.getLong("expires_in", 0)
                + preferences.getLong("refreshTime", 0)) * 1000;
        AppLog.debug("WebView","expires: "+expiresAt);


        Intent intent = getIntent();
        redirectUrl = intent.getStringExtra("des");
        isExercise = intent.getBooleanExtra("isExercise", false);

        // In exercise mode the "des" extra is ignored and a fixed relative path is used unencoded.
        // Otherwise the target is URL-encoded so its own ?, & and = cannot split the outer query
        // string: "a?b=1" becomes "a%3Fb%3D1". URLEncoder.encode throws NullPointerException on
        // null, so "des" must be present when isExercise is false.
        if (isExercise){
            redirectUrl = "spokenMaterials/index.html";
        }else {
            AppLog.debug("exam","des: "+redirectUrl);
            try {
                redirectUrl = URLEncoder.encode(redirectUrl,"utf-8");
                AppLog.debug("exam","des1111111: "+redirectUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        AppLog.debug("exam","des111222: "+redirectUrl);

        // Must run before loadExamPage, which uses webView and titleView.
        initViews();

        loadExamPage();

    }

    private void initViews() {

        examLayout = findViewById(R.id.exam_ll);
        backButton = findViewById(R.id.back_bar_iv);
        closeButton = findViewById(R.id.exam_close_tv);
        closeButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.title_bar_tv);
        webView = findViewById(R.id.exam_wv);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through the page history first and finishes only when there is no
                // earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    private void loadExamPage() {
        // redirectUrl is appended as is because onCreate already encoded it; the expiry is sent as
        // the decimal string of the millisecond value.
        examUrl = "https://m.learning.example/redirect.html?access_token=" +
                AppConfig.cachedAccessToken + "&redirect_url=" +redirectUrl +
                "&expired_at=" + String.valueOf(expiresAt);

        webSettings = webView.getSettings();

        // The page is laid out at its viewport width and zoomed out to fit the screen; pinch zoom
        // stays on while the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // 设置文本的编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // JavaScript must be on for the page to call the "exercise" bridge, and DOM storage lets
        // the page use localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Replaces the whole user agent, so the server sees only this fixed string.
        webSettings.setUserAgentString("eduapp");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();

        webSettings.setAppCachePath(cacheDirPath);

        // 1024 * 1024 * 50 is 52,428,800 bytes, a 50 MB cap.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);

        // 供网页打开 pdf 的接口
        webView.addJavascriptInterface(new ExercisePdfBridge(), "exercise");

        webView.requestFocus();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onReceivedTitle also sets the title, so whichever callback runs last decides the
                // text shown.
                titleView.setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final WebView.HitTestResult hitTestResult = view.getHitTestResult();

                AppLog.debug("WebView","String url: "+url);

                // A non-empty URL with a hit test result is loaded in this same WebView and
                // reported as handled, so links stay in the app; anything else falls back to the
                // default handling.
                if (!TextUtils.isEmpty(url) && hitTestResult != null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                AppLog.debug("WebView","errorCode: "+errorCode);
                AppLog.debug("WebView","description: "+description);
                AppLog.debug("WebView","failingUrl: "+failingUrl);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of being
                // shown.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                AppLog.debug("WebView","title: "+title);

                titleView.setText(title);
            }


        });

        // Loaded only after both clients are set so the first page already triggers the title and
        // error callbacks.
        webView.loadUrl(examUrl);

    }

    /**
     * Exposed to page JavaScript under the name "exercise"; openPdf passes the URL to the system
     * with ACTION_VIEW so another app opens it, and startActivity throws if no app can handle it.
     */
    class ExercisePdfBridge {
        public ExercisePdfBridge() {

        }

        @JavascriptInterface
        public void openPdf(String pdfUrl) {
            AppLog.debug("webview","pdfUrl: "+pdfUrl);
            Intent browserIntent = new Intent();
            browserIntent.setAction(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(pdfUrl));
            startActivity(browserIntent);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {

        // The view is removed from its parent before being destroyed, and the field is cleared so
        // nothing refers to the destroyed view.
        if (webView != null) {

            examLayout.removeView(webView);
            webView.destroy();
            webView = null;

        }
        super.onDestroy();

    }
}
