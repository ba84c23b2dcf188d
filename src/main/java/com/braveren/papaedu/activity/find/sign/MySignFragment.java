/*
 * Shows the user's sign-in summary for one plan and lets them turn a daily reminder on or off and
 * pick its time. onViewCreated binds the views and calls loadSignInfo, whose result is kept in
 * signBean and pushed into the views by bindSignData; pull-to-refresh repeats that load. A tap on
 * the reminder switch, or on OK in the time popup, sends the switch state and time text through
 * updatePushSetting, which undoes the on-screen change if the request fails. The switch's change
 * listener is what keeps pushEnabled in step with the switch, and updatePushSetting reads that
 * flag, so the listener must have run before the request is built.
 */
package com.braveren.papaedu.activity.find.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.activity.home.WebActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.MySignBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.ClickGuard;
import com.braveren.papaedu.utils.NetworkUtil;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.OrderNumPicker;
import com.braveren.papaedu.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MySignFragment extends BaseFragment implements View.OnClickListener {

    //开启打卡的id
    private String planId;
    /**
     * Argument keys used by both newInstance and onCreate; if they differ, onCreate reads back
     * null and 0.
     */
    private static final String PLAN_ID_KEY = "planId";
    private static final String SUBJECT_TYPE_KEY = "subjectType";

    //科目id
    private String subjectId;
    //进入课程的网址
    private String studyRoom;

    private int subjectType;

    private Context context;

    private SmartRefreshLayout refreshLayout;
    private RoundImageView avatarImage;
    private TextView nicknameText;
    private TextView expText;
    private ImageView vipFlagImage;

    //打卡统计
    private TextView contentNumText;
    private TextView daySignNumText;
    private TextView moneyExplainText;
    private TextView moneyNumText;
    private TextView leftDayNumText;
    private RelativeLayout bonusPoolLayout;
    private TextView leftPeopleNumText;
    private TextView bonusNumText;
    private TextView bonusTipText;
    private LinearLayout vipUpdateLayout;

    /**
     * Mirrors the switch. The change listener and bindSignData set it. updatePushSetting reads it
     * to build is_push, and the rollback reads it to choose the opposite state.
     */
    private boolean pushEnabled;

    private boolean initialPushFlag = true;

    /**
     * Time text shown before the user confirmed a new time; null when the pending update comes
     * from the switch instead.
     */
    private String previousWarnTime;

    private TextView poolText;
    private TextView poolNumText;
    private Switch warnTimeSwitch;
    private TextView warnTimeText;

    //打卡证书
    private RelativeLayout signCertLayout;

    private RelativeLayout classServiceLayout;
    private TextView serviceNumText;

    private TextView serviceTitleText;

    //提醒时间弹窗
    private PopupWindow warnTimePopup;

    private TextView okText;
    private TextView cancelText;
    private OrderNumPicker hourPicker;
    private OrderNumPicker minutePicker;

    //证书的状态
    private int certStatus;

    private MySignBean signBean;

    /**
     * Labels shown by the pickers. A picker value is an index into these arrays, so hours map one
     * to one, while minute index 3 shows "15" because minutes step by five.
     */
    private String[] hourValues = {"00", "01", "02", "03", "04", "05", "06", "07",
            "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23"};
    private String[] minuteValues = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};

    /**
     * Written when OK is pressed; 8 and 0 match the values the pickers open on.
     */
    private int hourIndex = 8;
    private int minuteIndex = 0;

    /**
     * Sends the reminder state for subjectId and rolls the view back if it can't. The pending
     * rollback time is taken and cleared first, so a later switch tap, which leaves
     * previousWarnTime null, is undone through the switch rather than by restoring an old time.
     */
    private void updatePushSetting() {
        final String rollbackTime = previousWarnTime;
        previousWarnTime = null;
        if (NetworkUtil.isNetworkAvailable(context)) {
            Map<String, String> pushParams = new HashMap<>();
            pushParams.put("subject_id", subjectId);
            // is_push is "1" or "0". push_time is sent only when the reminder is enabled and is
            // the text already on screen, e.g. "08:15" after OK with hour 8 and minute index 3.
            pushParams.put("is_push", String.valueOf(pushEnabled ? 1 : 0));
            if (pushEnabled) {
                pushParams.put("push_time", warnTimeText.getText().toString());
            }

            // The request runs on an IO thread and its callbacks on the main thread, because the
            // callbacks touch views.
            RetrofitClient.getInstance().getApi().updateSignPush("application/prs.braveren.v9+json", pushParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>(context) {
                        @Override
                        public void onSuccess(BaseBean<Object> result) {

                        }

                        @Override
                        public void onServerError(int code, String msg) {
                            // Puts the time text or the switch back to the state before this
                            // change. setChecked re-runs the change listener, which restores
                            // pushEnabled, but it does not fire onClick, so no second request is sent.
                            if (rollbackTime != null) {
                                warnTimeText.setText(rollbackTime);
                            } else {
                                warnTimeSwitch.setChecked(!pushEnabled);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) {
                            // Network and other failures take the same rollback path as a server
                            // error.
                            onServerError(0, "");
                        }
                    });

        } else {
            ToastUtils.showToastInContext(context, "没有网络，请检查网络设置");
            // Without a network nothing is sent, and the change is undone right away.
            if (rollbackTime != null) {
                warnTimeText.setText(rollbackTime);
            } else {
                warnTimeSwitch.setChecked(!pushEnabled);
            }
        }
    }

    /**
     * Fetches the summary for planId. Every outcome ends the pull-to-refresh animation; success
     * with no data ends it normally but leaves signBean and the views unchanged.
     */
    private void loadSignInfo() {
        RetrofitClient.getInstance().getApi().getSignInfo("application/prs.braveren.v9+json", planId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MySignBean>(context) {
                    @Override
                    public void onSuccess(BaseBean<MySignBean> result) {
                        refreshLayout.finishRefresh();
                        if (result != null && result.getData() != null) {
                            // Kept for the click handlers, which read the subject id and trial
                            // state from it.
                            signBean = result.getData();
                            bindSignData(signBean);
                        }
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        // false marks the refresh as failed; the views keep the last data shown.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetWorkError) {
                        onServerError(0, "");
                    }
                });
    }

    /**
     * Finds every view and wires the listeners. It must run before loadSignInfo, because that
     * call's callbacks use refreshLayout and the bound views.
     */
    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.sign_sl);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));

        avatarImage = view.findViewById(R.id.sign_icon_iv);
        nicknameText = view.findViewById(R.id.sign_name_tv);
        expText = view.findViewById(R.id.sign_exp_tv);
        vipFlagImage = view.findViewById(R.id.vip_flag_iv);

        contentNumText = view.findViewById(R.id.sign_content_num_tv);
        daySignNumText = view.findViewById(R.id.sign_day_num_tv);
        moneyExplainText = view.findViewById(R.id.sign_money_explain_tv);
        moneyNumText = view.findViewById(R.id.sign_money_num_tv);
        bonusPoolLayout = view.findViewById(R.id.sign_bonus_pool_rl);
        leftDayNumText = view.findViewById(R.id.sign_left_day_num_tv);
        leftPeopleNumText = view.findViewById(R.id.sign_left_people_num_tv);
        bonusNumText = view.findViewById(R.id.sign_bonus_num_tv);
        bonusTipText = view.findViewById(R.id.sign_bonus_tip_tv);
        vipUpdateLayout = view.findViewById(R.id.update_vip_ll);

        poolText = view.findViewById(R.id.sign_pool_tv);
        poolNumText = view.findViewById(R.id.sign_pool_num_tv);

        warnTimeSwitch = view.findViewById(R.id.sign_warn_time_switch);
        warnTimeText = view.findViewById(R.id.sign_warn_time_tv);

        classServiceLayout = view.findViewById(R.id.class_service_rl);
        serviceNumText = view.findViewById(R.id.sign_service_num_tv);
        serviceTitleText = view.findViewById(R.id.sign_service_title_tv);

        signCertLayout = view.findViewById(R.id.sign_cer_rl);
        // Starts hidden, although its click handler is still wired below.
        signCertLayout.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadSignInfo();
            }
        });


        classServiceLayout.setOnClickListener(this);
        signCertLayout.setOnClickListener(this);
        vipUpdateLayout.setOnClickListener(this);
        // Puts the time text in the state the switch listener gives it for an unchecked switch.
        ClickGuard.setViewEnabled(false, warnTimeText);
        warnTimeText.setVisibility(View.VISIBLE);
        warnTimeText.setOnClickListener(this);

        // The click listener sends the request, while the change listener below only tracks state.
        // On a user tap, Android toggles the check, and so fires the change listener, before it
        // calls onClick, so pushEnabled is already updated when updatePushSetting reads it.
        warnTimeSwitch.setOnClickListener(this);

        // Also fires on setChecked calls from bindSignData and from the rollback, which is how
        // those paths update pushEnabled and the time text without sending a request.
        warnTimeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ClickGuard.setViewEnabled(isChecked, warnTimeText);
                warnTimeText.setVisibility(View.VISIBLE);
                if (isChecked) {
                    pushEnabled = true;
                } else {
                    pushEnabled = false;
                }
            }
        });
    }

    /**
     * Arguments go in a Bundle so they survive the system recreating the fragment; onCreate reads
     * them back.
     */
    public static MySignFragment newInstance(String planId, int subjectType) {
        MySignFragment fragment = new MySignFragment();
        Bundle args = new Bundle();
        args.putString(PLAN_ID_KEY, planId);
        args.putInt(SUBJECT_TYPE_KEY, subjectType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies one summary into the views. Order matters: the trial branch sets vipUpdateLayout's
     * visibility first, then status 1 shows and disables it, overriding the hidden state set for a
     * non-trial user.
     */
    private void bindSignData(MySignBean bean) {
        if (bean == null) {
            return;
        }

        studyRoom = bean.getStudy_room();
        subjectId = bean.getSubject_id();

        // The flag is set here and again by the switch listener that setChecked triggers; no
        // request goes out because onClick does not run. The time text is replaced only when push
        // is on; otherwise it keeps its current text.
        pushEnabled = bean.isIs_push();
        warnTimeSwitch.setChecked(bean.isIs_push());
        if (bean.isIs_push()) {
            warnTimeText.setText(bean.getPush_time());
        }
        Glide.with(MyApplication.Companion.getContextProperty()).load(bean.getUser().getAvatar()).apply(MyApplication.defaultOptions).into(avatarImage);

        nicknameText.setText(bean.getUser().getNickname());

        // Counts become text by concatenation with an empty string.
        contentNumText.setText(bean.getRead_times() + "");
        daySignNumText.setText(bean.getSign_times() + "");
        moneyNumText.setText(bean.getRefund_fee() + "");
        leftDayNumText.setText(bean.getLeft_days() + "");
        // Trial users get the remaining-days label built from left_days, the upgrade entry and
        // placeholder texts; other users get the VIP flag instead.
        if (bean.isIs_trial()) {
            vipFlagImage.setVisibility(View.GONE);
            expText.setVisibility(View.VISIBLE);

            expText.setText("剩余体验天数：" + bean.getLeft_days());
            vipUpdateLayout.setVisibility(View.VISIBLE);
            poolNumText.setText("升级后立刻获取奖学金返现");
            serviceNumText.setText("未激活");
        } else {
            vipFlagImage.setVisibility(View.VISIBLE);
            expText.setVisibility(View.GONE);
            vipUpdateLayout.setVisibility(View.GONE);

        }


        // Status 0 and 2 hide the bonus pool, and 2 also shows the server tip. Status 1 keeps the
        // pool but swaps its text and hides the amount. Any other value leaves these views as they
        // were.
        if (bean.getStatus() == 0) {
            bonusPoolLayout.setVisibility(View.GONE);
            bonusTipText.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {
            vipUpdateLayout.setVisibility(View.VISIBLE);
            vipUpdateLayout.setEnabled(false);

            poolText.setText("全勤的宝宝有糖吃！坚持一下，奖学金就要到账你的钱包啦~");
            poolNumText.setVisibility(View.GONE);

        } else if (bean.getStatus() == 2) {
            bonusPoolLayout.setVisibility(View.GONE);
            bonusTipText.setVisibility(View.VISIBLE);
            bonusTipText.setText(bean.getTipX());

        }
    }

    /**
     * Built on the first tap of the time text and then reused, so the pickers keep their last
     * position between openings.
     */
    private void initWarnTimePopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_warn_time, null);
        warnTimePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        warnTimePopup.setTouchable(true);

        warnTimePopup.setOutsideTouchable(true);
        // Setting a background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        warnTimePopup.setBackgroundDrawable(new BitmapDrawable());

        hourPicker = view.findViewById(R.id.hour_picker);
        minutePicker = view.findViewById(R.id.minute_picker);

        okText = view.findViewById(R.id.ok_tv);
        cancelText = view.findViewById(R.id.cancel_tv);

        // Blocking descendant focus stops the picker's inner text field from taking focus, so no
        // keyboard opens and values change only by scrolling.
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker's range is the index range of the label array; value 8 opens the hour at
        // "08".
        hourPicker.setMaxValue(hourValues.length - 1);
        hourPicker.setMinValue(0);
        hourPicker.setDisplayedValues(hourValues);
        hourPicker.setValue(8);
        AppUtils.customizeNumberPicker(hourPicker);

        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setMaxValue(minuteValues.length - 1);
        minutePicker.setMinValue(0);
        minutePicker.setDisplayedValues(minuteValues);
        minutePicker.setValue(0);
        AppUtils.customizeNumberPicker(minutePicker);

        okText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Finishes the host activity on any RESULT_OK without checking the request code; the upgrade
     * screen, started with 102, is the only launch here that returns a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Saves the old text for rollback, shows the picked time (hour 13 with minute index 6
            // gives "13:30"), then sends it. With no break it falls through to the cancel case, so
            // both buttons dismiss the popup.
            case R.id.ok_tv:
                hourIndex = hourPicker.getValue();
                minuteIndex = minutePicker.getValue();
                previousWarnTime = warnTimeText.getText().toString();
                warnTimeText.setText(hourValues[hourIndex] + ":" + minuteValues[minuteIndex]);
                minuteIndex = Integer.parseInt(minuteValues[minuteIndex]);
                updatePushSetting();
            case R.id.cancel_tv:
                warnTimePopup.dismiss();
                break;

            case R.id.update_vip_ll:
                Intent introduceIntent = new Intent(context, SignIntroduceActivity.class);
                introduceIntent.putExtra("subjectId", signBean.getSubject_id());
                startActivityForResult(introduceIntent, 102);
                break;

            case R.id.sign_cer_rl:
                // certStatus 0 blocks the certificate screen with a toast; any other value opens
                // it with planId and the status.
                if (certStatus == 0) {
                    ToastUtils.showToastInContext(context, "打卡满10天才可领取证书");
                } else {
                    Intent introduce = new Intent(context, MyCertificateActivity.class);
                    introduce.putExtra("planId", planId);
                    introduce.putExtra("certStatus", certStatus);
                    startActivity(introduce);
                }

                break;
            case R.id.class_service_rl:
                // Also refuses while the summary has not loaded yet.
                if (signBean == null || signBean.isIs_trial()) {
                    ToastUtils.showToastInContext(context, "仅对VIP用户开放");
                } else {
                    WebActivity.start(context, studyRoom, 2);
                }

                break;
            // By the time this runs the change listener has updated pushEnabled and
            // previousWarnTime is null, so a failure flips the switch back.
            case R.id.sign_warn_time_switch:
                updatePushSetting();
                break;
            case R.id.sign_warn_time_tv:
                // Created lazily, then shown dimmed at the bottom, anchored to refreshLayout.
                if (warnTimePopup == null) {
                    initWarnTimePopup();
                }

                AppUtils.showPopupDimmed(warnTimePopup, refreshLayout, getActivity(), Gravity.BOTTOM);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, planId stays null and subjectType stays 0.
        if (getArguments() != null) {
            planId = getArguments().getString(PLAN_ID_KEY);
            subjectType = getArguments().getInt(SUBJECT_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_sign, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs first because the load's callbacks use the views it binds.
        initViews(view);
        loadSignInfo();
    }
}
