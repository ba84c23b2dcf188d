/*
 * Hosts the speaking-material web page inside a WebView. onCreate computes an expiry value from
 * stored preferences. loadPage then builds a redirect URL from the cached access token, the target
 * page path and that expiry, configures the WebView and loads the URL. The WebView client keeps
 * navigations that have no hit-test source inside this WebView and cancels pages with SSL errors.
 * The chrome client logs page titles.
 */
package com.braveren.papaedu.activity.exercise;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.AppLog;

/**
 * 口语素材 - H5页面
 */
public class ExerciseWebFragment extends Fragment {

    private Context context;
    private SharedPreferences preferences;

    private WebView webView;
    private String url, baseUrl;
    private WebSettings webSettings;

    private long expiresAt;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = context.getSharedPreferences("com.braveren.papaedu", Context.MODE_PRIVATE);
        // Adds the stored "expires_in" and "refreshTime" values, then multiplies by 1000. Example:
        // 7200 + 1000 = 8200, which becomes 8200000. Missing keys count as 0, and the context from
        // onAttach is already set, since onAttach runs before onCreate.
        expiresAt = preferences.getLong("expires_in", 0) + preferences.getLong("refreshTime", 0);
        expiresAt *= 1000;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_web, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(R.id.exam_wv);

        // loadPage configures and loads webView, so it runs only after the view is found.
        loadPage();
    }

    private void loadPage() {
        // expiresAt is passed as its decimal string.
        url = "https://m.example/redirect.html?access_token=" + AppConfig.cachedAccessToken
                + "&redirect_url=spokenMaterials/speakIndex.html&expired_at=" + String.valueOf(expiresAt);

        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);// 设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);   // 设置支持缩放
        webSettings.setDisplayZoomControls(false);   //隐藏原生的缩放控件
        webSettings.setDefaultTextEncodingName("utf-8");    //设置编码格式
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Uses a cached copy of a resource whenever one exists and goes to the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);   //支持自动加载图片

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                WebView.HitTestResult hit = webView.getHitTestResult();
                AppLog.debug("WebView", "WebViewUrl: " + s);
                // When there is a hit-test result, the URL goes to the default WebViewClient
                // handling instead.
                if (!TextUtils.isEmpty(s) && hit == null) {  //无点击来源时在当前WebView中加载
                    webView.loadUrl(s);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                AppLog.debug("WebView", "errorCode: " + errorCode);
                AppLog.debug("WebView", "description: " + description);
                AppLog.debug("WebView", "failingUrl: " + failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate check fails, so no SSL
                // error is passed over.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                AppLog.debug("WebView", "title: " + s);
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
