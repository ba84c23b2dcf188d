/*
 * Shows the detail page for one item loaded by id, in one of two modes picked by the integer type
 * extra: -1 uses the material endpoints, any other value uses the score endpoints. onCreate reads
 * the extras, binds views and listeners, then starts an asynchronous detail request whose result
 * bindScoreDetail pushes into the header, the minute-based countdown and a tabbed pager. Most
 * click handlers need scoreDetail to be set first, and the apply popup is built lazily on the
 * first apply click that has no jump type. onStart and onStop bracket a browse timer that is
 * reported as a "click" or an "exit" action.
 */
package com.braveren.papaedu.activity.home;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.activity.user.CustomerServiceActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.DefaultCacheBean;
import com.braveren.papaedu.bean.ScoreDetailBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.utils.DateUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.FileCache;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.view.dialog.LoadingDialog;
import com.qiyukf.unicorn.api.ProductDetail;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 用途: 课程详情页面
 **/
public class ScoreDetailActivity extends FloatViewBaseActivity implements View.OnClickListener {

    /**
     * Only message code used by countdownHandler; each message stands for one elapsed minute of
     * the countdown.
     */
    private static final int WHAT_DELAYED = 0;

    private final int flag = 0;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private ImageView coverImage;
    private TextView titleText;
    private TextView countdownText;
    private TextView toolbarTitle;
    private LinearLayout nameLayout;//名称布局
    private ImageView exitButton;
    private CardView countdownCard;
    private TextView tabTitle;
    private ImageView shareButton;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TextView applyButton;
    private ImageView bottomButton;

    //弹出页
    private TextView popupTitle;//title
    private TextView popupTip;//tip
    private ImageView popupImage;//banner
    private TextView popupWechatText;//关注微信
    private TextView popupCopyText;//点击复制
    private ImageView popupCloseButton;//关闭


    /**
     * Page titles for the pager; set in bindScoreDetail before setupViewPager, so the adapter only
     * reads it once a detail has been bound.
     */
    private String[] tabTitles;

    /**
     * Zero-padded pieces that updateCountdown builds and joins into the countdown line.
     */
    private String title, daysText, hoursText, minutesText;
    private int days, hours, minutes;
    /**
     * Seconds left until the item starts, measured against server time; the handler lowers it by
     * 60 per tick and keeps it from going below 0.
     */
    private long remainingSeconds;

    private ScorePagerAdapter pagerAdapter;
    private ScoreDetailBean scoreDetail;
    private UMWeb shareWeb;

    /**
     * Created on first use in onClick by initApplyPopup and reused after that; onStop and the
     * close button dismiss it but keep the instance.
     */
    private PopupWindow popupWindow;
    private ShareBoardConfig shareBoardConfig;
    private String introImageUrl;//介绍图片
    private String enrollImageUrl;//报名方式图片
    /**
     * scoreId comes from the launch extras; wechatId comes from the bound detail and is what the
     * copy button puts on the clipboard.
     */
    private String scoreId, wechatId;//课程ID和关注微信
    /**
     * -1 selects the material mode for every request, label and share link; 0 is used when the
     * extra is absent.
     */
    private int type;
    // 记录页面开始浏览的时间
    private long startTime;
    /**
     * Set by the apply click so that the following onStop does not also report an "exit"; onStart
     * clears it again.
     */
    private boolean applied = false;

    /**
     * Ticks once a minute. For example, starting from 150 s: the first tick gives 90 and redraws;
     * the next gives 30, reschedules, but updateCountdown ignores values under 60; the third would
     * give -30, so it is clamped to 0 and no further tick is scheduled.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_DELAYED) {
                remainingSeconds -= 60;
                if (remainingSeconds < 0) {
                    remainingSeconds = 0;
                } else {
                    sendEmptyMessageDelayed(WHAT_DELAYED, 60000);
                }
                updateCountdown(remainingSeconds);
            }
        }
    };

    /**
     * Called only from a successful detail response; it fills the header, starts the countdown and
     * rebuilds the tabs, and keeps the bean for later clicks.
     */
    private void bindScoreDetail(ScoreDetailBean item) {
        this.scoreDetail = item;

        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getCover_image_url())
                .apply(MyApplication.coverImageOptions)
                .into(coverImage);

