/*
 * Hosts one in-app WebView page whose URL and mode number arrive as intent extras from start().
 * onCreate reads the extras, then initView wires the title bar for the mode, then initWebView
 * configures the settings and both clients and loads the URL. This order is required because the
 * listeners and the load need the views and the mode. The mode is shared state that is read later:
 * 3 gives a close action, TYPE_MORE a share sheet, 10 a native alert dialog and 2 a save option on
 * long-pressed images. Back navigation walks the WebView history before finishing, and onDestroy
 * detaches and destroys the view.
 */
package com.braveren.papaedu.activity.home;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.DensityUtils;
import com.braveren.papaedu.utils.ToastUtils;

/**
 * web页面
 * type 3 显示关闭按钮
 * TYPE_MORE 支持分享
 * type 2 支持长按保存图片
 */
public class WebActivity extends BaseActivity {
    private ProgressBar webPb;
    private WebView webWv;
    private WebSettings webSettings;
    /**
     * Created lazily on the first tap of the more icon and then reused. openInBrowser, copyLink
     * and closeShareDialog can dereference it directly because they are only reachable from views
     * inside this dialog.
     */
    private BottomSheetDialog shareDialog;
    private String imageUrl;
    /**
     * Set by the long-press handler just before saveImage and read when the bitmap arrives. It
     * holds the last path segment of imageUrl.
     */
    private String fileName;
    private ImageView backBarIv, saveBarIv;
    private String url;
    private TextView titleBarTv;
    private TextView saveBarTv;
    /**
     * Mode from the "type" extra, 0 when absent. It is read by initView, onJsAlert and the
     * long-click listener.
     */
    private int type;
    private TextView tipTv;

    /**
     * Mode that shows the more icon, a short-lived tip and the share sheet.
     */
    public static final int TYPE_MORE = 9;

    private void showShareDialog(View view) {
        if(null == shareDialog) {
            createShareDialog();
        }
        shareDialog.show();
    }

