/*
 * Shows one web page, whose address arrives under the "imageUrl" argument, in a WebView with a
 * progress bar above it. newInstance stores the address, onCreate copies it into url,
 * onViewCreated finds the views, configures WebSettings and attaches the clients, and
 * onActivityCreated then loads the page. Both teardown callbacks detach and destroy the WebView
 * and null the field, so whichever runs second skips the block.
 */
package com.braveren.papaedu.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.NetworkUtil;

/**
 * 班型信息
 */

public class ClassInfoFragment extends BaseFragment {

    /**
     * Assigned in onViewCreated and set to null once destroyed; the null checks in the teardown
     * callbacks rely on that.
     */
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Taken from webView in onViewCreated; initWebSettings reads it, so it must be assigned before
     * that call.
     */
    private WebSettings webSettings;

    /**
     * Stays null when the fragment has no arguments or no "imageUrl" entry, and then nothing is
     * loaded.
     */
    private String url;

    /**
     * The "imageUrl" key must match the key read back in onCreate.
     */
    public static ClassInfoFragment newInstance(String imageUrl) {
        ClassInfoFragment fragment = new ClassInfoFragment();
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the cache mode from connectivity: when online LOAD_DEFAULT follows normal HTTP
     * caching, and when offline LOAD_CACHE_ELSE_NETWORK serves cached copies even if they are
     * stale. It needs an attached activity, because it reads the connection state and the cache
     * directory through getActivity().
     */
    private void initWebSettings() {
        boolean networkEnable = NetworkUtil.isNetworkConnected(getActivity());
        if (networkEnable) {
            // 根据个网络状态
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The same activity cache directory serves as both the application-cache path and the
        // database path.
        String cacheDirPath = getActivity().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        //设置数据库缓存路径
        webSettings.setDatabasePath(cacheDirPath);
        //开启Application caches缓存
        webSettings.setAppCacheEnabled(true);
    }


    /**
     * This runs after onViewCreated, so webView is already set; a null or empty url is skipped
     * through TextUtils.isEmpty.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.error("courseInfo", "imageUrl: " + url);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("imageUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_info, container, false);
    }

    @Override
    public void onDestroy() {
        // onDestroyView runs before onDestroy, so by this point webView is normally already null
        // and the block is skipped.
        if (null != webView) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The WebView is removed from its parent before destroy, and the field is then nulled so
        // that onDestroy does not repeat the work.
        if (null != webView) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.course_info_wv);
        progressBar = view.findViewById(R.id.web_pb);
        webSettings = webView.getSettings();

        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //设置可以缩放
        webSettings.setBuiltInZoomControls(true);
        //不显示点缩放按钮
        webSettings.setDisplayZoomControls(false);
        //设置是否可以缩放
        webSettings.setSupportZoom(true);
        //是否允许从file URL访问其他URL(包括file或content协议)
        webSettings.setAllowFileAccessFromFileURLs(false);
        //是否允许从file URL访问所有其他源,包括其他的file URL
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //是否允许在webview中访问文件
        webSettings.setAllowFileAccess(false);
        // SINGLE_COLUMN places page content in one column that fits the view width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        initWebSettings();

        // Mirrors load progress on the bar. For example, 40 sets the bar to 40 and makes it
        // visible, and 100 hides it. A later load that reports under 100 shows it again.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                AppLog.error("WebChromeClient", "onProgressChanged: " + newProgress);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of passing URLs
        // out to other apps.
        webView.setWebViewClient(new WebViewClient());
    }
}