        title = item.getTitle();
        wechatId = item.getWe_chat();
        titleText.setText(title);
        toolbarTitle.setText(title);
        tabTitle.setText(title);

        // Start time minus the current server time, both taken as seconds; a past start gives a
        // negative value.
        remainingSeconds = item.getStarted_at() - DateUtils.getServerTimeSeconds();
        // Less than a full minute left means there is nothing to count down; the countdown card
        // stays hidden from initView. The null check stops a response that arrives after onDestroy
        // from posting to a released handler.
        if (remainingSeconds <= 59 || countdownHandler == null) {
            remainingSeconds = 0L;
        } else {
            countdownHandler.sendEmptyMessageDelayed(WHAT_DELAYED, 60000);//60s 定时刷新
        }
        updateCountdown(remainingSeconds);

        introImageUrl = item.getIntroduction_image_url();
        enrollImageUrl = item.getEnroll_image_url();
        // Material mode gets a single intro tab and a fixed button label; the other mode gets
        // intro plus enrollment tabs and a label that depends on whether the user is already
        // enrolled.
        if (type == -1) {
            tabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.text_black_color));
            tabTitles = new String[]{"资料介绍"};
            applyButton.setText("添加小助手 立即获取");
        } else {
            tabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.theme_color));
            tabTitles = new String[]{"活动介绍", "报名方式"};
            if (item.isIs_enroll()) {
                applyButton.setText("已报名，联系小助手");
            } else {
                applyButton.setText("立即报名");
            }
        }
        // Must run after tabTitles and both image URLs are set, because the adapter reads them
        // when it creates pages.
        setupViewPager();
    }

    /**
     * Redraws only while at least one whole minute is left, so the last drawn value stays on
     * screen once the count falls below 60.
     */
    private void updateCountdown(long remainingSeconds) {
        if (remainingSeconds >= 60) {
            // Material mode never switches the header to the countdown card.
            if (type == -1) {
                return;
            }
            nameLayout.setVisibility(View.GONE);
            countdownCard.setVisibility(View.VISIBLE);
            // Splits the seconds into days, hours and minutes. Example: 90061 s gives 1 day
            // (86400), leaving 3661; that gives 1 hour, leaving 61; that gives 1 minute, shown as
            // "01 天 01 时 01 分".
            days = (int) remainingSeconds / (24 * 3600);
            remainingSeconds = remainingSeconds % (24 * 3600);
            hours = (int) remainingSeconds / 3600;
            remainingSeconds = remainingSeconds % 3600;
            minutes = (int) remainingSeconds / 60;
            // Values below 10 get a leading zero so each number has at least two digits; days of
            // 100 or more simply show three.
            if (days < 10) {
                daysText = "0" + days;
            } else {
                daysText = String.valueOf(days);
            }
            if (hours < 10) {
                hoursText = "0" + hours;
            } else {
                hoursText = String.valueOf(hours);
            }
            if (minutes < 10) {
                minutesText = "0" + minutes;
            } else {
                minutesText = String.valueOf(minutes);
            }
            String text = daysText + " 天 " + hoursText + " 时 " + minutesText + " 分";
            SpannableString spannableString = new SpannableString(text);
            int textColorId = AppConfig.GREEN_COLOR;
            // The three spans colour only the numbers; each offset is the length of the text
            // before that number, so it stays right even when days take more than two digits.
            spannableString.setSpan(new ForegroundColorSpan(textColorId), 0, daysText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置天数的颜色
            spannableString.setSpan(new ForegroundColorSpan(textColorId),
                    (daysText + " 天 ").length(),
                    (daysText + " 天 " + hoursText).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置小时数的颜色
            // The end index is one before the final character, so this span covers the minutes
            // digits and the space after them but not the last unit character.
            spannableString.setSpan(new ForegroundColorSpan(textColorId),
                    (daysText + " 天 " + hoursText + " 时 ").length(),
                    text.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置分钟的颜色
            countdownText.setText(spannableString);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setColor(this, Color.TRANSPARENT, null);
    }

    /**
     * 初始化报名信息弹窗
     */
    private void initApplyPopup() {
        // Inflated without a parent because the PopupWindow hosts it; the popup spans the full
        // width and is as tall as its content.
        View pop_view = LayoutInflater.from(this).inflate(R.layout.pop_group_apply_info, null);
        int screenWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(pop_view, screenWidth, screenHeight, false);
        // An empty background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.Pop_Anim_Bottom);//设置popupWindow显示和消失的动画
        popupCloseButton = pop_view.findViewById(R.id.pop_close_iv);
        popupTitle = pop_view.findViewById(R.id.guide_title_tv);
        popupTip = pop_view.findViewById(R.id.guide_tip_tv);
        popupImage = pop_view.findViewById(R.id.group_guide_iv);
        popupWechatText = pop_view.findViewById(R.id.group_wehcat_tv);
        popupCopyText = pop_view.findViewById(R.id.info_copy_tv);
        // Reads the locally cached app settings; when nothing is cached, the guide image is left
        // empty.
        String defaultCacheStr = FileCache.getInstance().readCache("https://nmapi.braveren.com/settings/cache");
        AppLog.error("333333", "defaultCacheStr: " + defaultCacheStr);
        // The enrollment image comes from the cached settings, not from this item's detail.
        if (!TextUtils.isEmpty(defaultCacheStr)) {
            DefaultCacheBean defaultCacheBean = JSON.parseObject(defaultCacheStr, DefaultCacheBean.class);
            String url = defaultCacheBean.getActivity().getCommunity_group().getEnroll_image_url();
            Glide.with(this).load(url).apply(MyApplication.guideImageOptions).into(popupImage);
        }
        // Only material mode shows the tip line; the keyword is added only when the detail has
        // loaded.
        if (type == -1) {
            popupTip.setVisibility(View.VISIBLE);
            popupTitle.setText("添加小助手，立刻获取");
            if (scoreDetail != null) {
                popupTip.setText("通过好友后请向小助手发送关键词：" + scoreDetail.getKeyword());
            }
        }
        // Uses whatever wechatId holds when the popup is first built; the text is not refreshed on
        // later opens.
        popupWechatText.setText("微信号 " + wechatId);
        popupCloseButton.setOnClickListener(this);
        popupCopyText.setOnClickListener(this);
    }

    /**
     * 页面跳转
     */
    public static void launch(Context activity, String scoreId, int type) {
        // Both extras are read back in onCreate; a missing "type" becomes 0 there.
        Intent intent = new Intent(activity, ScoreDetailActivity.class);
        intent.putExtra("scoreId", scoreId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 方法描述：初始化监听器
     */
    private void initListener() {
        exitButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        bottomButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. Example: with a 600 px scroll range, an offset of -450 or lower counts as
        // collapsed, so the title shows and the icons switch to their dark versions.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                AppLog.error("tag", "verticalOffset: " + verticalOffset);
                if (-verticalOffset >= (appBarLayout.getTotalScrollRange() - 150)) {
                    // 接近完全折叠时显示标题并切换为深色图标
                    exitButton.setImageResource(R.drawable.nav_back_img);
                    tabTitle.setVisibility(View.VISIBLE);
                    shareButton.setImageResource(R.drawable.share_normal_gray);
                } else {
                    tabTitle.setVisibility(View.INVISIBLE);
                    exitButton.setImageResource(R.drawable.nav_back_white);
                    shareButton.setImageResource(R.drawable.share_normal_white);
                }
            }
        });
    }

    /**
     * 方法描述：初始化布局
     */
    private void initView() {
        // Every view used elsewhere is bound here, so this must run before initListener and before
        // any response is bound.
        coverImage = (ImageView) this.findViewById(R.id.score_image_iv);
        titleText = (TextView) this.findViewById(R.id.score_name_tv);
        countdownText = (TextView) this.findViewById(R.id.score_time_tv);
        appBarLayout = (AppBarLayout) this.findViewById(R.id.score_detail_app_bar);
        toolbar = (Toolbar) this.findViewById(R.id.course_detail_tb);
        exitButton = (ImageView) this.findViewById(R.id.score_exit_iv);
        nameLayout = (LinearLayout) this.findViewById(R.id.score_detail_name_ll);
        toolbarTitle = (TextView) this.findViewById(R.id.score_detail_name_tv);
        countdownCard = (CardView) this.findViewById(R.id.score_count_down_ll);
        tabTitle = (TextView) this.findViewById(R.id.score_tab_name_tv);
        shareButton = (ImageView) this.findViewById(R.id.score_share_iv);
        tabLayout = (SlidingTabLayout) this.findViewById(R.id.score_room_tab_tl);
        viewPager = (ViewPager) this.findViewById(R.id.score_detail_vp);
        applyButton = (TextView) this.findViewById(R.id.score_apply_tv);
        bottomButton = (ImageView) findViewById(R.id.course_detail_free_bottom_tv);
        // Starts with the name header visible and the countdown hidden; updateCountdown swaps them
        // when there is time left.
        nameLayout.setVisibility(View.VISIBLE);
        countdownCard.setVisibility(View.GONE);
    }

    /**
     * 报名
     */
    private void enrollScore() {
        Observable<BaseBean<Object>> enroll = null;
        // Picks the enroll endpoint by mode; the request runs on the IO scheduler and the result
        // is delivered on the main thread.
        if (type == -1) {
            enroll = RetrofitClient.getInstance().getApi().enrollMaterial(scoreId);
        } else {
            enroll = RetrofitClient.getInstance().getApi().enrollScore(scoreId);
        }
        enroll.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {

                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        // Only the non-material mode records the enrollment locally; setting the
                        // flag makes later apply clicks skip the enroll call.
                        if (type != -1) {
                            applyButton.setText("已报名，联系小助手");
                            if (scoreDetail != null) {
                                scoreDetail.setIs_enroll(true);
                            }
                        }
                    }
                });
    }

    /**
     * 上报点击或退出及停留秒数
     */
    private void recordClick(String action) {
        Observable<BaseBean<Object>> record = null;
        // Whole seconds since onStart, rounded down, so a stay shorter than one second is reported
        // as 0.
        long subTime = (System.currentTimeMillis() - startTime) / 1000;
        if (type == -1) {
            record = RetrofitClient.getInstance().getApi().recordMaterialBrowse(scoreId, action, subTime);
        } else {
            record = RetrofitClient.getInstance().getApi().recordScoreBrowse(scoreId, action, subTime);
        }
        // The response is ignored; the report is sent without waiting for any result.
        record.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                    }
                });
    }

    /**
     * 方法描述：获取详情信息
     */
    private void loadScoreDetail() {
        // The dialog is dismissed on every result path: success, server error and failure.
        LoadingDialog.show(this, "");
        Observable<BaseBean<ScoreDetailBean>> getScoreInfo = null;
        if (type == -1) {
            getScoreInfo = RetrofitClient.getInstance().getApi().getMaterialDetail(scoreId);
        } else {
            getScoreInfo = RetrofitClient.getInstance().getApi().getScoreDetail(scoreId);
        }
        getScoreInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ScoreDetailBean>(this) {
                    // A server-side error closes the page, while a network failure leaves it open
                    // with the empty views.
                    @Override
                    public void onServerError(int code, String msg) {
                        LoadingDialog.dismiss();
                        ScoreDetailActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(BaseBean<ScoreDetailBean> bean) {
                        LoadingDialog.dismiss();
                        // A response with no data is dropped, so scoreDetail stays null and the
                        // guarded clicks keep doing nothing.
                        if (bean != null && bean.getData() != null) {
                            bindScoreDetail(bean.getData());
                        }
                    }
                });
    }

    /**
     * 初始化页签
     */
    private void setupViewPager() {
        // A new adapter is made on each bind so getCount and the page sources match the current
        // tabTitles.
        pagerAdapter = new ScorePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Tells the pager that the count may have changed after the tabs were rebound.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 方法描述：准备分享内容
     */
    private void prepareShareContent() {
        // Needs scoreDetail to be set; the only caller, the share click, checks this first.
        shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setIndicatorVisibility(false);
        String shareUrl = "";
        if (type == -1) {
            // The detail id is turned into an Integer and put into a format string from AppConfig,
            // with one template per mode.
            shareUrl = String.format(AppConfig.MATERIAL_SHARE_URL, Integer.valueOf(scoreDetail.getId()));
        } else {
            shareUrl = String.format(AppConfig.COMMUNITY_GROUP_SHARE_URL, Integer.valueOf(scoreDetail.getId()));
        }
        shareWeb = new UMWeb(shareUrl);
        UMImage thumb;
        // The share thumbnail is the cover image URL, and the description wording depends on the
        // mode.
        thumb = new UMImage(this, scoreDetail.getCover_image_url());
        shareWeb.setTitle(scoreDetail.getTitle() + "-示例课堂");
        if (type == -1) {
            shareWeb.setDescription("免费领取！" + scoreDetail.getTitle());
        } else {
            shareWeb.setDescription("我在示例课堂学习" + scoreDetail.getTitle() + "，快来一起加入吧！");
        }
        shareWeb.setThumb(thumb);
    }

    /**
     * Builds one content fragment per tab from the image URLs that bindScoreDetail stored.
     */
    class ScorePagerAdapter extends FragmentPagerAdapter {

        public ScorePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // One page in material mode, two otherwise.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 shows the intro image and any later position shows the enrollment image;
            // with two tabs that gives intro then enrollment.
            if (position == 0) {
                return ClassInfoFragment.newInstance(introImageUrl);
            } else {
                return ClassInfoFragment.newInstance(enrollImageUrl);
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


    }

    /**
     * 分享结果回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each outcome only shows a toast; the start callback does nothing.
            ToastUtils.showToast("分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast("分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can complete its callbacks after another app
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, including the close and copy views inside the apply popup, which
        // register this activity as their listener.
        switch (v.getId()) {
            case R.id.score_exit_iv:
                finish();
                break;
            case R.id.score_apply_tv://立即报名
                // Does nothing until the detail has loaded.
                if (scoreDetail == null) return;
                // Marks this visit as applied before reporting, so leaving the page afterwards
                // does not send a separate "exit".
                applied = true;
                recordClick("click");
                // Enrolls only when login is not required and the item is not already enrolled;
                // the jump or popup below happens either way.
                if (!AppConfig.needLogin && !scoreDetail.isIs_enroll()) {
                    enrollScore();
                }
                // A non-empty jump type sends the user to a mini program at "<jump
                // type>/<scoreId>"; otherwise the in-app contact popup is shown.
                if (!TextUtils.isEmpty(scoreDetail.getJump_type())) {
                    // 按配置直接打开小程序，或先弹窗确认
                    if (AppConfig.miniProgramJumpType == 2) {
                        // When the configured jump mode is 2, the helper is called without the
                        // consent dialog below.
                        AppUtils.openMiniProgramPopup(this, scoreDetail.getJump_type() + "/" + scoreId);
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(ScoreDetailActivity.this)
                                .setMessage("为了向您提供免费规划课程，我们将离开示例课堂APP界面进入示例课堂微信小程序。")
                                .setCancelable(false)
                                .setNegativeButton("不同意", null)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        AppUtils.openMiniProgram(scoreDetail.getJump_type() + "/" + scoreId);
                                    }
                                })
                                .create();
                        // The buttons exist only after show, so their colours are set after this
                        // call.
                        alertDialog.show();
                        Button btnCancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        btnCancel.setTextColor(AppConfig.GREEN_COLOR);
                        Button btnOK = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        btnOK.setTextColor(AppConfig.GREEN_COLOR);
                    }
                } else {
                    // Builds the popup on first use, by which point scoreDetail and wechatId are
                    // already set.
                    if (popupWindow == null) {
                        initApplyPopup();
                    }
                    // Opens the popup from the bottom, anchored to the apply button.
                    AppUtils.showPopupDimmed(popupWindow, applyButton, this, Gravity.BOTTOM);
                }

                break;
            case R.id.score_share_iv://顶部右边分享按钮
                // Sharing needs the loaded detail for its link, title and thumbnail.
                if (scoreDetail == null) {
                    ToastUtils.showToastInContext(this, "网络不好，请稍后重试");
                    return;
                }
                // The share content is rebuilt on every click from the current detail.
                prepareShareContent();
                new ShareAction(ScoreDetailActivity.this)
                        .withMedia(shareWeb)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .open(shareBoardConfig);
                break;
            case R.id.info_copy_tv://复制微信
                // Material mode counts copying the contact id as a click; the other mode does not
                // report here.
                if (type == -1) {
                    recordClick("click");
                }
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the contact id from the detail as plain text, then closes the popup that
                // holds this button.
                cmb.setPrimaryClip(ClipData.newPlainText("text", wechatId));
                popupWindow.dismiss();
                AlertDialog alertDialog = new AlertDialog.Builder(ScoreDetailActivity.this)
                        .setMessage("微信号复制成功，是否打开微信？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("打开微信", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                AppUtils.launchWeChat(ScoreDetailActivity.this);
                            }
                        })
                        .create();
                // The buttons are coloured after show, as with the consent dialog; "取消" only
                // closes the dialog.
                alertDialog.show();
                Button btnCancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnCancel.setTextColor(AppConfig.GREEN_COLOR);
                Button btnOK = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnOK.setTextColor(AppConfig.GREEN_COLOR);
                break;
            case R.id.pop_close_iv:
                // The check guards against the popup never having been created or already being
                // closed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.course_detail_free_bottom_tv:
                Intent intent = new Intent(this, CustomerServiceActivity.class);
                // When the detail is loaded, a product card with its title and intro image goes to
                // the customer service screen; otherwise only the referer is passed.
                if (scoreDetail != null) {
                    ProductDetail.Builder builder = new ProductDetail.Builder();
                    builder.setTitle(scoreDetail.getTitle());
                    builder.setPicture(scoreDetail.getIntroduction_image_url());
                    builder.setDesc(" ");
                    builder.setShow(1);
                    builder.setAlwaysSend(true);
                    intent.putExtra("productDetail", builder.build());
                }
                intent.putExtra("referer", "课程详情");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        // Falls back to the community group subject extra when the scoreId extra is missing or
        // empty.
        scoreId = getIntent().getStringExtra("scoreId");
        type = getIntent().getIntExtra("type", 0);
        if (TextUtils.isEmpty(scoreId)) {
            scoreId = getIntent().getStringExtra("community_group_subject_id");
        }
        // Views must be bound before listeners are attached and before the request can finish and
        // bind data.
        initView();
        initListener();
        loadScoreDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK, then clears pending ticks and nulls the handler so no tick runs
        // after the page is gone.
        UMShareAPI.get(this).release();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the browse timer each time the page becomes visible, so each visible stretch is
        // reported on its own.
        this.startTime = System.currentTimeMillis();
        // Clears the applied flag so a visit without an apply click ends with an "exit" report.
        applied = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the popup when the page is hidden so it is not still open when the user comes
        // back.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Reports the exit with the seconds since onStart, unless an apply click already reported
        // this visit.
        if (!applied) {
            recordClick("exit");
        }
    }
}
