/*
 * Shows the signed-in user's profile on this tab and sends taps on its items to the matching
 * screens. bindViews first shows the nickname and avatar cached in SharedPrefUtils. Each onStart
 * then either resets the header to a logged-out look when AppConfig.needLogin is set, or calls
 * loadUserInfo when needReload is set; a successful fetch refreshes the fields and the cache, and
 * a 401 switches to the logged-out state. onStart also asks FeedbackAPI for the unread feedback
 * count to toggle unreadTipText. Every step uses context, which onAttach assigns, so they all need
 * the fragment attached.
 */
package com.braveren.papaedu.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.bumptech.glide.Glide;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.WebActivity;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.UserInfoBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.RoundImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * @desc 我的
 */
public class UserFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by bindViews during onViewCreated and null before it, so nothing may touch these
     * views before the view is created.
     */
    private RoundImageView headerImage;
    private TextView loginText;
    private TextView downloadText;
    private TextView orderText;
    private TextView scoreText;
    private RelativeLayout signLayout;
    private RelativeLayout cartLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout couponLayout;
    private TextView collectionText;
    private RelativeLayout shareLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout serviceLayout;
    private RelativeLayout aboutLayout;
    private TextView unreadTipText;

    /**
     * Host context saved in onAttach; Glide, intents, toasts and the BaseObserver in loadUserInfo
     * all use it.
     */
    private Context context;
    private SharedPreferences preferences;

    /**
     * These stay null until loadUserInfo succeeds or a logged-out reset sets them to "", so
     * openPage can pass null extras if a tap comes before the first fetch finishes.
     */
    private String userName;
    private String nickname;
    private String avatarUrl;
    /**
     * Starts true so the first onStart without AppConfig.needLogin fetches the profile. Only
     * a successful fetch clears it. Clicks that may change the profile (login, personal info,
     * settings) set it again so the next onStart refetches.
     */
    private boolean needReload = true;
    /**
     * Both are null until initShare runs, and each share tap rebuilds them.
     */
    private UMWeb shareWeb;
    private ShareBoardConfig shareBoardConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must come first because setClickListeners registers this fragment on the
        // fields that bindViews assigns.
        bindViews(view);
        setClickListeners();
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the Android main thread, which
     * lets both callbacks update headerImage and loginText directly.
     */
    private void loadUserInfo() {
        RetrofitClient.getInstance().getApiService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>(context) {
                    @Override
                    public void onServerError(int errorCode, String errorMessage) {
                        // Only 401 is handled. Any other error code leaves the views, the fields
                        // and needReload as they are, so needReload stays true and the next
                        // onStart fetches again.
                        if (errorCode == 401) {
                            userName = "";
                            nickname = "";
                            avatarUrl = "";
                            Glide.with(context.getApplicationContext())
                                    .load(avatarUrl) //图片地址
                                    .apply(MyApplication.avatarOptions)
                                    .into(headerImage);
                            loginText.setText("点击登录/注册");
                            // From here on, onStart skips loadUserInfo and onClick sends most taps
                            // to LoginActivity until something clears the flag.
                            AppConfig.needLogin = true;
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> baseBean) {
                        // A null body or null data leaves needReload true, so the profile is
                        // fetched again on the next onStart.
                        if (baseBean != null && baseBean.getData()!=null) {
                            // Cleared only here, so only a response that carries data stops later
                            // onStart calls from refetching.
                            needReload = false;
                            userName = baseBean.getData().getUsername();
                            nickname = baseBean.getData().getNickname();
                            avatarUrl = baseBean.getData().getAvatar();
                            Glide.with(context.getApplicationContext())
                                    .load(avatarUrl) //图片地址
                                    .apply(MyApplication.avatarOptions)
                                    .into(headerImage);
                            // bindViews reads back "head_ICON" and "nickname" on the next view
                            // creation, so these key strings must stay identical in both places.
                            SharedPrefUtils.putString("userName",userName);
                            SharedPrefUtils.putString("nickname",nickname);
                            SharedPrefUtils.putString("en_name",baseBean.getData().getEn_name());
                            SharedPrefUtils.putString("uuid",baseBean.getData().getUuid());
                            SharedPrefUtils.putString("head_ICON",avatarUrl);
                            SharedPrefUtils.putString("user_wx",baseBean.getData().getWechat());
                            loginText.setText(nickname);
                        }
                    }
                });
    }

    /**
     * One listener serves every item, and onClick tells them apart by view id. unreadTipText gets
     * no listener.
     */
    private void setClickListeners() {
        headerImage.setOnClickListener(this);
        loginText.setOnClickListener(this);
        downloadText.setOnClickListener(this);
        orderText.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        collectionText.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        scoreText.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
    }

    private void bindViews(View view) {
        headerImage = view.findViewById(R.id.user_header_iv);
        loginText = view.findViewById(R.id.user_login_tv);
        downloadText = view.findViewById(R.id.my_download_tv);
        orderText = view.findViewById(R.id.my_order_tv);
        scoreText = view.findViewById(R.id.my_group_tv);
        signLayout = view.findViewById(R.id.sign_next_iv);
        cartLayout = view.findViewById(R.id.my_cart_rl);
        addressLayout = view.findViewById(R.id.my_address_rl);
        couponLayout = view.findViewById(R.id.my_coupon_rl);
        collectionText = view.findViewById(R.id.my_collection_tv);
        shareLayout = view.findViewById(R.id.share_next_iv);
        settingLayout = view.findViewById(R.id.setting_next_iv);
        serviceLayout = view.findViewById(R.id.service_next_iv);
        unreadTipText = view.findViewById(R.id.no_read_tip_tv);
        aboutLayout = view.findViewById(R.id.us_next_rl);
        // Shows the cached avatar and nickname at once, before onStart decides whether to reset
        // the header or fetch a fresh profile.
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(SharedPrefUtils.getString("head_ICON")) //图片地址
                .apply(MyApplication.avatarOptions)
                .into(headerImage);
        loginText.setText(SharedPrefUtils.getString("nickname"));
    }

    /**
     * Builds a new board config with the indicator hidden and a web link with a title, description
     * and thumbnail; it is called just before the share board opens.
     */
    private void initShare(){
        shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setIndicatorVisibility(false);
        shareWeb = new UMWeb("https://www.english-study.example/");
        UMImage thumb = new UMImage(context, R.mipmap.duck_icon);
        shareWeb.setTitle("星光学堂");//标题
        shareWeb.setDescription("我在星光学堂学习，快来一起加入吧！");//描述
        shareWeb.setThumb(thumb);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * AppConfig.needLogin takes precedence over needReload. When it is set, the fields become
     * empty strings, so openPage passes empty extras. Settings is still reachable in that state.
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment starts, including when the user comes back
        // from a screen opened here, so a login or profile change made there is picked up at this
        // point.
        if (AppConfig.needLogin) {
            userName = "";
            nickname = "";
            avatarUrl = "";
            Glide.with(context.getApplicationContext())
                    .load(avatarUrl) //图片地址
                    .apply(MyApplication.avatarOptions)
                    .into(headerImage);
            loginText.setText("点击登录/注册");
        } else {
            if (needReload) {
                //从服务端获取用户信息，刷新用户名和头像
                loadUserInfo();
            }
        }

        // Runs whether or not the user is logged in. For example, a count of 3 shows the tip, and
        // 0 hides it with INVISIBLE, which keeps its layout space.
        FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
            @Override
            public void onSuccess(int i) {
                if (i > 0) {
                    unreadTipText.setVisibility(View.VISIBLE);
                } else {
                    unreadTipText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept because the view setup and the network callbacks all need a Context after
        // attachment.
        this.context = context;
        preferences = context.getSharedPreferences("com.braveren.papaedu", Context.MODE_PRIVATE);
    }

    @Override
    public void onClick(View v) {
        // With AppConfig.needLogin set, only settings, share and about-us skip the login
        // redirect. Any newly added item falls into the redirect unless its id is added to this
        // list.
        if(AppConfig.needLogin && v.getId()!=R.id.setting_next_iv && v.getId()!=R.id.share_next_iv && v.getId()!=R.id.us_next_rl) {
            // needReload is set so that, once login has cleared AppConfig.needLogin, the next
            // onStart fetches the new profile.
            openPage(LoginActivity.class);
            needReload = true;
        }else {
            switch (v.getId()) {
                case R.id.user_header_iv:
                case R.id.user_login_tv:
                    // The personal info screen can change the name or avatar, so needReload makes
                    // the next onStart refresh the header.
                    startActivityForResult(new Intent(context, PersonalInfoActivity.class), 112);
                    needReload = true;
                    break;
                case R.id.my_order_tv:
                    openPage(MyOrderActivity.class);
                    break;
                case R.id.sign_next_iv:
                    openPage(MySignPlanActivity.class);
                    break;
                case R.id.my_collection_tv:
                    openPage(MyCollectionActivity.class);
                    break;
                case R.id.my_download_tv:
                    openPage(MyDownloadActivity.class);
                    break;
                case R.id.my_coupon_rl:
                    openPage(MyCouponActivity.class);
                    break;
                case R.id.us_next_rl:
                    WebActivity.start(context, AppConfig.ABOUT_US_URL, 0);
                    break;
                case R.id.setting_next_iv:
                    openPage(SettingActivity.class);
                    // Settings may change the account, so the profile is fetched again on the next
                    // onStart.
                    needReload = true;
                    break;
                case R.id.my_group_tv:
                    MyScoreActivity.start(context);
                    break;
                case R.id.service_next_iv:
                    Intent intent = new Intent(context, CustomerServiceActivity.class);
                    intent.putExtra("referer", "我的界面");
                    // FLAG_ACTIVITY_NEW_TASK makes the customer service screen start in a new task
                    // instead of the current one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case R.id.my_cart_rl:
                    startActivity(new Intent(context, CartActivity.class));
                    break;
                case R.id.my_address_rl:
                    // The cast requires this fragment to be hosted by HomeActivity; any other host
                    // throws ClassCastException here.
                    AddressListActivity.launch((HomeActivity) getActivity(), false, 0);
                    break;
                case R.id.share_next_iv:
                    // initShare must run before the ShareAction is built, because shareWeb and
                    // shareBoardConfig are null until it does.
                    initShare();
                    new ShareAction(getActivity()).withMedia(shareWeb)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                            .setCallback(shareListener)
                            .open(shareBoardConfig);
                    break;
            }
        }
    }

    /**
     * Puts the three cached profile fields into the intent under "userName", "nickname" and
     * "head_ICON". The avatar uses the same key as its SharedPrefUtils cache entry.
     */
    public void openPage(Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("userName", userName);
        intent.putExtra("nickname", nickname);
        intent.putExtra("head_ICON", avatarUrl);
        startActivity(intent);
    }

    /**
     * Shows one toast for each outcome (success, failure, cancel). A share that has only started
     * shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToastInContext(context,"成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToastInContext(context,"失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToastInContext(context,"取消了");
        }
    };

}