    /**
     * Returns without starting anything when url is null or empty, so callers need no check of
     * their own.
     */
    public static void start(Context context, String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Needs setContentView done and type already read, because the branches below depend on the
     * mode.
     */
    private void initView() {
        backBarIv = (ImageView) findViewById(R.id.back_bar_iv);
        titleBarTv = (TextView) findViewById(R.id.title_bar_tv);
        saveBarTv = (TextView) findViewById(R.id.save_bar_tv);
        saveBarIv = (ImageView) findViewById(R.id.save_bar_iv);
        webPb = (ProgressBar) findViewById(R.id.web_pb);
        webWv = (WebView) findViewById(R.id.web_wv);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        // Mode 3 turns the right-hand text into a close action that finishes the page at once
        // instead of stepping back through history.
        if (type == 3) {
            saveBarTv.setTextColor(AppConfig.TEXT_DARK_COLOR);
            saveBarTv.setText("关闭");
            saveBarTv.setOnClickListener(this::closeActivity);
        } else if(type == TYPE_MORE) {//是否需要分享按钮
            saveBarIv.setImageResource(R.drawable.more_point_black);
            saveBarIv.setVisibility(View.VISIBLE);
            tipTv.setVisibility(View.VISIBLE);
            // The tip hides itself two seconds after it is shown.
            tipTv.postDelayed(this::hideTip, 2000);
        }

        backBarIv.setOnClickListener(this::onBackClick);
        // The listener is attached in every mode, but only the TYPE_MORE branch makes the icon
        // visible here.
        saveBarIv.setOnClickListener(this::showShareDialog);
    }

    private void createShareDialog() {
        // Inflated with no parent because the BottomSheetDialog supplies the container.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_web_share, null);
        TextView webExplorerTv = dialogView.findViewById(R.id.web_explorer_tv);
        TextView webLinkTv = dialogView.findViewById(R.id.web_link_tv);
        TextView popCloseTv = dialogView.findViewById(R.id.pop_close_tv);

        webExplorerTv.setOnClickListener(this::openInBrowser);
        webLinkTv.setOnClickListener(this::copyLink);
        popCloseTv.setOnClickListener(this::closeShareDialog);

        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(dialogView);
    }

    private void initWebView() {
        // Kept in a field because onResume and onStop toggle JavaScript on it later.
        webSettings = webWv.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Appends a marker to the default agent string, so servers can tell requests from this
        // view apart from a plain browser's.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "app");
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop on, hence the guard.
            // Compatibility mode lets some non-secure subresources load on secure pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //处理页面加载
        webWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sets the final title once loading ends. onReceivedTitle may already have set it
                // earlier.
                titleBarTv.setText(view.getTitle());
                webPb.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding, so such pages do
                // not display.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                AppLog.error("webView", "url11: " + url);
                // For this scheme it launches the launcher activity of an external package in a
                // new task and shows a toast if that activity is missing. In both cases it returns
                // true, so the WebView never tries to load the scheme itself.
                if (url.startsWith("weixin://")) { //微信链接需要打开微信
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showToast("微信打开失败，请检查是否安装微信？");
                    }
                    return true;
                }
                // With no hit-test result the URL is loaded into this same view and the event is
                // consumed. Otherwise the default handling decides.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        //处理web端弹窗
        webWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AppLog.error("webView", "message11: " + message);
                AppLog.error("webView", "url message11: " + url);
                // Only mode 10 replaces the default JavaScript alert. Returning true marks the
                // alert as handled, and the page's script stays blocked until result.confirm runs
                // from the only button; the dialog cannot be cancelled, so that button is the only
                // way out.
                if(type != 10) {
                    return super.onJsAlert(view, url, message, result);
                }else {
                    final AlertDialog dialog = new AlertDialog.Builder(WebActivity.this)
                            .setTitle("温馨提示")
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    result.confirm();
                                }
                            }).create();
                    dialog.show();
                    // getButton only returns the button after show(), so this call must stay
                    // after show().
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR);
                    return true;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100 and drives the bar that onPageStarted shows and
                // onPageFinished hides.
                webPb.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                AppLog.error("WebView", "title: " + title);
                titleBarTv.setText(title);
            }
        });

        // The load starts after both clients are set, so the first page's callbacks reach them.
        webWv.loadUrl(url);
        webWv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Outside mode 2 the long press is consumed with no action taken.
                if(type != 2) {
                    return true;
                }
                WebView.HitTestResult result = webWv.getHitTestResult();
                // Only plain images and images inside links offer the save item. Other targets
                // return false and fall through to the default handling.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    new AlertDialog.Builder(WebActivity.this,R.style.MyDialogTheme).setItems(new String[]{"保存图片"},
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    imageUrl = result.getExtra();
                                    // Takes the text after the last slash, for example
                                    // "a/b/cat.jpg" gives "cat.jpg". The field is set before
                                    // saveImage because the save callback reads it.
                                    fileName = imageUrl.split("/")[imageUrl.split("/").length - 1];
                                    saveImage(imageUrl);
                                }
                            }).show();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Uses the page's current URL, which may differ from the starting one after navigation. The
     * sheet is dismissed either way.
     */
    private void openInBrowser(View v) {
        if (!TextUtils.isEmpty(webWv.getUrl())) {
            AppUtils.openBrowser(webWv.getUrl());
        }
        shareDialog.dismiss();
    }

    /**
     * The sheet is dismissed only after the clip is set. If anything throws, the stack trace is
     * printed and the sheet stays open.
     */
    private void copyLink(View v) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", webWv.getUrl());
            cm.setPrimaryClip(clip);
            ToastUtils.showToast("链接复制成功");
            shareDialog.dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeShareDialog(View v) {
        shareDialog.dismiss();
    }

    /**
     * 关闭页面
     */
    private void closeActivity(View view) {
        finish();
    }
    private void hideTip() {
        tipTv.setVisibility(View.GONE);
    }

    /**
     * Mirrors onBackPressed: it steps back in the page history first and finishes only when there
     * is none left.
     */
    private void onBackClick(View v) {
        if (webWv.canGoBack()) {
            webWv.goBack();
        } else {
            finish();
        }
    }

    /**
     * Clears Glide's memory cache, then fetches the image as a bitmap and writes it under the
     * current fileName. That field is read when the bitmap arrives, not when this is called. A
     * toast appears only when the save reports success; a failure shows nothing.
     */
    public void saveImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Glide.get(this).clearMemory();
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource == null) {
                    return;
                }
                if (DensityUtils.saveBitmap(WebActivity.this, resource,fileName)) {
                    ToastUtils.showToast(getString(R.string.image_save_success));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webWv.canGoBack()) {
            webWv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        type = intent.getIntExtra("type",0);
        AppLog.error("WebView", "url: " + url);

        initView();
        initWebView();
    }


    @Override
    protected void onDestroy() {
        if (webWv != null) {
            // Loads an empty document and clears history, then removes the view from its parent
            // and destroys it. Nulling the field makes the null check skip this block on any later
            // call.
            webWv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webWv.clearHistory();

            ((ViewGroup) webWv.getParent()).removeView(webWv);
            webWv.destroy();
            webWv = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JavaScript is turned off in onStop and back on here, so scripts only run while the page
        // is visible. The floating view is also hidden through the application's context property.
        webSettings.setJavaScriptEnabled(true);
        MyApplication.Companion.getContextProperty().setFloatVisible(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        webSettings.setJavaScriptEnabled(false);
    }
}
