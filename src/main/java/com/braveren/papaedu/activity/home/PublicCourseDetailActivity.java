/*
 * Shows one lesson's detail screen. The header is either an embedded video player or a cover
 * image, with four tabbed pages, a purchase sheet, a cart badge, a favourite toggle and sharing.
 * onCreate reads the lesson id, builds the views, player, listeners and tab fragments, then
 * requests the lesson detail and its favourite status. The detail response fills the header and is
 * posted on EventBus. The buy sheet is built lazily from that response's attributes and teacher
 * levels, and these fields are shared with the grid listeners and the quantity buttons:
 * lessonCourseId, teacherLevelId, teacherLevelName, buyQty, leastSaleQty, unitPrice, storage and
 * totalPrice. Playback pauses and resumes across onStop, onResume, screen-off and call events
 * through the pausedByStop, isScreenOff and isFinishing flags.
 */
package com.braveren.papaedu.activity.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.SDKConfig;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.user.BuyActivity;
import com.braveren.papaedu.activity.user.CartActivity;
import com.braveren.papaedu.activity.user.CustomerServiceActivity;
import com.braveren.papaedu.adapter.AttributeAdapter;
import com.braveren.papaedu.adapter.TeacherLevelAdapter;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.utils.DensityUtils;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CartBean;
import com.braveren.papaedu.bean.CourseDetailBean;
import com.braveren.papaedu.bean.VerifyBean;
import com.braveren.papaedu.netease.media.NEMediaController;
import com.braveren.papaedu.netease.media.NEVideoView;
import com.braveren.papaedu.netease.receiver.NEPhoneCallStateObserver;
import com.braveren.papaedu.netease.receiver.NEScreenStateObserver;
import com.braveren.papaedu.netease.receiver.Observer;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.view.AllGridView;
import com.braveren.papaedu.view.PointFEvaluator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 公开课
 */
public class PublicCourseDetailActivity extends BaseActivity implements View.OnClickListener, NEMediaController.SpeedControl {
    /**
     * Captured once on first window focus while still in portrait, and later used as the player
     * container height in landscape, because the portrait width becomes the landscape height.
     */
    private int screenWidth;
    private Toolbar toolbar;
    private ImageView headerImage;
    private TextView titleTv;
    private TextView teacherTv;
    private TextView timeTv;
    private TextView priceTv;
    private TextView unitTv;
    private ImageView backBtn;
    private ImageView shareBtn;
    private ImageView collectionBtn;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TextView freeBottomTv;
    private LinearLayout moneyBottomLayout;
    private ImageView cartBtn;
    private TextView cartNumTv;
    private TextView buyNowTv;
    private ImageView consultBtn;
    private TextView joinCartTv;
    private LinearLayout courseFragmentContainer;
    private RelativeLayout headerInfoLayout;
    private LinearLayout bottomLayout;

    /**
     * Stays null until the lesson detail request succeeds; the share and buy clicks check it and
     * show a toast instead of proceeding while it is null.
     */
    private CourseDetailBean courseDetail;

    private TextView countDecreaseTv;
    private TextView countTv;
    private TextView countIncreaseTv;
    private ImageView popCartBtn;
    private TextView popCartNumTv;
    private ImageView popConsultBtn;
    private TextView popBuyNowTv;
    private TextView popJoinCartTv;

    private AttributeAdapter attributeAdapter;
    private TeacherLevelAdapter teacherLevelAdapter;

    /**
     * Starts from the intent extras and is sent to the tab fragments and the collection and detail
     * requests; fillBuyPopup later overwrites it with the id returned in the detail.
     */
    private int lessonId;
    private String lessonIdStr;
    private int lessonCourseId;
    private int teacherLevelId;
    private String teacherLevelName;
    /**
     * Purchase state for the chosen subject and teacher level. fillBuyPopup seeds it, the grid
     * listeners reset it and the quantity buttons change it; startBuy and addToCart read it.
     * totalPrice is always recomputed as buyQty * unitPrice.
     */
    private int buyQty;
    private int leastSaleQty;
    private int unitPrice;
    private int storage;
    private int totalPrice;
    /**
     * Copied from the detail in bindCourseDetail; the value 1 selects the paid share page in
     * buildShareContent, any other value the public one.
     */
    private int lessonType;

    private UMWeb shareWeb;

    private CommentFragment commentFragment;
    private CourseInfoFragment courseInfoFragment;
    private ScheduleFragment scheduleFragment;
    private TeacherInfoFragment teacherInfoFragment;

    private View popBackgroundView;

    private PopupWindow buyPopup;
    private RelativeLayout buyPopupRoot;
    private ImageView popCourseImage;
    private TextView popCourseName;
    private TextView popTeacherTv;
    private TextView popPriceTv;
    private AllGridView subjectGrid;
    private AllGridView kindGrid;
    private TextView controlTv;
    /**
     * Empty or null means the lesson has no video; the app bar offset listener and
     * bindCourseDetail both branch on this to choose between the image header and the player.
     */
    private String videoUrl;
    private String teacherNames;
    private AppBarLayout appBarLayout;
    private FrameLayout playerContainer;
    private NEVideoView videoView;
    private RelativeLayout playToolbar;
    private ImageView playerExitBtn;
    private ImageView playShareBtn;
    private ImageView playCollectionBtn;
    private TextView courseNameTv;
    private View bufferingView;
    private NEMediaController mediaController;
    private String playMediaTitle;
    private String playMediaKey;
    /**
     * Set only in onBackPressed so that onStop and onResume skip suspending and resuming a player
     * that is about to be released.
     */
    private boolean isFinishing;
    private NEScreenStateObserver screenStateObserver;
    /**
     * Set by the screen observer while the screen is off, so onStop and onResume leave the player
     * to the screen observer during that time.
     */
    private boolean isScreenOff;
    /**
     * True after onStop suspended the player; onResume resumes only in that case and clears it,
     * and the screen-off handler skips a second suspend while it is set.
     */
    private boolean pausedByStop;
    private long lastPausePosition;
    private boolean isCollected;
    /**
     * Tracks which icon set is shown (gray when collapsed, white otherwise) so cancelCollection
     * restores the matching unselected icon.
     */
    private boolean isHeaderCollapsed;

