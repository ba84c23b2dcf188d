/*
 * Shows a detail page for one subject id inside an X5 WebView and lets the user share it or start
 * joining it. onCreate finds the views, configures the WebView, wires the listeners and then calls
 * loadDetail. When the request succeeds, the detail is stored in detailBean, the page URL is
 * loaded, and the whole response is kept as JSON so it can be pushed into the page's getDataList
 * function each time a page finishes loading. The page can call back through the "CloudReader"
 * bridge into readerPay. A RESULT_OK from a child screen shows a loading overlay for three
 * seconds, then opens SignSubscribeActivity and closes this one. detailBean stays null until a
 * load succeeds, and the share, join and bridge handlers check it.
 */
package com.braveren.papaedu.activity.find.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.SignDetailBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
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
import com.umeng.socialize.shareboard.ShareBoardConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class SignIntroduceActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private ImageView shareButton;
    private String subjectId;
    private ProgressBar progressBar;
    private WebView webView;
    private WebSettings webSettings;
    private RelativeLayout originalPriceLayout;
    private TextView originalPriceView;
    private TextView priceView;
    private TextView joinSignView;
    private UMWeb shareWeb;
    /**
     * Set only by updatePriceState, from either the VIP price or the trial price of detailBean.
     */
    private String price;
    /**
     * 0 when the VIP option is chosen and 1 when the trial option is chosen, as set in
     * updatePriceState.
     */
    private int priceType;
    /**
     * Null until onSuccess receives data, and it stays null if the response carries no data.
     */
    private SignDetailBean detailBean;
    private ShareBoardConfig shareBoardConfig;
    /**
     * JSON of the whole response wrapper, not only its data, and it is what the page receives
     * through getDataList.
     */
    private String dataJson;

    private PopupWindow pricePopup;
    private RadioGroup expRadioGroup;
    private RadioButton trialRadio;
    private RadioButton vipRadio;
    private TextView popupPriceView;
    private RelativeLayout popupOriginalServiceLayout;
    private TextView popupServiceView;
    private TextView joinButton;

    private View loadingView;
    private TextView loadingTipView;

    private int type;

    /**
     * Each outcome shows a toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast("取消分享");
        }
    };

    @SuppressLint("CheckResult")
    private void loadDetail() {
        // The request runs on the io scheduler and its callbacks arrive on the main thread, so
        // onSuccess may update views directly. A server error or any other failure closes the
        // screen.
        RetrofitClient.getInstance().getApi().getSignDetail("application/prs.braveren.v10+json", subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignDetailBean>(this) {
                               @Override
                               public void onServerError(int code, String message) {
                                   finish();
                               }

                               @Override
                               public void onFailure(Throwable e, boolean netWorkError) {
                                   finish();
                               }

                               @Override
                               public void onSuccess(BaseBean<SignDetailBean> signDetailBeanBaseBean) {
                                   // A response with no data leaves detailBean null and the screen
                                   // open with the title initView set.
                                   if (signDetailBeanBaseBean != null && signDetailBeanBaseBean.getData() != null) {
                                       detailBean = signDetailBeanBaseBean.getData();
                                       titleView.setText(detailBean.getTitle());
                                       // webView is null after onDestroy, so a response that
                                       // arrives after the screen is destroyed does not load a
                                       // page.
                                       if (webView != null) {
                                           webView.loadUrl(detailBean.getSubscription_url());
                                       }
                                       try {
                                           Gson gson = new Gson();
                                           // Assigned after loadUrl returns but within the same
                                           // main-thread callback, so the onPageFinished for this
                                           // load, which also runs on the main thread, sees the
                                           // value.
                                           dataJson = gson.toJson(signDetailBeanBaseBean);
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                           ToastUtils.showToast("数据异常，请重试");
                                           finish();
                                       }
                                   }
                               }
                           }
                );
    }

    /**
     * Runs on every share tap and builds a new config and web media from detailBean each time; the
     * share click handler ensures detailBean is not null first.
     */
    private void prepareShare() {
        shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setIndicatorVisibility(false);

        String shareUrl = detailBean.getOutside_subscription_url();
        shareWeb = new UMWeb(shareUrl);

        // The thumbnail comes from a fixed remote image, not from the detail data.
        UMImage thumb = new UMImage(this,
                "https://img.readerapp.example/system/logo.png");
        shareWeb.setTitle(detailBean.getShare_title());
        shareWeb.setDescription(detailBean.getSlogan());
        shareWeb.setThumb(thumb);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {

        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
            webView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }

        webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // File access of every kind is off, while JavaScript and DOM storage are on for the loaded
        // page.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        // Pages are always fetched from the network and never served from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUserAgent("APPCloudReader");
        // Exposes this activity to page scripts as "CloudReader". On API 17 and above, only
        // methods annotated with @JavascriptInterface, such as readerPay, are reachable.
        webView.addJavascriptInterface(this, "CloudReader");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mixed content is only loaded in compatibility mode
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                progressBar.setVisibility(View.GONE);
                AppLog.error("SignIntroduce", "jsData: " + dataJson);
                // dataJson is already a JSON string, so toJson wraps it again as a quoted, escaped
                // string literal. For example, {"a":1} becomes "{\"a\":1}", which means
                // getDataList receives a string, not an object. This runs again on every page
                // finish, including in-page navigations.
                if (!TextUtils.isEmpty(dataJson)) {
                    webView.loadUrl("javascript:getDataList(" + new Gson().toJson(dataJson) + ")");
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops loading any page whose certificate fails.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Only links on the check-in page's own host load here, beside the CloudReader
                // bridge; other sites open outside the app.
                String host = Uri.parse(s).getHost();
                // The comparison ignores case, so a link to the same host in capital letters still
                // loads here. The method returns true on both paths, so the WebView never performs
                // the navigation itself. If no app can handle an outside link, the exception is
                // caught and the tap does nothing.
                if (detailBean != null && host != null && host.equalsIgnoreCase(Uri.parse(detailBean.getSubscription_url()).getHost())) {
                    webView.loadUrl(s);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The WebView reports progress from 0 to 100, which feeds the bar straight
                // through; onPageFinished hides the bar and onPageStarted shows it again.
                progressBar.setProgress(i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });

        // Hides the "QQ浏览器" label that the X5 engine adds to the window
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // The search runs on every layout change of the window, and only the first
                // matching view is hidden.
                ArrayList outView = new ArrayList();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView.size() > 0) {
                    View tbsView = (View) outView.get(0);
                    tbsView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * For isVip true, priceType becomes 0, the original-price row is shown and price comes from
     * getPrice. For false, priceType becomes 1, the row becomes INVISIBLE (it keeps its space) and
     * price comes from getTrial_price. Either way the bottom bar shows "¥" plus the chosen price.
     */
    private void updatePriceState(boolean isVip) {
        if (isVip) {
            priceType = 0;
            originalPriceLayout.setVisibility(View.VISIBLE);
            originalPriceView.setText("原价¥" + detailBean.getOriginal_price());
            price = detailBean.getPrice();
        } else {
            priceType = 1;
            originalPriceLayout.setVisibility(View.INVISIBLE);
            price = detailBean.getTrial_price();
        }
        priceView.setText("¥" + price);
    }

    private void showPricePopup() {
        // Built only once, because the join handler calls this only while pricePopup is null;
        // later taps reuse the same window.
        View popup = LayoutInflater.from(this).inflate(R.layout.pop_sign_detail, null);
        pricePopup = new PopupWindow(popup,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        pricePopup.setBackgroundDrawable(new BitmapDrawable());
        pricePopup.setOutsideTouchable(true);
        pricePopup.setFocusable(true);

        ImageView detailView = popup.findViewById(R.id.detail_iv);
        expRadioGroup = popup.findViewById(R.id.sign_exp_rg);
        trialRadio = popup.findViewById(R.id.sign_exp_rb);
        vipRadio = popup.findViewById(R.id.sign_vip_rb);
        popupPriceView = popup.findViewById(R.id.sign_price_tv);
        popupOriginalServiceLayout = popup.findViewById(R.id.pop_sign_original_service_rl);
        popupServiceView = popup.findViewById(R.id.sign_customer_service_tv);
        joinButton = popup.findViewById(R.id.join_sign_tv);

        com.bumptech.glide.Glide.with(getApplicationContext())
                .load(detailBean.getPurchase_image_url())
                .apply(MyApplication.placeholderOptions)
                .into(detailView);
        trialRadio.setText(detailBean.getTrial_days() + "天体验计划");
        vipRadio.setText(detailBean.getDays() + "天VIP计划");
        // Starts from whatever the price field holds at this moment; only a radio change refreshes
        // it through updatePriceState.
        popupPriceView.setText("¥" + price);
        popupServiceView.setText("原价¥" + detailBean.getOriginal_price());

        expRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                AppLog.error("radioGroup", "radioButton: " + (i == trialRadio.getId()));
                // Each change updates the bottom bar through updatePriceState first and then
                // copies the new price into the popup, so both views show the same amount.
                if (i == trialRadio.getId()) {
                    updatePriceState(false);
                    popupPriceView.setText("¥" + price);
                    popupOriginalServiceLayout.setVisibility(View.INVISIBLE);
                } else {
                    updatePriceState(true);
                    popupPriceView.setText("¥" + price);
                    popupOriginalServiceLayout.setVisibility(View.VISIBLE);
                    popupServiceView.setText("原价¥" + detailBean.getOriginal_price());
                }
            }
        });

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the login prompt or hint appears.
                pricePopup.dismiss();
                if (AppConfig.needLogin) {
                    showLoginPrompt();
                } else {
                    showSubscribeHint();
                }
            }
        });
    }

    private void showNoPeriodDialog() {
        // Not cancelable, so only the positive button closes it; that button has no action beyond
        // closing the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("目前没有正在进行中的档期哦，请宝宝持续关注云课")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setCancelable(false)
                .create();
        alertDialog.show();
        // The button is colored after show because AlertDialog creates its buttons only when it is
        // shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR);
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the detail loads are ignored, because prepareShare reads detailBean.
                if (detailBean == null) {
                    return;
                }
                prepareShare();
                // The share board offers exactly three targets, WeChat, WeChat Moments and QQ, and
                // shareListener reports the outcome.
                new ShareAction(SignIntroduceActivity.this).withMedia(shareWeb)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .open(shareBoardConfig);
            }
        });
        joinSignView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order. If login is needed, the login prompt shows. With no
                // detail loaded, a toast shows. If the trial is not open, the hint shows.
                // Otherwise the first tap builds and shows the price popup, a later tap while it
                // is hidden shows it again, and a tap while it is showing goes to the hint.
                if (AppConfig.needLogin) {
                    showLoginPrompt();
                } else {
                    if (detailBean == null) {
                        ToastUtils.showToastInContext(SignIntroduceActivity.this, "数据异常，请稍候再试");
                    } else if (!detailBean.isIs_open_trial()) {
                        showSubscribeHint();
                    } else {
                        if (pricePopup == null) {
                            showPricePopup();
                            // The back button serves only as the anchor view for showing the
                            // dimmed popup at the bottom of the window.
                            AppUtils.showPopupDimmed(pricePopup, backButton, SignIntroduceActivity.this,
                                    Gravity.BOTTOM);
                        } else if (!pricePopup.isShowing()) {
                            AppUtils.showPopupDimmed(pricePopup, backButton, SignIntroduceActivity.this,
                                    Gravity.BOTTOM);
                        } else {
                            showSubscribeHint();
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);

        titleView = findViewById(R.id.title_bar_tv);
        shareButton = findViewById(R.id.share_bar_iv);

        // A placeholder title that loadDetail replaces with the loaded title on success.
        titleView.setText("英文读物");
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setImageResource(R.mipmap.sign_detail_share);

        progressBar = findViewById(R.id.web_pb);
        webView = findViewById(R.id.sign_detail_web);
        priceView = findViewById(R.id.sign_price_tv);
        originalPriceLayout = findViewById(R.id.sign_original_service_rl);
        originalPriceView = findViewById(R.id.sign_customer_service_tv);
        joinSignView = findViewById(R.id.join_sign_tv);

        loadingView = findViewById(R.id.loading_view);
        loadingTipView = findViewById(R.id.loading_tip_tv);
    }

    /**
     * The extra is read in onCreate under "subjectId", which differs from the "subject_id" key
     * used when opening SignSubscribeActivity.
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, SignIntroduceActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK so that platform share callbacks reach
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // This branch does not check requestCode, so any child screen that returns RESULT_OK
        // starts the payment-result flow, and this screen reports RESULT_OK to its own caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadingView.setVisibility(View.VISIBLE);
            // A clickable overlay takes all touches so the screen cannot be used during the 3000
            // ms wait.
            loadingView.setClickable(true);
            loadingTipView.setVisibility(View.VISIBLE);
            loadingTipView.setText("正在获取支付结果...");
            // After 3000 ms the overlay hides, the subscribe screen opens with the same subject
            // id, and this screen finishes.
            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                    Intent intent = new Intent(SignIntroduceActivity.this, SignSubscribeActivity.class);
                    intent.putExtra("subject_id", subjectId);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        }
    }

    private void showSubscribeHint() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_introduce);

        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subjectId");
        type = intent.getIntExtra("type", 1);

        // Views are found before the WebView and listeners use them, and loadDetail runs last so
        // its callbacks find every view in place.
        initView();
        setupWebView();
        initListener();
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanks the page and clears history, then detaches the view before destroy. Setting
            // webView to null makes a late loadDetail callback skip loadUrl. The cast expects the
            // WebView's parent to be a ViewGroup.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @JavascriptInterface
    public void readerPay(String price, String isTrial) {
        AppLog.error("sign", "price: " + price + " |isTrial: " + isTrial);
        if (AppConfig.needLogin) {
            showLoginPrompt();
        } else {
            if (detailBean != null && detailBean.isCan_sign()) {
                return;
            }
            showNoPeriodDialog();
        }
    }
}
