/*
 * Shows a forecast detail screen: a header pager of label pages passed in through launch(), above
 * a list of ads fetched from the server, plus a one-time guide overlay and a bottom popup for
 * copying a contact ID. onCreate reads the labels and the start position from the intent, then
 * runs initView, setupPager and setupList before loadAdvs, because the ad callback refreshes the
 * adapter that setupList creates. advList is shared by the adapter and the item click handler.
 * Tapping an ad whose method is 4 opens the popup, which is built on first use; other ads go to
 * AppUtils.handleAdvClick.
 */
package com.braveren.papaedu.activity.find.forecast;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.adapter.ForecastDetailAdapter;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.AdvBean;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.DefaultCacheBean;
import com.braveren.papaedu.bean.ForecastMultiItemEntity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.FileCache;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.ContentViewPager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 预测详情页面
 */
public class ForecastDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private RecyclerView detailRecycler;
    private LinearLayout guideLayout;
    private TextView okText;

    private View headerView;
    private ContentViewPager headerPager;
    private View emptyView;
    /**
     * Each entry becomes one page of the header pager; it is filled from the "data" extra in
     * onCreate.
     */
    private ArrayList<ForecastMultiItemEntity.LabelsBean> labels;

    private LabelPagerAdapter labelPagerAdapter;
    private ForecastDetailAdapter adapter;

    /**
     * Page shown first in the header pager; it is 0 when the intent has no "position" extra.
     */
    private int currentPosition;

    private PopupWindow popupWindow;     //微信弹窗
    private ImageView popupCloseButton;    //关闭
    private ImageView groupGuideImage;
    private TextView wechatText;   //微信弹窗的微信号
    private TextView copyText;     //复制按钮

    /**
     * Contact ID of the method 4 ad tapped most recently; the copy button puts this value on the
     * clipboard.
     */
    private String wechatId;

    /**
     * Handed to the adapter in setupList, so appending to it and calling notifyDataSetChanged is
     * how fetched ads reach the list.
     */
    private List<AdvBean> advList = new ArrayList<>();

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);
        titleText = findViewById(R.id.title_bar_tv);

        titleText.setText(getIntent().getStringExtra("title"));

        detailRecycler = findViewById(R.id.forecast_detail_rv);
        guideLayout = findViewById(R.id.guide_ll);

        okText = findViewById(R.id.ok_tv);

        // Inflated without a parent because the adapter attaches it as the list header in
        // setupList.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_forecast_detail, null);
        headerPager = headerView.findViewById(R.id.forecast_detail_vp);

        emptyView = LayoutInflater.from(this).inflate(R.layout.blank_page_layout, null);
        TextView blankText = emptyView.findViewById(R.id.blank_page_tv);
        blankText.setText("暂无活动");

        backButton.setOnClickListener(this);
        okText.setOnClickListener(this);

        // The guide overlay stays visible until ok_tv is tapped, which stores forecastGuide as
        // true so later visits skip it.
        if (!SharedPrefUtils.getBoolean("forecastGuide", false)) {
            guideLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载数据
     */
    private void loadAdvs() {
        // Server and network errors are ignored, so the list keeps the header and the empty view.
        RetrofitClient.getInstance().getApi().getAdsByPosition("5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AdvBean>>(this) {

                    @Override
                    public void onSuccess(BaseBean<List<AdvBean>> bean) {
                        if (bean == null || bean.getData() == null) {
                            return;
                        }

                        advList.addAll(bean.getData());
                        // adapter is already set here, because onCreate calls setupList before
                        // loadAdvs.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onServerError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean errorMsg) {

                    }
                });
    }

    /**
     * 设置列表
     */
    private void setupList() {
        detailRecycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ForecastDetailAdapter(R.layout.item_home_list_new, advList);
        adapter.setHeaderView(headerView);
        // Lets the header pager show together with the empty view while advList has no ads.
        adapter.setHeaderWithEmptyEnable(true);

        adapter.setEmptyView(emptyView);
        detailRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ads with method 4 open the contact popup instead of the generic ad handler.
                if (advList.get(position).getMethod() == 4) {
                    // The popup and its views are created once and reused; later taps only update
                    // the ID and its text.
                    if (popupWindow == null) {
                        showWechatPopup();
                    }
                    // Stored before the popup opens so the copy action copies this ad's ID and not
                    // an earlier one.
                    wechatId = advList.get(position).getContent();
                    wechatText.setText( "微信号 " + advList.get(position).getContent());
                    AppUtils.showPopupDimmed(popupWindow, detailRecycler, ForecastDetailActivity.this, Gravity.BOTTOM);
                } else {
                    AppUtils.handleAdvClick(ForecastDetailActivity.this, advList.get(position));
                }
            }
        });
    }

    /**
     * 设置ViewPager
     */
    private void setupPager() {
        // The header pages use the activity's fragment manager, and their number comes from
        // labels.
        labelPagerAdapter = new LabelPagerAdapter(getSupportFragmentManager());
        headerPager.setAdapter(labelPagerAdapter);

        // Called after setAdapter, because the pager has no pages to select before an adapter is
        // set.
        headerPager.setCurrentItem(currentPosition);
    }

    /**
     * 显示微信弹窗
     */
    private void showWechatPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_group_apply_info, null);
        // Created non-focusable, then made focusable and outside-touchable with a background
        // drawable so that touches outside the popup close it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.Pop_Anim_Bottom);

        popupCloseButton = view.findViewById(R.id.pop_close_iv);
        groupGuideImage = view.findViewById(R.id.group_guide_iv);
        wechatText = view.findViewById(R.id.group_wehcat_tv);
        copyText = view.findViewById(R.id.info_copy_tv);

        // The popup layout is shared, so its title and button texts are set here for this screen.
        TextView guideTitleText = view.findViewById(R.id.guide_title_tv);
        guideTitleText.setText("添加微信");
        copyText.setText("复制微信号，去添加");

        // The group image URL comes from the cached settings response, parsed with fastjson; when
        // nothing is cached no image is loaded.
        String cacheStr = FileCache.getInstance().readCache("https://nmapi.braveren.com/settings/cache");
        AppLog.error("333333", "defaultCacheStr: " + cacheStr);
        if (!TextUtils.isEmpty(cacheStr)) {
            DefaultCacheBean cacheBean = JSON.parseObject(cacheStr, DefaultCacheBean.class);
            String qrUrl = cacheBean.getActivity().getCommunity_group().getEnroll_image_url();
            Glide.with(this).load(qrUrl)
                    .apply(MyApplication.placeholderOptions)
                    .into(groupGuideImage);
        }

        // Both popup buttons go to this activity's onClick, which tells them apart by view ID.
        popupCloseButton.setOnClickListener(this);
        copyText.setOnClickListener(this);
    }

    public static void launch(Context context, String title, ArrayList<ForecastMultiItemEntity.LabelsBean> datas, int position) {
        // The labels travel as a parcelable list extra, and position chooses the first header
        // page.
        Intent intent = new Intent(context, ForecastDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("data", datas);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forecast_detail);

        // Read before setupPager, because the pager adapter takes its page count from labels.
        labels = getIntent().getParcelableArrayListExtra("data");
        currentPosition = getIntent().getIntExtra("position", 0);

        initView();
        setupPager();
        setupList();

        loadAdvs();
    }

    @Override
    public void onClick(View v) {
        // A single handler serves views from both the activity layout and the popup; the popup IDs
        // can only reach it after showWechatPopup has run.
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;
            case R.id.info_copy_tv:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the stored ID, then dismisses the popup before asking whether to open the
                // app.
                cm.setPrimaryClip(ClipData.newPlainText("text", wechatId));
                popupWindow.dismiss();

                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("微信号复制成功，是否打开微信？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("打开微信", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Starts the app's launcher activity by an explicit component
                                    // name in a new task; if it is not installed, startActivity
                                    // throws ActivityNotFoundException and a toast is shown
                                    // instead.
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(componentName);
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    ToastUtils.showToast("微信打开失败，请检查是否安装微信？");
                                }
                            }
                        })
                        .create();

                dialog.show();

                // AlertDialog buttons exist only after show(), so the recolouring must come after
                // dialog.show().
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(AppConfig.GREEN_COLOR);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR);

                break;
            case R.id.ok_tv:
                guideLayout.setVisibility(View.GONE);
                // Saved so that initView keeps the guide hidden on later launches.
                SharedPrefUtils.putBoolean("forecastGuide", true);
                break;
            case R.id.pop_close_iv:
                // Also handles a close tap that arrives when the popup is not showing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    class LabelPagerAdapter extends FragmentPagerAdapter {
        public LabelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each header page is built from its label's title and image URL.
            return ForecastDetailFragment.newInstance(labels.get(position).getTitle(),labels.get(position).getImage_url());
        }
    }
}