    // 是否使用硬解码，默认为false
    private boolean hardwareDecoder = false;
    /**
     * Passed to the video view in initPlayer, like the decoder and background-play flags; these
     * are fixed for the lifetime of the screen.
     */
    private String mediaType = "videoondemand";
    private boolean enableBackgroundPlay = false;
    private PopupWindow speedPopup;
    /**
     * Only the initial value; the speed menu handlers set the speed on the video view and the
     * controller label directly.
     */
    private float playbackSpeed = 1.0f;
    private boolean autoRotate;

    /**
     * Order matters: initViews must find the player and header views before initPlayer and
     * initListeners use them, and initFragments reads lessonId, so the intent is parsed first.
     * Both network requests start last, after every view they update exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_course_detail);
        // Both observers are registered with true here and unregistered with false in onDestroy;
        // they drive pause and resume while the activity lives.
        NEPhoneCallStateObserver.getInstance().registerObserver(phoneStateObserver, true);
        // 监听锁屏广播
        screenStateObserver = new NEScreenStateObserver(this);
        screenStateObserver.registerObserver(screenStateListener, true);
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);
        // A string extra named lesson_id, when non-empty, overrides the integer extra. For example
        // lessonId=5 with lesson_id "12" gives 12; it must hold a decimal integer for
        // Integer.valueOf to parse it.
        lessonIdStr = intent.getStringExtra("lesson_id");
        if (!TextUtils.isEmpty(lessonIdStr)) {
            lessonId = Integer.valueOf(lessonIdStr);
        }
        AppLog.debug("push222", "lessonId: " + lessonId);
        initViews();
        initPlayer();
        initListeners();
        initFragments();
        loadCourseDetail();
        checkCollectionStatus();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, 0, null);
    }

    /**
     * 第一次进来时获取视频高度
     */
    private boolean isFirstFocus = true;

