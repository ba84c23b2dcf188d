/*
 * Shows one sign-in article: a header from the passed sign info, the article body in a web view,
 * and a sign-in button whose state is driven from outside. newInstance stores the two beans as
 * arguments, onCreate unpacks them and registers with EventBus, onViewCreated binds the header,
 * and onActivityCreated loads the page with the token and plan id appended. Playback callbacks
 * push the sign state and the section being played into the page through JavaScript calls. The
 * page calls back through the "SignWord" interface to open a word popup, start an exercise or
 * request sign-in. A state that arrives before the page finishes loading is buffered in jsData and
 * replayed from onPageFinished.
 */
package com.braveren.papaedu.activity.find.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.LazyFragment;
import com.braveren.papaedu.activity.study.ExamActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.JSData;
import com.braveren.papaedu.bean.SignArticleContentBean;
import com.braveren.papaedu.bean.SignInfoBean;
import com.braveren.papaedu.event.ApplySignEvent;
import com.braveren.papaedu.event.SignEvent;
import com.braveren.papaedu.service.RadioCallbacks;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.view.RoundImageView;
import com.braveren.papaedu.view.ScrollWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ChineseFragment extends LazyFragment implements View.OnClickListener, RadioCallbacks.PlaybackListener {

    /**
     * Bundle keys used by newInstance and onCreate; the info bean travels as Serializable and the
     * content bean as Parcelable.
     */
    private static final String ARG_INFO_BEAN = "infoBean";
    private static final String ARG_CONTENT_BEAN = "contentBean";

    private RelativeLayout chineseLayout;
    /**
     * 封面图片
     */
    private ImageView coverImage;
    /**
     * 分类标签
     */
    private TextView tabText;
    /**
     * 文章题目
     */
    private TextView titleText;
    /**
     * 作者、时间
     */
    private TextView authorTimeText;
    /**
     * 作者图标
     */
    private RoundImageView authorIcon;
    /**
     * 作者
     */
    private TextView authorText;
    /**
     * 作者描述
     */
    private TextView authorInfoText;
    /**
     * 网页加载进度
     */
    private ProgressBar progressBar;
    /**
     * 正文WebView
     */
    private ScrollWebView contentWebView;
    /**
     * 签到layout
     */
    private LinearLayout signLayout;
    /**
     * 签到标识
     */
    private ImageView signFlagImage;
    /**
     * Made visible by onCountdownText and hidden again by signEvent once a sign result arrives.
     */
    private TextView countDownText;

    /**
     * Starts from the info bean and becomes true when a SignEvent reports a sign-in; while true,
     * taps on the sign layout do nothing.
     */
    private boolean hasSigned;
    /**
     * 是否可以签到
     */
    private boolean canSign;
    /**
     * 当前是否今日
     */
    private boolean isToday;
    /**
     * Chooses the payload format in onSignState (2 sends the bare state, anything else sends JSON)
     * and, for 2 or 3, hooks the host activity as the scroll listener.
     */
    private int signType;

    private BaseActivity activity;
    private SignInfoBean signInfo;
    private SignArticleContentBean articleContent;
    /**
     * Uses -2 rather than -1 because -1 is a real result of onDurationChanged, meaning no section.
     * The first computed value therefore always differs and is pushed to the page.
     */
    private int lastSection = -2;
    private String planId;
    private String articleId;
    private WebSettings webSettings;
    /**
     * Last sign-state payload sent to the page; kept so onPageFinished can replay it when the
     * state arrived before loading ended.
     */
    private String jsData;
    private boolean pageLoaded;
    /**
     * Article address from the info bean; its host also decides which links and exercise URLs stay
     * inside the app.
     */
    private String webUrl;
    /**
     * Built lazily by initWordDialog on the first non-empty showWord call, then reused.
     */
    private BottomSheetDialog wordDialog;
    private WebView wordWebView;
    /**
     * Kept so onDestroyView can detach the same instance from the activity's decor view.
     */
    private View.OnLayoutChangeListener decorLayoutListener;

    /**
     * Needs the views bound in onViewCreated and webUrl/planId set in onCreate, which is why it
     * runs from onActivityCreated.
     */
    private void initContentWebView() {
        if (contentWebView.getX5WebViewExtension() != null) {
            //上下滚动条去掉
            contentWebView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
            contentWebView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }
        webSettings = contentWebView.getSettings();
        webSettings.setUseWideViewPort(true);// 设置webview推荐使用的窗口
        webSettings.setLoadWithOverviewMode(true);// 设置webview加载的页面的模式
        // 隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        //支持js语法
        webSettings.setJavaScriptEnabled(true);
        // 开启DOM Storage 缓存
        webSettings.setDomStorageEnabled(true);

        // Pages loaded from file URLs may not read other files or other origins, even though plain
        // file access stays on below.
        webSettings.setAllowFileAccessFromFileURLs(false);//禁止js通过file协议跨域
        webSettings.setAllowUniversalAccessFromFileURLs(false);//禁止js通过https/http等url跨域

        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //为页面定义js接口
        contentWebView.addJavascriptInterface(this, "SignWord");


        // The setting exists only from Lollipop on; compatibility mode lets the page load some
        // insecure subresources on a secure page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //加载页面
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injects a style tag declaring a Cambria font at a placeholder URL and forcing it
                // on every element. The font request is answered from app assets by
                // shouldInterceptRequest because its URL contains "Cambria.ttf".
                String css = "javascript:!function(){" +
                        "s=document.createElement('style');"
                        + "s.innerHTML=\"@font-face{font-family:Cambria;src:url('**injection**/Cambria.ttf');}*{font-family:Cambria !important;}\";"
                        + "document.getElementsByTagName('head')[0].appendChild(s);"
                        + "document.getElementsByTagName('body')[0].style.fontFamily = \"Cambria\";"
                        + "}()";

                view.loadUrl(css);
                progressBar.setVisibility(View.GONE);
                // The flag lets onSignState call the page directly from now on; any state buffered
                // earlier is sent immediately.
                pageLoaded = true;
                if (!TextUtils.isEmpty(jsData)) {
                    view.loadUrl("javascript:showPunchButton('" + jsData + "')");
                }
                AppLog.error("webView", "onPageFinished: " + view.getMeasuredHeight());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error aborts the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // Requests whose URL contains "Cambria.ttf" are served from the bundled asset. If
                // opening the asset throws, the default response from super is returned instead.
                WebResourceResponse response = super.shouldInterceptRequest(webView, url);
                if (url != null && url.contains("Cambria.ttf")) {
                    InputStream in;
                    try {
                        in = attachedContext.getAssets().open("fonts/Cambria.ttf");
                        response = new WebResourceResponse("application/x-font-ttf", "UTF8", in);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                return response;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the article's host load in this view; every other link goes to the
                // system through ACTION_VIEW. An exception there, such as no matching app, is only
                // printed. Both paths return true, so the web view never navigates on its own.
                if (isArticleHost(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        contentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }
        });
        // Joins with "&", so webUrl is expected to carry a query already. A webUrl ending in ?id=5
        // becomes ?id=5&token=T&plan_id=P.
        String url = webUrl + "&token=" + AppConfig.cachedAccessToken + "&plan_id=" + planId;
        AppLog.error("Chinese", "url: " + url);
        contentWebView.loadUrl(url);

        // Without the host activity there is no decor view to watch, so hiding the overlay is
        // skipped.
        if (activity == null) {
            return;
        }
        // 腾讯浏览器遮罩
        try {
            // Runs on every layout pass of the decor view. It looks for views whose text contains
            // the label and hides the first one found, so the label is hidden again each time it
            // is re-added.
            decorLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ArrayList<View> views = new ArrayList<>();

                    if (activity == null) {
                        return;
                    }

                    activity.getWindow().getDecorView().findViewsWithText(views, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);

                    if (views.size() > 0) {
                        views.get(0).setVisibility(View.GONE);
                    }
                }
            };
            activity.getWindow().getDecorView().addOnLayoutChangeListener(decorLayoutListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Compares hosts without regard to case. A null url or an empty webUrl gives false, and so
     * does a URL with no host. For example, an exercise link on another domain is rejected.
     */
    private boolean isArticleHost(String url) {
        if (url == null || TextUtils.isEmpty(webUrl)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String articleHost = Uri.parse(webUrl).getHost();
        return host != null && host.equalsIgnoreCase(articleHost);
    }

    /**
     * Builds a bottom sheet around a second web view used only for word definitions. File access
     * is fully off here and mixed content is always allowed.
     */
    private void initWordDialog() {
        View view = LayoutInflater.from(attachedContext).inflate(R.layout.pop_sign_word_layout, null);

        wordWebView = view.findViewById(R.id.word_wv);
        if (wordWebView.getX5WebViewExtension() != null) {
            //上下滚动条去掉
            wordWebView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
            wordWebView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }
        WebSettings wordSetting = wordWebView.getSettings();
        wordSetting.setUseWideViewPort(true);// 设置webview推荐使用的窗口
        wordSetting.setLoadWithOverviewMode(true);// 设置webview加载的页面的模式
        // 隐藏缩放按钮
        wordSetting.setBuiltInZoomControls(false);
        wordSetting.setDisplayZoomControls(false);
        wordSetting.setDefaultTextEncodingName("utf-8");//设置编码格式
        //支持js语法
        wordSetting.setJavaScriptEnabled(true);
        // 开启DOM Storage 缓存
        wordSetting.setDomStorageEnabled(true);
        wordSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 加载图片
        wordSetting.setLoadsImagesAutomatically(true);

        wordSetting.setAllowFileAccessFromFileURLs(false);//禁止js通过file协议跨域
        wordSetting.setAllowUniversalAccessFromFileURLs(false);//禁止js通过https/http等url跨域
        wordSetting.setAllowFileAccess(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wordSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加载页面
        wordWebView.setWebViewClient(new WebViewClient());
        wordWebView.setWebChromeClient(new WebChromeClient());

        // 父控件与子控件可同时滑动
        wordWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the content can still scroll up, the bottom sheet is told not to steal the
                // gesture, so the text scrolls. At the top, the sheet may intercept, so a downward
                // drag moves the sheet. Returning false lets the web view handle the event either
                // way.
                if (wordWebView.canScrollVertically(-1)) {
                    wordWebView.requestDisallowInterceptTouchEvent(true);//可以同时滑动
                } else {
                    wordWebView.requestDisallowInterceptTouchEvent(false);//不可同时滑动
                }
                return false;
            }
        });

        wordDialog = new BottomSheetDialog(attachedContext);
        wordDialog.setContentView(view);
        wordDialog.setCancelable(true);
        wordDialog.setCanceledOnTouchOutside(true);
    }


    public ChineseFragment() {
        // Required empty public constructor
    }

    /**
     * The info bean must be present, because onCreate reads its fields without a null check.
     */
    public static ChineseFragment newInstance(SignInfoBean infoBean, SignArticleContentBean contentBean) {
        ChineseFragment fragment = new ChineseFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO_BEAN, infoBean);
        args.putParcelable(ARG_CONTENT_BEAN, contentBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSignState(int state, long secondsLeft) {
        if (signType == 2) {
            jsData = state + "";
        } else {
            JSData data = new JSData(state + "", secondsLeft + "");
            jsData = new Gson().toJson(data);
        }
        AppLog.error("chinese", "jsData: " + jsData);
        AppLog.error("chinese", "jsData type: " + signType);
        if (pageLoaded) {
            contentWebView.loadUrl("javascript:showPunchButton('" + jsData + "')");
        }
    }

    @Override
    public void onCountdownText(String text) {
        // The countdown can arrive before onViewCreated has bound the view, hence the null check.
        if (countDownText != null) {
            countDownText.setVisibility(View.VISIBLE);
            countDownText.setText(text);
        }
    }


    @Override
    public void onDurationChanged(long positionMs) {
        if (articleContent == null) {
            return;
        }
        int nowPosition = -1;
        if (positionMs != 0) {
            for (int i = 0; i < articleContent.getContent().size(); i++) {
                //当前段落时长无效时，停止计算
                if (AppUtils.parseDurationMillis(articleContent.getContent().get(i)
                        .getSection_duration()) < 0) {
                    // A negative parsed start ends the whole call, so the page is not updated for
                    // this tick.
                    return;
                }
                if (!TextUtils.isEmpty(articleContent.getContent().get(i).getSection_duration()) && AppUtils.parseDurationMillis(articleContent.getContent().get(i)
                        .getSection_duration()) <= positionMs) {
                    if ((i + 1) < articleContent.getContent().size()) {
                        if (AppUtils.parseDurationMillis(articleContent.getContent().get(i + 1)
                                .getSection_duration()) > positionMs) {
                            if (i != nowPosition) {
                                nowPosition = i;
                            }
                            break;
                        }
                    } else {
                        if (i != nowPosition) {
                            nowPosition = i;
                        }
                    }
                }
            }
        }
        AppLog.error("sign", "nowPosition: " + nowPosition);
        // The page is called only when the section changes, not on every playback tick.
        if (nowPosition != lastSection) {
            contentWebView.loadUrl("javascript:showPlayGif('" + nowPosition + "')");
            lastSection = nowPosition;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initContentWebView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) context;
    }

    @Override
    public void onClick(View v) {
        // A tap only requests sign-in through ApplySignEvent when not yet signed and signing is
        // allowed. The result comes back as a SignEvent.
        if (v.getId() == R.id.sign_ll) {
            //已签到
            if (hasSigned) {
                return;
            }
            //不能签到
            if (!canSign) {
                return;
            }
            EventBus.getDefault().post(new ApplySignEvent());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the sign flags and identifiers out of the info bean so onViewCreated and the web
        // callbacks can use them.
        if (getArguments() != null) {
            signInfo = (SignInfoBean) getArguments().getSerializable(ARG_INFO_BEAN);
            articleContent = (SignArticleContentBean) getArguments().getParcelable(ARG_CONTENT_BEAN);
            articleId = signInfo.getArticleId();
            planId = signInfo.getPlanId();
            signType = signInfo.getType();
            hasSigned = signInfo.isHasSign();
            canSign = signInfo.isCanSign();
            isToday = signInfo.isToday();
            webUrl = signInfo.getWebUrl();
        }
        AppLog.error("chinese", "jsData111: " + signType);
        // Needed for signEvent to receive posts; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An existing rootView is reused instead of inflating a new layout when the view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chinese, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the decor listener so it stops running after this fragment's view is gone.
        if (activity != null && decorLayoutListener != null) {
            activity.getWindow().getDecorView().removeOnLayoutChangeListener(decorLayoutListener);
            decorLayoutListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chineseLayout = view.findViewById(R.id.sign_chinese_rl);
        coverImage = view.findViewById(R.id.sign_cover_iv);
        tabText = view.findViewById(R.id.sign_tab_tv);
        titleText = view.findViewById(R.id.sign_title_tv);
        authorTimeText = view.findViewById(R.id.sign_author_time_tv);
        authorIcon = view.findViewById(R.id.sign_author_icon_iv);
        authorText = view.findViewById(R.id.sign_author_tv);
        authorInfoText = view.findViewById(R.id.sign_author_info_tv);
        progressBar = view.findViewById(R.id.web_pb);
        contentWebView = view.findViewById(R.id.sign_content_web);
        signLayout = view.findViewById(R.id.sign_ll);
        // 默认隐藏签到layout
        signLayout.setVisibility(View.GONE);
        signFlagImage = view.findViewById(R.id.sign_flag_iv);
        countDownText = view.findViewById(R.id.count_down_tv);

        // Priority is already signed, then can sign, then today (not yet open), then not signed.
        if (hasSigned) {
            signFlagImage.setImageResource(R.mipmap.detail_sign_complete);
        } else if (canSign) {
            signFlagImage.setImageResource(R.mipmap.detail_can_sign);
        } else if (isToday) {
            signFlagImage.setImageResource(R.mipmap.detail_not_now_sign);
        } else {
            signFlagImage.setImageResource(R.mipmap.detail_not_sign);
        }


        // For types 2 and 3 the host must be a SignLiveDetailActivity, since attachedContext is
        // cast to it to receive scroll updates.
        if (signType == 2 || signType == 3) {
            contentWebView.setScrollListener((SignLiveDetailActivity) attachedContext);
        }

        signLayout.setOnClickListener(this);
    }

    /**
     * Called by the page's JavaScript off the UI thread, so the work is posted to the UI thread.
     * An empty word only shows a toast. Otherwise the word's HTML is appended after a font style
     * and viewport tag, and the sheet is shown.
     */
    @JavascriptInterface
    public void showWord(final String word) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (TextUtils.isEmpty(word)) {
                    ToastUtils.showToast("未匹配到单词");
                    return;
                }
                if (wordDialog == null) {
                    initWordDialog();
                }
                AppLog.error("signAll", "showWord2: " + word);
                wordWebView.loadDataWithBaseURL("", "<style>\n" +
                        "    @font-face {\n" +
                        "      font-family: Cambria;\n" +
                        "      src: url('file:///android_asset/fonts/Cambria.ttf');\n" +
                        "    }\n" +
                        "  </style>" +
                        "<meta name=\"viewport\"" +
                        "content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>" + word, "text/html", "UTF-8", null);
                wordDialog.show();
            }
        });
    }

    /**
     * 签到事件处理
     */
    @Subscribe
    public void signEvent(SignEvent event) {
        if (event == null) {
            return;
        }
        countDownText.setVisibility(View.INVISIBLE);
        if (event.isSign()) {
            hasSigned = true;
            signFlagImage.setImageResource(R.mipmap.detail_sign_complete);
        } else {
            canSign = true;
            signFlagImage.setImageResource(R.mipmap.detail_can_sign);
        }
        onSignState(3, 0);
    }

    @JavascriptInterface
    public void startExercise(String url) {
        // Only URLs on the article's host are opened. The token and article id are joined with
        // "?", so the page is expected to pass a URL without a query. The result goes to
        // ExamActivity as "des", flagged as an exercise.
        if (!isArticleHost(url)) {
            return;
        }
        String mUrl = url + "?token=" + AppConfig.cachedAccessToken + "&articleId=" + articleId;
        Intent intent = new Intent(attachedContext, ExamActivity.class);
        intent.putExtra("des", mUrl);
        intent.putExtra("isExercise", true);
        AppLog.error("startExercise", "url: " + mUrl);
        startActivity(intent);
    }

    @JavascriptInterface
    public void punchCardAction() {
        EventBus.getDefault().post(new ApplySignEvent());
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (!isVisibleToUser) {
            lastSection = -2;
            onDurationChanged(0L);
        }
    }
}