    /**
     * Views are measured only after layout, so the first focus event is where the portrait player
     * height is read. videoHeight is later restored by exitFullScreen and toggleFullScreen, and
     * the display width becomes the landscape container height.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirstFocus) {
            videoHeight = playerContainer.getMeasuredHeight();
            isFirstFocus = false;
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        }
        AppLog.debug("play---", "height = " + screenWidth);
        AppLog.debug("play---", "height222 = " + videoView.getMeasuredHeight());
        AppLog.debug("play---", "height333 = " + playerContainer.getMeasuredHeight());
    }

    /**
     * The cart badge is filled from the global AppConfig.cartCount here and refreshed again in
     * onResume, because other screens may change the count.
     */
    private void initViews() {
        playerContainer = (FrameLayout) findViewById(R.id.course_play_fl);
        videoView = (NEVideoView) findViewById(R.id.course_play_nv);
        playToolbar = (RelativeLayout) findViewById(R.id.play_toolbar);
        playToolbar.setVisibility(View.INVISIBLE);
        playerExitBtn = (ImageView) findViewById(R.id.player_exit);
        playShareBtn = (ImageView) findViewById(R.id.course_play_share_iv);
        playCollectionBtn = (ImageView) findViewById(R.id.course_play_collection_iv);
        courseNameTv = (TextView) findViewById(R.id.course_name_tv);

        appBarLayout = (AppBarLayout) findViewById(R.id.course_detail_app_bar);
        headerImage = (ImageView) findViewById(R.id.course_detail_header_iv);
        toolbar = (Toolbar) findViewById(R.id.course_detail_tb);
        titleTv = (TextView) findViewById(R.id.course_detail_title_tv);
        teacherTv = (TextView) findViewById(R.id.course_detail_teacher_tv);
        timeTv = (TextView) findViewById(R.id.course_detail_time_tv);
        priceTv = (TextView) findViewById(R.id.course_detail_price_tv);
        unitTv = (TextView) findViewById(R.id.course_detail_unit_tv);
        backBtn = (ImageView) findViewById(R.id.course_detail_back_iv);
        shareBtn = (ImageView) findViewById(R.id.course_detail_share_iv);
        collectionBtn = (ImageView) findViewById(R.id.course_detail_collection_iv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.room_tab_tl);
        viewPager = (ViewPager) findViewById(R.id.course_detail_vp);
        freeBottomTv = (TextView) findViewById(R.id.course_detail_free_bottom_tv);
        moneyBottomLayout = (LinearLayout) findViewById(R.id.course_detail_money_bottom_ll);
        cartBtn = (ImageView) findViewById(R.id.course_detail_buy_shopping_car_iv);
        cartNumTv = (TextView) findViewById(R.id.course_detail_cart_num_tv);
        // The badge is hidden with INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        if (AppConfig.cartCount > 0) {
            cartNumTv.setVisibility(View.VISIBLE);
            cartNumTv.setText(AppConfig.cartCount + "");
        } else {
            cartNumTv.setVisibility(View.INVISIBLE);
        }
        buyNowTv = (TextView) findViewById(R.id.course_detail_buy_now_tv);
        consultBtn = (ImageView) findViewById(R.id.course_detail_buy_consult_iv);
        joinCartTv = (TextView) findViewById(R.id.course_detail_join_car_tv);
        courseFragmentContainer = (LinearLayout) findViewById(R.id.course_fragment_ll);
        headerInfoLayout = (RelativeLayout) findViewById(R.id.header_info_rl);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_ll);

        popBackgroundView = findViewById(R.id.pop_background_view);
    }

    /**
     * The player SDK is initialised before the controller and view are configured. The activity
     * registers itself as the speed control so that the controller's speed button calls
     * showSpeedMenu below.
     */
    private void initPlayer() {
        NELivePlayer.init(this, new SDKConfig());
        mediaController = new NEMediaController(this, false);
        // 设置调速监听器
        mediaController.setSpeedControl(this);
        videoView.setBufferStrategy(3);
        videoView.setMediaController(mediaController);
        // bufferingView is never assigned in this class, so the indicator passed here is whatever
        // that field holds at this point.
        videoView.setBufferingIndicator(bufferingView);
        videoView.setMediaType(mediaType);
        videoView.setHardwareDecoder(hardwareDecoder);
        videoView.setEnableBackgroundPlay(enableBackgroundPlay);
        videoView.requestFocus();
    }

    /**
     * Every header, bottom bar and player toolbar button shares the single onClick switch; the buy
     * sheet's buttons join it later through bindPopupListeners.
     */
    private void initListeners() {
        backBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        collectionBtn.setOnClickListener(this);
        freeBottomTv.setOnClickListener(this);
        cartBtn.setOnClickListener(this);
        buyNowTv.setOnClickListener(this);
        consultBtn.setOnClickListener(this);
        joinCartTv.setOnClickListener(this);
        playerExitBtn.setOnClickListener(this);
        playShareBtn.setOnClickListener(this);
        playCollectionBtn.setOnClickListener(this);

        // The player's own top toolbar follows the controller: shown with the controls, hidden
        // with them, and the speed popup closes when the controls hide so it never floats over a
        // bare video.
        mediaController.setOnShownListener(new NEMediaController.OnShownListener() {
            @Override
            public void onShown() {
                playToolbar.setVisibility(View.VISIBLE);
                playToolbar.requestLayout();
                videoView.invalidate();
                playToolbar.postInvalidate();
            }
        });
        mediaController.setOnHiddenListener(new NEMediaController.OnHiddenListener() {
            @Override
            public void onHidden() {
                playToolbar.setVisibility(View.INVISIBLE);
                if (speedPopup != null) {
                    speedPopup.dismiss();
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Counts the header as collapsed once it has scrolled to within 150 px of its full
                // range. For example, with a total range of 600 an offset of -450 gives 450 >=
                // 450, so it switches to the gray icons and shows the toolbar.
                if (-verticalOffset >= appBarLayout.getTotalScrollRange() - 150) {
                    toolbar.setVisibility(View.VISIBLE);
                    backBtn.setImageResource(R.mipmap.nav_back_img);
                    shareBtn.setImageResource(R.mipmap.share_normal_gray);
                    collectionBtn.setImageResource(R.mipmap.collection_normal_gray);
                    isHeaderCollapsed = true;
                } else {
                    isHeaderCollapsed = false;
                    // Without a video the expanded header shows white icons over the cover image;
                    // with a video the toolbar is hidden so it does not overlap the player.
                    if (TextUtils.isEmpty(videoUrl)) {
                        backBtn.setImageResource(R.mipmap.nav_back_white);
                        shareBtn.setImageResource(R.mipmap.share_normal_white);
                        collectionBtn.setImageResource(R.mipmap.collection_normal_white);
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                }
                // Runs after both branches, because they overwrite the collection icon; a
                // collected lesson keeps its selected icon in every scroll position.
                if (isCollected) {
                    collectionBtn.setImageResource(R.mipmap.collection_selected_img);
                    playCollectionBtn.setImageResource(R.mipmap.collection_selected_img);
                }
            }
        });
    }

    /**
     * The page count comes from tabTitles while the pages come from fragmentList, so both must
     * have the same length and order (four entries each) before the ViewPager asks for items.
     */
    private class CourseTabAdapter extends FragmentPagerAdapter {

        public CourseTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    /**
     * The order in fragmentList must match tabTitles: course, teacher, schedule, review.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] tabTitles = new String[]{
            "课程", "老师", "课表","评价"
    };

    /**
     * The course info fragment gets no arguments; the other three share one Bundle that holds the
     * lessonId read from the intent, since the detail has not loaded yet when this runs.
     */
    private void initFragments() {
        commentFragment = new CommentFragment();
        courseInfoFragment = new CourseInfoFragment();
        scheduleFragment = new ScheduleFragment();
        teacherInfoFragment = new TeacherInfoFragment();

        fragmentList.add(courseInfoFragment);
        fragmentList.add(teacherInfoFragment);
        fragmentList.add(scheduleFragment);
        fragmentList.add(commentFragment);

        viewPager.setAdapter(new CourseTabAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);

        commentFragment.setArguments(bundle);
        scheduleFragment.setArguments(bundle);
        teacherInfoFragment.setArguments(bundle);
    }

    /**
     * Builds the share card from courseDetail, so it must only run once the detail has loaded;
     * onClick checks that first. The lesson type chooses which page the link opens, and the cover
     * image is used as the thumbnail.
     */
    private void buildShareContent() {
        String url;
        if (lessonType == 1) {
            url = "http://m.course-site.example/course/chargeCourse.html?lessonsId=" + courseDetail.getData().getId();
        } else {
            url = "http://m.course-site.example/course/public.html?lessonsId=" + courseDetail.getData().getId();
        }
        shareWeb = new UMWeb(url);
        UMImage thumb = new UMImage(this, courseDetail.getData().getCover_image());
        shareWeb.setTitle(courseDetail.getData().getName() + "—示例学堂");
        shareWeb.setDescription("我在示例学堂学习" + courseDetail.getData().getName() + "，快来一起加入吧！");
        shareWeb.setThumb(thumb);
    }

    /**
     * Handles both the screen's own buttons and the buy sheet's buttons. Several ids share a case
     * because the header and the player toolbar each have back, share and collect buttons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_detail_back_iv:
            case R.id.player_exit:
                finish();
                break;
            case R.id.course_detail_share_iv:
            case R.id.course_play_share_iv:
                if (courseDetail == null) {
                    ToastUtils.show(this, "网络不好，请稍后重试");
                    return;
                }
                buildShareContent();
                new ShareAction(this)
                        .withMedia(shareWeb)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                                SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .open();
                break;
            case R.id.course_detail_collection_iv:
            case R.id.course_play_collection_iv:
                if (isCollected) {
                    cancelCollection();
                } else {
                    collectCourse();
                }
                break;
            case R.id.course_detail_free_bottom_tv:
            case R.id.course_detail_buy_consult_iv:
                Intent consultIntent = new Intent(this, CustomerServiceActivity.class);
                consultIntent.putExtra("referer", "课程详情");
                startActivity(consultIntent);
                break;
            case R.id.course_detail_buy_shopping_car_iv:
                startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.course_detail_buy_now_tv:
            case R.id.course_detail_join_car_tv:
                if (courseDetail == null) {
                    ToastUtils.show(this, "数据正在加载，请稍候~");
                    return;
                }
                // The buy sheet is built only on its first use. Later opens reuse it, so its
                // attribute lists are filled only once.
                if (buyPopup == null) {
                    showBuyPopup();
                }
                buyPopup.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
                popBackgroundView.setVisibility(View.VISIBLE);
                // The dim background view shown above is hidden again whenever the sheet is
                // dismissed, whether by a button, an outside touch or onStop.
                buyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popBackgroundView.setVisibility(View.GONE);
                    }
                });
                break;

                // 加入购物车
            case R.id.join_car_tv:
                addToCart();
                break;
            // This id belongs to the view held in countDecreaseTv and lowers the quantity. It
            // stops at leastSaleQty: with leastSaleQty 2 and unitPrice 50, buyQty 3 drops to 2 and
            // both prices show 100, and a further tap only shows the toast.
            case R.id.buy_count_increase_tv:
                if (buyQty <= leastSaleQty) {
                    ToastUtils.show(this, "不能再减了");
                    return;
                }
                buyQty--;
                countTv.setText(buyQty + "");
                totalPrice = buyQty * unitPrice;
                popPriceTv.setText(totalPrice + "");
                priceTv.setText(totalPrice + "");
                break;
            case R.id.buy_count_plus_tv:
                // Raising is blocked at the stock limit and whenever the lesson's class_type is
                // not 1, so those lessons stay at their minimum quantity.
                if (buyQty >= storage || courseDetail.getData().getClass_type() != 1) {
                    ToastUtils.show(this, "不能再加了");
                    return;
                }
                buyQty++;
                countTv.setText(buyQty + "");
                totalPrice = buyQty * unitPrice;
                popPriceTv.setText(totalPrice + "");
                priceTv.setText(totalPrice + "");
                break;
            case R.id.buy_now_tv:
                startBuy();
                break;
            case R.id.buy_shopping_car_iv:
                startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.buy_consult_iv:
                Intent i = new Intent(this, CustomerServiceActivity.class);
                i.putExtra("referer", "课程详情");
                startActivity(i);
                break;
            default:
                break;
        }
    }

    /**
     * Reports the share outcome only as a toast; starting a share does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show(PublicCourseDetailActivity.this, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show(PublicCourseDetailActivity.this, "失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.show(PublicCourseDetailActivity.this, "取消了");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a player that onStop suspended. It skips this when the screen is off,
        // because the screen-on event resumes it, and when the activity is finishing.
        if (!isFinishing && !isScreenOff && pausedByStop) {
            videoView.resume();
            pausedByStop = false;
        }
        if (AppConfig.cartCount > 0) {
            cartNumTv.setVisibility(View.VISIBLE);
            cartNumTv.setText(AppConfig.cartCount + "");
        } else {
            cartNumTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Suspends playback when the activity leaves view, unless it is finishing or the
        // screen-off handler already suspended it. Full screen is also left and the buy sheet
        // closed, so the screen comes back in its portrait state.
        if (!isFinishing && !isScreenOff) {
            videoView.suspend();
            pausedByStop = true;
        }
        if (mediaController.isFullScreen()) {
            exitFullScreen();
        }
        if (buyPopup != null && buyPopup.isShowing()) {
            buyPopup.dismiss();
        }
    }

    /**
     * Packs the current selection into a one-element cart list shaped like a cart entry,
     * serialised with Gson. BuyActivity gets this list as orderStr, together with totalPrice and
     * the isBuy flag, and no cart request is made. It relies on fields that only fillBuyPopup and
     * the grid listeners set.
     */
    private void startBuy() {
        CartBean.DataBean dataBean = new CartBean.DataBean();
        dataBean.setBuy_qty(buyQty);
        dataBean.setId(lessonId);
        dataBean.setIs_delivery(courseDetail.getData().isIs_delivery());
        dataBean.setLesson(new CartBean.DataBean.LessonBean());
        dataBean.getLesson().setCover_image(courseDetail.getData().getCover_image());
        dataBean.getLesson().setName(courseDetail.getData().getName());
        dataBean.setLesson_attribute(new CartBean.DataBean.LessonAttributeBean());
        dataBean.getLesson_attribute().setUnit_price(unitPrice);
        dataBean.setLesson_course(new CartBean.DataBean.LessonCourseBean());
        dataBean.getLesson_course().setId(lessonCourseId);
        dataBean.setTeacher_level(new CartBean.DataBean.TeacherLevelBean());
        dataBean.getTeacher_level().setName(teacherLevelName);
        dataBean.getTeacher_level().setId(teacherLevelId);

        List<CartBean.DataBean> list = new ArrayList<>();
        list.add(dataBean);
        String cartStr = new Gson().toJson(list);
        Intent intent = new Intent(this, BuyActivity.class);
        intent.putExtra("orderStr", cartStr);
        intent.putExtra("buyPrice", totalPrice);
        intent.putExtra("isBuy", true);
        startActivity(intent);
    }

    /**
     * Called before loadCourseDetail stores the response, so courseDetail is still null here and
     * only the passed bean is read.
     */
    private void bindCourseDetail(CourseDetailBean.DataBean bean) {
        lessonType = bean.getLesson_type();
        videoUrl = bean.getVideo_url();

        courseNameTv.setText(bean.getName());// 视频横屏显示的课程名

        String cover = bean.getCover_image();
        // Without a video the cover image and toolbar are shown. With one, the screen is kept on,
        // the cover becomes the player thumbnail and the path is set on the video view.
        if (TextUtils.isEmpty(videoUrl)) {// 无视频
            videoView.setVisibility(View.GONE);
            playToolbar.setVisibility(View.GONE);
            headerImage.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(cover)
                    .apply(MyApplication.glideOptions)
                    .into(headerImage);
        } else {
            // 保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            headerImage.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            // 播放网络视频
            videoView.setThumb(cover);
            videoView.setVideoPath(videoUrl);
        }
        titleTv.setText(bean.getName());
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the teacher names with a full-width comma, for example ["A", "B"] becomes "A，B".
        // Each entry is cast to String, so the list must hold strings. The result is kept for the
        // buy sheet.
        for (int i = 0; i < bean.getTeachers().size(); i++) {
            if (i != 0) {
                stringBuilder.append("，");
            }
            stringBuilder.append((String) bean.getTeachers().get(i));
        }
        teacherNames = stringBuilder.toString();
        teacherTv.setText("主讲老师：" + teacherNames);
        timeTv.setText("开课时间：" + bean.getStart_taught_at());
        // A guide price of zero or less hides both the price and its unit label.
        if (bean.getGuide_price() > 0) {
            priceTv.setText(bean.getGuide_price() + "");
        } else {
            priceTv.setVisibility(View.GONE);
            unitTv.setVisibility(View.GONE);
        }
        // Posts the whole detail bean on the default EventBus for any subscribers.
        EventBus.getDefault().post(bean);
    }

    /**
     * A background drawable, focusable and outside-touchable are set together so a touch outside
     * the sheet or the back key dismisses it.
     */
    private void showBuyPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_lesson_buy, null);
        buyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        buyPopup.setBackgroundDrawable(new BitmapDrawable());
        buyPopup.setFocusable(true);
        buyPopup.setOutsideTouchable(true);
        buyPopup.setAnimationStyle(R.style.Pop_Anim);
        findPopupViews(view);
    }

    /**
     * After finding the views the order is fixed: listeners first, then fillBuyPopup, which fills
     * attributeList, then setupPopupAdapters, which reads attributeList.get(0). Swapping the last
     * two would read an empty list.
     */
    private void findPopupViews(View popupView) {
        buyPopupRoot = (RelativeLayout) popupView.findViewById(R.id.pop_buy_rl);
        popCourseImage = (ImageView) popupView.findViewById(R.id.buy_course_img_iv);
        popCourseName = (TextView) popupView.findViewById(R.id.buy_course_name_tv);
        popTeacherTv = (TextView) popupView.findViewById(R.id.buy_course_teacher_tv);
        popPriceTv = (TextView) popupView.findViewById(R.id.buy_course_price_tv);
        subjectGrid = (AllGridView) popupView.findViewById(R.id.buy_subject_gv);
        kindGrid = (AllGridView) popupView.findViewById(R.id.buy_kind_gv);
        countDecreaseTv = (TextView) popupView.findViewById(R.id.buy_count_increase_tv);
        countTv = (TextView) popupView.findViewById(R.id.buy_count_tv);
        countIncreaseTv = (TextView) popupView.findViewById(R.id.buy_count_plus_tv);
        popCartBtn = (ImageView) popupView.findViewById(R.id.buy_shopping_car_iv);
        popCartNumTv = (TextView) popupView.findViewById(R.id.buy_cart_num_tv);
        popConsultBtn = (ImageView) popupView.findViewById(R.id.buy_consult_iv);
        popBuyNowTv = (TextView) popupView.findViewById(R.id.buy_now_tv);
        popJoinCartTv = (TextView) popupView.findViewById(R.id.join_car_tv);
        controlTv = (TextView) popupView.findViewById(R.id.control_tv);
        // 绑定监听器
        bindPopupListeners();
        fillBuyPopup();
        // 绑定适配器
        setupPopupAdapters();
    }

    private void bindPopupListeners() {
        countDecreaseTv.setOnClickListener(this);
        countIncreaseTv.setOnClickListener(this);
        popCartBtn.setOnClickListener(this);
        popConsultBtn.setOnClickListener(this);
        popBuyNowTv.setOnClickListener(this);
        popJoinCartTv.setOnClickListener(this);

        // Choosing a subject replaces the level list with that attribute's levels. It selects the
        // first level and resets the quantity to that level's minimum. The level adapter's
        // selected position is reset to the first level as well.
        subjectGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                attributeAdapter.setSelectedPosition(position);
                attributeAdapter.notifyDataSetChanged();
                teacherLevelList.clear();
                teacherLevelList.addAll(attributeList.get(position).getTeacher_level());
                teacherLevelAdapter.setChoosePosition(0);
                teacherLevelAdapter.notifyDataSetChanged();

                // Reads the unit price and minimum from courseDetail rather than attributeList;
                // both hold the same attributes in the same order because fillBuyPopup copies
                // them, so the index matches. For example a first level with unit price 60 and
                // minimum 2 gives 120.
                unitPrice = courseDetail.getData().getAttributes().get(position).getTeacher_level().get(0).getUnit_price();
                lessonCourseId = attributeList.get(position).getId();
                teacherLevelId = attributeList.get(position).getTeacher_level().get(0).getId();
                teacherLevelName = attributeList.get(position).getTeacher_level().get(0).getName();
                leastSaleQty = courseDetail.getData().getAttributes().get(position).getTeacher_level().get(0).getLeast_sale_qty();
                storage = attributeList.get(position).getTeacher_level().get(0).getStorage();
                buyQty = leastSaleQty;
                totalPrice = buyQty * unitPrice;
                popPriceTv.setText(totalPrice + "");
                countTv.setText(buyQty + "");
                priceTv.setText(totalPrice + "");
            }
        });
        // Picks a level within the subject currently loaded into teacherLevelList, then resets the
        // quantity to that level's minimum. For example a level with unit price 80 and minimum 3
        // sets buyQty 3 and both prices to 240.
        kindGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                teacherLevelAdapter.setChoosePosition(position);
                teacherLevelAdapter.notifyDataSetChanged();

                teacherLevelId = teacherLevelList.get(position).getId();
                teacherLevelName = teacherLevelList.get(position).getName();
                leastSaleQty = teacherLevelList.get(position).getLeast_sale_qty();
                unitPrice = teacherLevelList.get(position).getUnit_price();
                storage = teacherLevelList.get(position).getStorage();
                buyQty = leastSaleQty;
                totalPrice = buyQty * unitPrice;
                popPriceTv.setText(totalPrice + "");
                countTv.setText(buyQty + "");
                priceTv.setText(totalPrice + "");
            }
        });
    }

    /**
     * The adapters keep the two lists themselves, so the subject listener can clear and refill
     * teacherLevelList and call notifyDataSetChanged instead of making a new adapter. At least one
     * attribute must exist, and the first one's levels are loaded at the start.
     */
    private void setupPopupAdapters() {
        attributeAdapter = new AttributeAdapter(attributeList, this);
        subjectGrid.setAdapter(attributeAdapter);
        teacherLevelList.addAll(attributeList.get(0).getTeacher_level());
        teacherLevelAdapter = new TeacherLevelAdapter(teacherLevelList, this);
        kindGrid.setAdapter(teacherLevelAdapter);
    }

    /**
     * Runs once, when the sheet is first built. It fills attributeList from the detail and
     * defaults the selection to the first attribute's first teacher level, which needs at least
     * one of each.
     */
    private void fillBuyPopup() {
        if (AppConfig.cartCount > 0) {
            popCartNumTv.setVisibility(View.VISIBLE);
            popCartNumTv.setText(AppConfig.cartCount + "");
        } else {
            popCartNumTv.setVisibility(View.INVISIBLE);
        }

        attributeList.addAll(courseDetail.getData().getAttributes());
        lessonCourseId = attributeList.get(0).getId();
        teacherLevelId = attributeList.get(0).getTeacher_level().get(0).getId();
        teacherLevelName = attributeList.get(0).getTeacher_level().get(0).getName();
        leastSaleQty = attributeList.get(0).getTeacher_level().get(0).getLeast_sale_qty();
        storage = attributeList.get(0).getTeacher_level().get(0).getStorage();
        buyQty = leastSaleQty;
        // Overwrites the intent's lessonId with the id in the detail, which addToCart and startBuy
        // then send.
        lessonId = courseDetail.getData().getId();

        unitPrice = courseDetail.getData().getAttributes().get(0).getTeacher_level().get(0).getUnit_price();
        // The starting total is the first level's price times its minimum, for example 100 * 2 =
        // 200. It is also written to the header price, replacing the guide price shown there.
        totalPrice = unitPrice * leastSaleQty;

        Glide.with(getApplicationContext()).load(courseDetail.getData().getCover_image())
                .apply(MyApplication.glideOptions)
                .into(popCourseImage);
        popCourseName.setText(courseDetail.getData().getName());
        popTeacherTv.setText(teacherNames);
        popPriceTv.setText(totalPrice + "");
        countTv.setText(buyQty + "");
        priceTv.setText(totalPrice + "");
    }

    /**
     * Flies a small copy of the cover image from the add-to-cart button to the cart icon inside
     * the sheet. All three points come from window coordinates of views in the sheet, and the
     * temporary view is removed from the sheet when the animation ends.
     */
    private void playAddToCartAnimation() {
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        int[] controlLoc = new int[2];

        popJoinCartTv.getLocationInWindow(startLoc);
        popCartBtn.getLocationInWindow(endLoc);
        controlTv.getLocationInWindow(controlLoc);

        PointF startPoint = new PointF();
        PointF endPoint = new PointF();
        PointF controlPoint = new PointF();

        // Start and end use each button's horizontal centre and top edge; the division is integer,
        // so a width of 101 gives an offset of 50. The control point is the top-left of controlTv.
        startPoint.x = startLoc[0] + popJoinCartTv.getWidth() / 2;
        startPoint.y = startLoc[1];
        endPoint.x = endLoc[0] + popCartBtn.getWidth() / 2;
        endPoint.y = endLoc[1];
        controlPoint.x = controlLoc[0];
        controlPoint.y = controlLoc[1];

        final ImageView viewF = new ImageView(this);
        buyPopupRoot.addView(viewF);
        Glide.with(getApplicationContext()).load(courseDetail.getData().getCover_image())
                .apply(MyApplication.glideOptions)
                .into(viewF);
        viewF.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.cart_45);
        viewF.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.cart_25);
        viewF.setVisibility(View.VISIBLE);
        viewF.setX(startPoint.x);
        viewF.setY(startPoint.y);

        // The evaluator is built with the control point and moves between start and end, while the
        // two scale animators grow the image from 0.2 to 1.0 and back. All three run together for
        // 1000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointFEvaluator(controlPoint),
                startPoint, endPoint);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                viewF.setX(pointF.x);
                viewF.setY(pointF.y);
                Log.i("cartAnim", "viewF:" + viewF.getX() + "," + viewF.getY());
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewF.setVisibility(View.GONE);
                buyPopupRoot.removeView(viewF);
            }
        });

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewF, "scaleX", 0.2f, 1.0f, 0.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewF, "scaleY", 0.2f, 1.0f, 0.2f);
        AnimatorSet animation = new AnimatorSet();
        animation.play(valueAnimator).with(scaleX).with(scaleY);
        animation.setDuration(1000);
        animation.start();
    }

    /**
     * Passes results on to the share SDK so the share flows it opened can finish and report to
     * shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the chosen lesson, subject, teacher level and quantity as form parameters. In the
     * callback a null response is taken as success. Status 400 shows the server's message, and any
     * other response shows its errors.
     */
    private void addToCart() {
        Map<String, String> params = new HashMap<>();
        params.put("lesson_id", lessonId + "");
        params.put("lesson_course_id", lessonCourseId + "");
        params.put("teacher_level_id", teacherLevelId + "");
        params.put("buy_qty", buyQty + "");
        HttpManager.getInstance().post(this, "https://service.course-site.example/carts",
                params, BaseBean.class, new HttpManager.ResponseCallback<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean response) {
                        // On success it plays the animation and raises the global cart count, then
                        // updates both the sheet badge and the page badge so they agree without a
                        // refetch.
                        if (response == null) {
                            playAddToCartAnimation();
                            AppConfig.cartCount++;
                            popCartNumTv.setVisibility(View.VISIBLE);
                            popCartNumTv.setText(AppConfig.cartCount + "");
                            cartNumTv.setVisibility(View.VISIBLE);
                            cartNumTv.setText(AppConfig.cartCount + "");
                        } else if (response.getStatus_code() == 400) {
                            ToastUtils.show(PublicCourseDetailActivity.this, response.getMessage());
                        } else {
                            ToastUtils.show(PublicCourseDetailActivity.this, response.getErrors());
                        }
                    }
                });
    }

    /**
     * POST and DELETE on the same collections URL add and remove the favourite. A null response or
     * status 0 counts as success, and the icon changes only then, so a failed request leaves the
     * previous state.
     */
    private void collectCourse() {
        String url = "https://service.course-site.example/lessons/" + lessonId + "/collections";
        HttpManager.getInstance().post(this, url, new HashMap(), BaseBean.class,
                new HttpManager.ResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if ((response == null) || (response.getStatus_code() == 0)) {
                            isCollected = true;
                            collectionBtn.setImageResource(R.mipmap.collection_selected_img);
                            playCollectionBtn.setImageResource(R.mipmap.collection_selected_img);

                        } else {
                            ToastUtils.show(PublicCourseDetailActivity.this, response.getErrors());
                        }
                    }
                });
    }

    private void cancelCollection() {
        String url = "https://service.course-site.example/lessons/" + lessonId + "/collections";
        HttpManager.getInstance().delete(this, url, new HashMap(), BaseBean.class,
                new HttpManager.ResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if ((response == null) || (response.getStatus_code() == 0)) {
                            isCollected = false;
                            // Uses the collapsed flag to pick the unselected icon that matches the
                            // app bar's current colour scheme: gray over the toolbar, white over
                            // the image.
                            if (isHeaderCollapsed) {
                                collectionBtn.setImageResource(R.mipmap.collection_normal_gray);
                                playCollectionBtn.setImageResource(R.mipmap.collection_normal_gray);
                            } else {
                                collectionBtn.setImageResource(R.mipmap.collection_normal_white);
                                playCollectionBtn.setImageResource(R.mipmap.collection_normal_white);
                            }
                        } else {
                            ToastUtils.show(PublicCourseDetailActivity.this, response.getErrors());
                        }
                    }
                });
    }

    /**
     * Runs at startup next to the detail request. It only switches to the selected icon when the
     * lesson is collected; otherwise the layout's default icons remain.
     */
    private void checkCollectionStatus() {
        String url = "https://service.course-site.example/lessons/" + lessonId + "/collections";
        HttpManager.getInstance().get(this, url, VerifyBean.class,
                new HttpManager.ResponseCallback<VerifyBean>() {
                    @Override
                    public void onSuccess(VerifyBean response) {
                        if (response.getStatus_code() == 0) {
                            isCollected = response.getData().is_collection();
                            if (isCollected) {
                                collectionBtn.setImageResource(R.mipmap.collection_selected_img);
                                playCollectionBtn.setImageResource(R.mipmap.collection_selected_img);
                            }
                        } else {
                            ToastUtils.show(PublicCourseDetailActivity.this, response.getErrors());
                        }
                    }
                });
    }

    /**
     * The detail is bound to the views first and stored in courseDetail only afterwards; any other
     * status shows the errors, and courseDetail then stays null.
     */
    private void loadCourseDetail() {
        String url = "https://service.course-site.example/lessons/" + lessonId;
        HttpManager.getInstance().get(this, url, CourseDetailBean.class,
                new HttpManager.ResponseCallback<CourseDetailBean>() {
                    @Override
                    public void onSuccess(CourseDetailBean response) {
                        if (response.getStatus_code() == 0) {
                            bindCourseDetail(response.getData());
                            courseDetail = response;
                        } else {
                            ToastUtils.show(PublicCourseDetailActivity.this, response.getErrors());
                        }
                    }
                });
    }

    /**
     * attributeList is filled once by fillBuyPopup. teacherLevelList always holds the teacher
     * levels of the selected attribute; both are shared with the grid adapters.
     */
    private List<CourseDetailBean.DataBean.AttributesBean> attributeList = new ArrayList<>();
    private List<CourseDetailBean.DataBean.AttributesBean.TeacherLevelBean> teacherLevelList
            = new ArrayList<>();

    /**
     * Releases the controller and player, unregisters both observers by passing false and cancels
     * the HTTP requests started with this activity as their owner.
     */
    @Override
    protected void onDestroy() {
        mediaController.release();
        videoView.release();
        super.onDestroy();
        NEPhoneCallStateObserver.getInstance().registerObserver(phoneStateObserver, false);
        screenStateObserver.registerObserver(screenStateListener, false);
        screenStateObserver = null;
        HttpManager.getInstance().cancel(this);
    }

    // 监听网易播放来电事件
    Observer<Integer> phoneStateObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer state) {
            if (state == 0) {
                videoView.pause();
            } else if (state == 1) {
                videoView.start();
            } else {
                Log.i("CoursePlayActivity", "localPhoneObserver onEvent " + state);
            }
        }
    };

    /**
     * 监听网易锁屏广播
     */
    Observer<NEScreenStateObserver.ScreenStateEnum> screenStateListener = new Observer<NEScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onChanged(NEScreenStateObserver.ScreenStateEnum state) {
            // Screen on resumes only if the screen-off branch had marked it off. Screen off
            // suspends unless onStop already did, so the player is not suspended twice. The
            // user-present event only clears the flag and does not resume.
            if (state == NEScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
                AppLog.debug("CoursePlayActivity", "onScreenOn ");
                if (isScreenOff) {
                    videoView.resume();
                }
                isScreenOff = false;
            } else if (state == NEScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {
                AppLog.debug("CoursePlayActivity", "onScreenOff ");
                isScreenOff = true;
                if (!pausedByStop) {
                    videoView.suspend();
                }
            } else {
                AppLog.debug("CoursePlayActivity", "onUserPresent ");
                isScreenOff = false;
            }
        }
    };

    /**
     * 显示倍速播放选项
     */
    @Override
    public void showSpeedMenu() {
        if (speedPopup == null) {
            createSpeedPopup();
        }
        speedPopup.showAtLocation(videoView, Gravity.TOP | Gravity.RIGHT, 0, videoView.getMeasuredHeight() - DensityUtils.dp2px(this, 150f));
    }

    /**
     * Portrait height of the player container, captured on first focus and restored whenever full
     * screen is left.
     */
    private volatile int videoHeight;

    /**
     * When the controller does not report full screen, this restores the portrait layout: app bar
     * dragging on, content sections visible, portrait orientation and the saved videoHeight.
     * Otherwise it hides those sections, turns dragging off, switches to landscape and makes the
     * container as tall as the portrait screen width.
     */
    public void toggleFullScreen() {
        if (!mediaController.isFullScreen()) {
            mediaController.hide();
            AppBarLayout abl = appBarLayout;
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) abl.getLayoutParams();
            // The drag callback is only installed once the app bar has been laid out; before that,
            // the drag rule stays as it was.
            if (ViewCompat.isLaidOut(abl)) {
                ((AppBarLayout.Behavior) params.getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
            courseFragmentContainer.setVisibility(View.VISIBLE);
            headerInfoLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            playerContainer.setLayoutParams(lp);
        } else {
            AppBarLayout abl = appBarLayout;
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) abl.getLayoutParams();
            if (ViewCompat.isLaidOut(abl)) {
                ((AppBarLayout.Behavior) params.getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            }
            courseFragmentContainer.setVisibility(View.GONE);
            headerInfoLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
            playerContainer.setLayoutParams(lp);
        }
        // In both directions the speed popup and controls are closed and the player toolbar
        // hidden, so nothing stays placed for the old orientation.
        if (speedPopup != null) {
            speedPopup.dismiss();
        }
        mediaController.hide();
        playToolbar.setVisibility(View.INVISIBLE);
    }

    /**
     * In full screen, back only returns to portrait. Otherwise isFinishing is set before leaving,
     * so onStop does not suspend the player.
     */
    @Override
    public void onBackPressed() {
        if (mediaController.isFullScreen()) {
            exitFullScreen();
        } else {
            isFinishing = true;
            super.onBackPressed();
        }
    }

    /**
     * Also called from onStop. It clears the controller's full-screen flag and restores the
     * portrait height and sections, and it disables app bar dragging only once the bar has been
     * laid out.
     */
    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (speedPopup != null) {
            speedPopup.dismiss();
        }
        mediaController.hide();
        playToolbar.setVisibility(View.INVISIBLE);
        courseFragmentContainer.setVisibility(View.VISIBLE);
        headerInfoLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        mediaController.setFullScreen(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        playerContainer.setLayoutParams(lp);

        AppBarLayout abl = appBarLayout;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) abl.getLayoutParams();
        AppLog.debug("", "isLaidOut " + ViewCompat.isLaidOut(abl));
        if (ViewCompat.isLaidOut(abl)) {
            ((AppBarLayout.Behavior) params.getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }

    /**
     * Each of the three options closes the popup, sets the controller's speed label and applies
     * the matching rate on the video view: 1.5, 1.0 or 0.5. The popup uses no background drawable.
     */
    public void createSpeedPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_speed, null);
        speedPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        speedPopup.setFocusable(true);
        speedPopup.setBackgroundDrawable(null);
        speedPopup.setOutsideTouchable(true);
        speedPopup.setAnimationStyle(android.R.style.Animation);
        TextView speedFastTv = (TextView) view.findViewById(R.id.speed_fast_tv);
        TextView speedNormalTv = (TextView) view.findViewById(R.id.speed_normal_tv);
        TextView speedSlowTv = (TextView) view.findViewById(R.id.speed_slow_tv);
        speedFastTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedPopup.dismiss();
                mediaController.speedTv.setText("1.5X");
                videoView.setPlaybackSpeed(1.5f);
            }
        });
        speedNormalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedPopup.dismiss();
                mediaController.speedTv.setText("1.0X");
                videoView.setPlaybackSpeed(1.0f);
            }
        });
        speedSlowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedPopup.dismiss();
                mediaController.speedTv.setText("0.5X");
                videoView.setPlaybackSpeed(0.5f);
            }
        });
    }
}
