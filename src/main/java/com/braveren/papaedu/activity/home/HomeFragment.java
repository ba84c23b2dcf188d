/*
 * Builds the home screen, a pull-to-refresh list made of a banner carousel, a grid of menu
 * shortcuts, three course sections and a bottom block of advert cards with product lists. On view
 * creation it binds the views and adapters, shows whatever categories, banners and menu config
 * were cached on disk, then starts a refresh. Each refresh re-reads that cache and asks the server
 * for a refresh timestamp. If the timestamp differs from the one in shared preferences,
 * categories, menu and banners are fetched again, and the category response then loads the
 * sections; otherwise only the course sections and bottom block are reloaded. The list fields are
 * shared with their adapters and refilled in place on the main thread before each adapter is
 * notified, and the menu response also writes links and flags into the global AppConfig.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.activity.lesson.ExcellentClassActivity;
import com.braveren.papaedu.adapter.HomeBottomAdapter;
import com.braveren.papaedu.adapter.HomeListAdapter;
import com.braveren.papaedu.adapter.RecommendAdapter;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.AdvBean;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.CourseBean;
import com.braveren.papaedu.bean.HomeBottomBean;
import com.braveren.papaedu.bean.HomeSPUBean;
import com.braveren.papaedu.bean.LessonServiceBean;
import com.braveren.papaedu.bean.MainMenu;
import com.braveren.papaedu.bean.MenuBean;
import com.braveren.papaedu.bean.RefreshBean;
import com.braveren.papaedu.event.BannerEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.DensityUtils;
import com.braveren.papaedu.utils.FileCache;
import com.braveren.papaedu.utils.NetworkUtil;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.HorizontalScrollListenerView;
import com.braveren.papaedu.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.stx.xhb.androidx.XBanner;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:主页面的Fragment
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used by every request observer, layout manager, inflater and activity
     * launch below, all of which run after attach.
     */
    private Context context;                         /* 上下文 */
    /**
     * Shared with the carousel's click and page listeners, which index it by page position, so it
     * is refilled in place and then passed to setBannerData.
     */
    private List<AdvBean> banners = new ArrayList<>();//轮播图
    /**
     * Backing list of the menu grid adapter; setupRecommend refills it in place so the adapter
     * created once keeps the same reference, and item clicks read it by position.
     */
    private List<MainMenu> menus = new ArrayList<>(); /* 菜单 */
    private List<CourseBean> extraCourses = new ArrayList<>();
    /**
     * Each section list is handed to its HomeListAdapter in onViewCreated and refilled in place by
     * its loader; item clicks read it by position, and the section's "more" link reads its first
     * entry.
     */
    private List<CourseBean> publicCourses = new ArrayList<>();//公开课程
    private List<CourseBean> materialCourses = new ArrayList<>();//资料
    private List<CourseBean> campCourses = new ArrayList<>();//训练营

    /* 控件 */
    private SmartRefreshLayout refreshLayout;  /* 下拉刷新上拉加载控件 */
    /**
     * Outer list whose adapter is bottomAdapter; its header view holds the banner, the menu grid
     * and the three course sections.
     */
    private RecyclerView homeRecycler;    /* 主页面RecyclerView */
    private View noNetView;          /* 没网络提示 */
    private TextView reloadTextView;      /* 重新加载 */
    private View loadingView;        /* 加载中View */
    private LinearLayout searchLayout;      /* 搜索布局*/
    private TextView searchText; /* 搜索框 */
    private FrameLayout cartLayout; /* 购物车布局 */
    private ImageView cartImage;  /* 购物车 */
    private TextView cartNumText;/* 购物车数量 */
    /**
     * Horizontal scroller around the menu grid; its scroll offset drives the thumb position in
     * onRecommendScroll.
     */
    private HorizontalScrollListenerView recommendScrollView;/* 推荐布局 */
    private RecyclerView recommendRecycler;  /* 推荐列表 */
    /**
     * Track and thumb are shown only when the menu grid has more than five columns.
     */
    private LinearLayout progressLayout; /* 滑动条 */
    private View thumbView;           /* 滑块 */
    private LinearLayout materialLayout;/* 资料整体布局 */
    private TextView materialMoreText;    /* 资料更多 */
    private RecyclerView materialRecycler;/* 资料列表 */
    private LinearLayout publicLayout;  /* 公开课整体布局 */
    private TextView publicMoreText;    /* 公开课更多 */
    private RecyclerView publicRecycler;/* 公开课列表 */
    private LinearLayout campLayout;  /* 训练营整体布局 */
    private TextView campMoreText;    /* 训练营更多 */
    private RecyclerView campRecycler;/* 训练营列表 */
    private TextView courseMoreText;  /* 课程更多 */
    private XBanner banner;/*Banner*/

    /**
     * Track width minus thumb width in px, computed by adjustThumbWidth; it is 0 until then, so
     * scrolling before the delayed measure leaves the thumb at the start.
     */
    private int thumbMaxTranslation;     /* 滑块最大滑动距离 */

    /* 适配器 */
    private RecommendAdapter recommendAdapter;// 推荐适配器
    /**
     * Adapter over bottomItems, which also carries headerView as its header.
     */
    private HomeBottomAdapter bottomAdapter;  /* 底部列表适配器 */

    private HomeListAdapter materialAdapter;   /* 资料列表适配器 */
    private HomeListAdapter publicAdapter;   /* 公开课列表适配器 */
    private HomeListAdapter campAdapter;   /* 训练营列表适配器 */
    private int pageIndex = 1;            /* 当前页码数 */

    /**
     * Inflated in initViews and added to bottomAdapter as a header in onViewCreated.
     */
    private View headerView;   /* 头布局 */
    private boolean contentVisible = true; /*内容区域是否可见 */
    private HomeListAdapter extraListAdapter;
    /**
     * Rebuilt by buildBottomItems on each bottom load, with at most two cards; card 0 takes the
     * first products and card 1 the remainder.
     */
    private List<HomeBottomBean> bottomItems = new ArrayList<>();//底部item
    /**
     * Value stored under HomeCacheTime, read at the start of checkRefresh and compared with the
     * server's refreshed_at.
     */
    private String cacheTime = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container attaches the returned view, and the child
        // views are looked up afterwards in onViewCreated.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Sends an analytics event whose single attribute is the item title; exceptions are printed
     * and swallowed so a tracking error does not interrupt the click or page change that called
     * it.
     */
    private void trackEvent(String eventId, String title) {
        try {
            Map<String, Object> mapAction = new HashMap<>();
            mapAction.put("title", title);
            MobclickAgent.onEventObject(context, eventId, mapAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查刷新
     */
    private void checkRefresh() {
        // Read when the refresh starts. loadCachedData runs just before this and may have reset it
        // to empty after a cache miss, so any non-empty server timestamp then counts as a change.
        cacheTime = SharedPrefUtils.getString("HomeCacheTime");
        RetrofitClient.getInstance().getService()
                .getRefreshInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefreshBean>(context) {
                    // A server-side error closes the header as failed but still runs the full
                    // reload.
                    @Override
                    public void onServerError(int i, String message) {
                        refreshLayout.finishRefresh(false);
                        loadHomeData();
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetAvailable) {
                        // A transport failure ends the refresh as failed without reloading; the
                        // views keep what loadCachedData painted.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onSuccess(BaseBean<RefreshBean> t) {
                        if (null != t && null != t.getData()) {
                            // Example: the stored value is empty after a cache miss and the server
                            // reports a timestamp, so the strings differ. The full reload runs,
                            // and the new timestamp is saved right after the reload starts, not
                            // after it completes. When the two are equal, the cached categories,
                            // menu and banners stay in place.
                            if (!TextUtils.equals(cacheTime, t.getData().getRefreshed_at())) {
                                loadHomeData();//有变化
                                SharedPrefUtils.putString("HomeCacheTime", t.getData().getRefreshed_at());
                            } else {
                                // On the unchanged path the header is closed here, because the
                                // banner callback that closes it on the full-reload path is not
                                // run.
                                loadAllSections();
                                refreshLayout.finishRefresh(true);//无变化
                            }
                        } else {
                            // A response without data is treated like a changed timestamp.
                            loadHomeData();
                        }
                    }
                });

    }


    /**
     * 初始化训练营数据
     */
    private void loadCampCourses() {
        // Fetches courses of type training_camp; errors are ignored, leaving the previous list and
        // section visibility unchanged.
        RetrofitClient.getInstance().getService()
                .getCoursesByType("training_camp")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CourseBean>>(context) {
                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetAvailable) {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> returnData) {
                        // The section shows only while its list has items, so a refresh that
                        // empties it also hides its "more" link.
                        campCourses.clear();
                        campCourses.addAll(returnData.getData());
                        if (campCourses.size() > 0) {
                            campLayout.setVisibility(View.VISIBLE);
                        } else {
                            campLayout.setVisibility(View.GONE);
                        }
                        // Notified after the visibility is set, so the adapter redraws from the
                        // refilled shared list.
                        campAdapter.notifyDataSetChanged();
                    }
                });
    }

    /*获取最新分类*/
    private void loadCategories() {
        // Only the success path acts; on errors AppConfig.categoryList keeps what loadCachedData
        // restored from disk.
        RetrofitClient.getInstance().getService().getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CategoriesBean>>(context) {

                    @Override
                    public void onServerError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetAvailable) {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<CategoriesBean>> returnData) {
                        if (null != returnData && null != returnData.getData()) {
                            // On the full-reload path, a non-null category response is what starts
                            // the section loads; loadHomeData does not call loadAllSections
                            // itself.
                            loadAllSections();
                            AppConfig.categoryList = returnData.getData();
                            // The whole response wrapper is serialized, matching loadCachedData,
                            // which parses it back as BaseBean<List<CategoriesBean>>.
                            String categoryString = JSON.toJSONString(returnData);
                            if (!TextUtils.isEmpty(categoryString)){
                                // The same key string is read back by loadCachedData.
                                FileCache.getInstance().writeCache(categoryString,"https://nmapi.braveren.com/v1/categories");
                            }
                        }
                    }
                });
    }

    private void loadBottomProducts() {
        // Two chained requests: the advert list decides how many bottom cards exist, then the
        // product list fills them.
        RetrofitClient.getInstance().getService().getAdsByPosition("21")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(bean ->
                        this.buildBottomItems(bean)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeSPUBean>>(context) {

                    @Override
                    public void onSuccess(BaseBean<List<HomeSPUBean>> returnData) {
                        // Guards against indexing card 0 when no card exists.
                        if (bottomItems.isEmpty()) return;
                        if (null != returnData && null != returnData.getData()) {
                            // Fewer than 5 products all go to card 0. Otherwise card 0 takes
                            // indices 0–3 and card 1, if present, takes index 4 to the end.
                            // Example: 7 products split 4 and 3, and 5 split 4 and 1; with a
                            // single advert card, products after the fourth are not shown.
                            if (returnData.getData().size() < 5) {
                                bottomItems.get(0).getSpuList().addAll(returnData.getData());
                            } else {
                                bottomItems.get(0).getSpuList().addAll(returnData.getData().subList(0, 4));
                                if (bottomItems.size() > 1) {
                                    bottomItems.get(1).getSpuList().addAll(returnData.getData().subList(4, returnData.getData().size()));
                                }
                            }
                        }
                        // Also runs when the product data is null, so cards rebuilt with empty
                        // lists are still redrawn.
                        bottomAdapter.notifyDataSetChanged();
                    }
                });
    }

    /*加载全部数据*/
    private void loadAllSections() {
        // Four independent requests; each updates its own list and view when it returns, in no
        // fixed order.
        loadBottomProducts();
        loadMaterialCourses();
        loadPublicCourses();
        loadCampCourses();
    }

    /**
     * 加载主页面数据
     */
    private void loadHomeData() {
        // Offline, only the loading view is hidden and contentVisible cleared; no request is made
        // and the refresh header is not closed in this method.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Online, the list is shown and the three requests start; the banner callbacks close
            // the loading view and refresh header.
            noNetView.setVisibility(View.GONE);
            homeRecycler.setVisibility(View.VISIBLE);
            loadCategories();
            loadMenu();
            loadBanners();
        } else {
            loadingView.setVisibility(View.GONE);
            contentVisible = false;
        }
    }


    /*获取banner*/
    private void loadBanners() {
        RetrofitClient.getInstance().getService().getAdsByPosition("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AdvBean>>(context) {

                    @Override
                    public void onServerError(int code, String message) {
                        // Errors still hide the loading view, show the list and end the refresh,
                        // so a failed banner request does not leave the header spinning.
                        loadingView.setVisibility(View.GONE);
                        homeRecycler.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetAvailable) {
                        // Failure reuses the server-error path.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<AdvBean>> returnData) {
                        loadingView.setVisibility(View.GONE);
                        homeRecycler.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        if (null != returnData && null != returnData.getData()) {
                            banners.clear();
                            banners.addAll(returnData.getData());
                            banner.setBannerData(R.layout.custom_banner_layout, banners);
                            // Example: an empty list hides the carousel, one banner is shown with
                            // autoplay turned off, and two or more keep the current autoplay
                            // setting.
                            if (banners.isEmpty()) {
                                banner.setVisibility(View.GONE);
                            } else {
                                banner.setVisibility(View.VISIBLE);
                                if (banners.size() < 2) {
                                    banner.setAutoPlayAble(false);
                                }
                            }
                            // Cached as the bare list with Gson; loadCachedData reads it back with
                            // fastjson's parseArray into AdvBean, so both must map the same field
                            // names.
                            String bannerStr = new Gson().toJson(banners);
                            FileCache.getInstance().writeCache(bannerStr, "https://nmapi.braveren.com/v1/ads?position=2");
                        }
                    }
                });
    }


    /**
     * 初始化资料数据
     */
    private void loadMaterialCourses() {
        // Fetches the material list; only success is handled here.
        RetrofitClient.getInstance().getService()
                .getMaterials()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CourseBean>>(context) {

                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> returnData) {
                        // The section is shown only when the list has items; an empty result hides
                        // it again.
                        materialCourses.clear();
                        materialCourses.addAll(returnData.getData());
                        if (materialCourses.size() > 0) {
                            materialLayout.setVisibility(View.VISIBLE);
                        } else {
                            materialLayout.setVisibility(View.GONE);
                        }
                        materialAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * 初始化公开课数据
     */
    private void loadPublicCourses() {
        // Fetches courses of type public_class; errors leave the previous list and visibility
        // unchanged.
        RetrofitClient.getInstance().getService()
                .getCoursesByType("public_class")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CourseBean>>(context) {

                    @Override
                    public void onServerError(int code, String message) {
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetAvailable) {
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> returnData) {
                        // As with the other sections, an empty result hides the section.
                        publicCourses.clear();
                        publicCourses.addAll(returnData.getData());
                        if (publicCourses.size() > 0) {
                            publicLayout.setVisibility(View.VISIBLE);
                        } else {
                            publicLayout.setVisibility(View.GONE);
                        }
                        publicAdapter.notifyDataSetChanged();
                    }
                });
    }

    /*获取推荐列表*/
    private void loadMenu() {
        // The same MenuBean feeds the grid and the global config.
        RetrofitClient.getInstance().getService()
                .getMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MenuBean>(context) {
                    @Override
                    public void onSuccess(BaseBean<MenuBean> returnData) {
                        if (returnData != null && returnData.getData() != null) {
                            setupRecommend(returnData.getData().getMain_menu());
                            applyMenuConfig(returnData.getData());
                            // Cached without the BaseBean wrapper because loadCachedData parses it
                            // back directly as MenuBean with Moshi.
                            FileCache.getInstance().writeCache(JSON.toJSONString(returnData.getData()), "https://nmapi.braveren.com/v1/config/init");
                        }
                    }


                });

    }

    /* 缓存课程类型信息接口 */
    private void cacheCourseServices() {
        // Fetches course service templates only to store the whole response on disk under its key;
        // nothing is displayed.
        RetrofitClient.getInstance().getService()
                .getCourseServiceTemplates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LessonServiceBean>>(context, true) {
                    @Override
                    public void onServerError(int code, String message) {
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetAvailable) {
                    }

                    @Override
                    public void onSuccess(BaseBean<List<LessonServiceBean>> returnData) {
                        if (returnData != null && returnData.getData() != null) {
                            FileCache.getInstance().writeCache(JSON.toJSONString(returnData), "https://nmapi.braveren.com/course_service_templates");
                        }
                    }
                });
    }


    /* 调整滑块大小 */
    private void adjustThumbWidth() {
        // Delayed one second so the grid and scroller have been laid out and report real widths;
        // if the grid still measures 0, the thumb keeps its old size.
        progressLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recommendRecycler.getMeasuredWidth() == 0 || thumbView == null) {
                    return;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thumbView.getLayoutParams();
                // The thumb is 40 dp scaled by the visible fraction of the grid, in integer math.
                // Example: a 1080 px scroller over a 2160 px grid gives 1080*40/2160 = 20, which
                // is then converted from dp to px.
                layoutParams.width = DensityUtils.dp2px(context, recommendScrollView.getWidth() * 40 / recommendRecycler.getMeasuredWidth());
                // Bounds how far onRecommendScroll may move the thumb.
                thumbMaxTranslation = progressLayout.getWidth() - layoutParams.width;
                thumbView.setLayoutParams(layoutParams);
            }
        }, 1000);
    }

    //构建底部item
    private ObservableSource buildBottomItems(BaseBean returnData) throws Throwable {
        // The shared card list is cleared first so a repeated load does not append to the old
        // cards.
        bottomItems.clear();
        // Only the first two adverts become cards, each with an empty product list for the
        // subscriber to fill. Example: 3 adverts give 2 cards and 1 advert gives 1 card.
        if (null != returnData && null != returnData.getData() && !((List<AdvBean>) returnData.getData()).isEmpty()) {
            for (int i = 0; i < ((List) returnData.getData()).size(); i++) {
                if (i < 2) {
                    bottomItems.add(new HomeBottomBean((AdvBean) ((List) returnData.getData()).get(i), new ArrayList()));
                }
            }
            // Both branches return the same product request, subscribed on io.
            return RetrofitClient.getInstance().getService().getHomeSpuList().subscribeOn(Schedulers.io());
        } else {
            // With no adverts or no data, two cards with null adverts are still made so the
            // products have somewhere to go.
            bottomItems.add(new HomeBottomBean(null, new ArrayList()));
            bottomItems.add(new HomeBottomBean(null, new ArrayList()));
            return RetrofitClient.getInstance().getService().getHomeSpuList().subscribeOn(Schedulers.io());
        }
    }

    /* 推荐列表滑动 */
    private void onRecommendScroll(HorizontalScrollListenerView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Skipped when the grid is not wider than the scroller, because there is no scroll range
        // and the divisor below would be zero or negative.
        if (recommendRecycler.getMeasuredWidth() - scrollView.getWidth() < 1) {
            return;
        }
        // Maps the scroll offset linearly onto the track, multiplying before dividing to keep
        // integer precision. Example: max translation 60, grid 2160, scroller 1080 and scrollX 540
        // give 60*540/1080 = 30.
        thumbView.setTranslationX(thumbMaxTranslation * scrollX / (recommendRecycler.getMeasuredWidth() - scrollView.getWidth()));
    }

    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes menus, the adapter's own list, so it matches the tapped item; the
        // title is tracked before the entry is handed to handleMenuCommand.
        trackEvent("category", menus.get(position).getTitle());
        handleMenuCommand(menus.get(position));
    }

    /*初始化数据*/
    private void loadCachedData() {
        // Every cache miss or parse failure below clears HomeCacheTime, so the checkRefresh that
        // follows sees a changed timestamp and reloads everything from the server.
        String cachedCategoryJson = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/categories");
        AppLog.error("homecache", "categoryStr: " + cachedCategoryJson);
        if (!TextUtils.isEmpty(cachedCategoryJson)) {
            // Stored as the whole response wrapper by loadCategories, so it is parsed back through
            // the same generic type.
            BaseBean<List<CategoriesBean>> categoriesBean = JSON.parseObject(cachedCategoryJson, new TypeReference<BaseBean<List<CategoriesBean>>>() {
            });
            AppConfig.categoryList = categoriesBean.getData();
        } else {
            SharedPrefUtils.putString("HomeCacheTime", "");
        }
        String cachedAdvStr = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/ads?position=2");
        if (!TextUtils.isEmpty(cachedAdvStr)) {
            // Cleared before parsing, so a parse failure leaves the carousel empty rather than
            // stale.
            banners.clear();
            try {
                List<AdvBean> advBeanList =  JSON.parseArray(cachedAdvStr, AdvBean.class);
                banners.addAll(advBeanList);
            } catch (Exception e){
                e.printStackTrace();
                SharedPrefUtils.putString("HomeCacheTime", "");
            }
            banner.setBannerData(R.layout.custom_banner_layout, banners);
            if (banners.isEmpty()) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
            }
            // Unlike loadBanners, this check also turns autoplay off when the list is empty.
            if (banners.size() < 2) {
                banner.setAutoPlayAble(false);
            }
        } else {
            SharedPrefUtils.putString("HomeCacheTime", "");
        }
        String cachedInitJson = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/config/init");
        if (!TextUtils.isEmpty(cachedInitJson)) {
            // Moshi reads the menu that loadMenu wrote with fastjson; a parsed menu goes through
            // the same setupRecommend and applyMenuConfig path as a live response.
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<MenuBean> menuBeanJsonAdapter = moshi.adapter(MenuBean.class);
            MenuBean menuBean = null;
            try {
                menuBean = menuBeanJsonAdapter.fromJson(cachedInitJson);
                if (menuBean != null) {
                    setupRecommend(menuBean.getMain_menu());
                    applyMenuConfig(menuBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
                SharedPrefUtils.putString("HomeCacheTime", "");
            }

        } else {
            SharedPrefUtils.putString("HomeCacheTime", "");
        }
    }

    /**
     * Copies server config into AppConfig and shared preferences. Entries are matched by command
     * string, unknown commands are ignored, and a repeated command leaves its last value.
     */
    private void applyMenuConfig(MenuBean menuBean) {
        AppConfig.ad_mini_program_path = menuBean.getAd_mini_program_path();
        if (menuBean.getText() != null) {
            for (MainMenu menu : menuBean.getText()) {
                if (TextUtils.equals(menu.getCommand(), "hot_search_keywords")) {
                    try {
                        Moshi moshi = new Moshi.Builder().build();
                        JsonAdapter<List<String>> keywordsListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
                        List<String> keywords = keywordsListAdapter.fromJson(menu.getContent());
                        // content is a JSON string array and only its first keyword is shown in
                        // the search box; a parse error, null or empty array is caught and the
                        // text is left as is.
                        searchText.setText(keywords.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(menu.getCommand(), "is_jump_watch_video")) {
                    // Stored as true for any content other than "0", including null.
                    SharedPrefUtils.putBoolean("is_video_web", !TextUtils.equals(menu.getContent(), "0"));
                }
            }

            // The url list is walked only when the text list is non-null, since both loops sit
            // inside that check.
            for (MainMenu menu : menuBean.getUrl()) {
                if (TextUtils.equals(menu.getCommand(), "privacy_policy_url")) {
                    AppConfig.PRIVATE_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "server_terms_url")) {
                    AppConfig.SERVICE_AGREEMENT_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "user_agreement_url")) {
                    AppConfig.USER_AGREEMENT_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "about_us_url")) {
                    AppConfig.ABOUT_US_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "third_sdk_url")) {
                    AppConfig.THIRD_PARTY_SDK_LIST_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "privacy_protect_url")) {
                    // 该链接不保存
                } else if (TextUtils.equals(menu.getCommand(), "permission_url")) {
                    AppConfig.PERMISSION_LIST_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "sku_share_url")) {
                    AppConfig.SKU_SHARE_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "course_share_url")) {
                    AppConfig.EXCELLENT_SHARE_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "material_share_url")) {
                    AppConfig.MATERIAL_SHARE_URL = menu.getContent();
                } else if (TextUtils.equals(menu.getCommand(), "community_group_share_url")) {
                    AppConfig.COMMUNITY_GROUP_SHARE_URL = menu.getContent();
                }
            }
        }
    }

    /*设置推荐列表*/
    private void setupRecommend(List<MainMenu> mainMenus) {
        // mainMenus must not be null; its size is read before anything else.
        menus.clear();
        AppLog.error("home", "setRecommend: " + mainMenus.size());
        // Columns are ceil(n / 2), so the grid lays its entries out in two rows, and an empty list
        // falls back to 5. Example: 11 entries give 6 columns (rows of 6 and 5), and 10 give 5.
        int spanCount;
        if (mainMenus.size() % 2 == 0) {
            spanCount = mainMenus.size() / 2;
        } else {
            spanCount = (mainMenus.size() / 2) + 1;
        }
        if (spanCount == 0) {
            spanCount = 5;
        }
        menus.addAll(mainMenus);
        recommendRecycler.setLayoutManager(new GridLayoutManager(context, spanCount));
        // Created once and bound to menus; later calls reuse it with the refilled list.
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendAdapter(R.layout.item_recommend, menus);
        }
        recommendRecycler.setAdapter(recommendAdapter);
        if (menus.size() == 0) {
            recommendRecycler.setVisibility(View.GONE);
        } else {
            recommendRecycler.setVisibility(View.VISIBLE);
            recommendAdapter.notifyDataSetChanged();
        }
        // More than five columns means more than ten entries, so the scroll track is shown and
        // resized; otherwise it is made INVISIBLE and keeps its space.
        if (spanCount > 5) {
            progressLayout.setVisibility(View.VISIBLE);
            adjustThumbWidth();
        } else {
            progressLayout.setVisibility(View.INVISIBLE);
        }

        //滑动时滑块跟着滑动
        recommendScrollView.setOnScrollListener((scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> this.onRecommendScroll(scrollView, scrollX, scrollY, oldScrollX, oldScrollY));
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.onRecommendItemClick(adapter, view, position);
        });
    }

    /**
     * 描述:初始化控件
     */
    public void initViews(View root) {
        // Fills every view field; onViewCreated calls it before touching any of them.
        refreshLayout = root.findViewById(R.id.home_sl);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this.context));
        homeRecycler = root.findViewById(R.id.home_rv);
        noNetView = root.findViewById(R.id.no_net_view);
        reloadTextView = root.findViewById(R.id.tv_reload);
        loadingView = root.findViewById(R.id.home_loading_view);
        loadingView.setVisibility(View.GONE);
        searchLayout = root.findViewById(R.id.home_search_ll);
        searchText = root.findViewById(R.id.home_search_tv);
        cartLayout = root.findViewById(R.id.cart_fl);
        cartImage = root.findViewById(R.id.cart_iv);
        cartNumText = root.findViewById(R.id.cart_num_tv);
        cartNumText.setVisibility(View.INVISIBLE);
        // Inflated against the list's parent for layout params without attaching; onViewCreated
        // adds it to bottomAdapter as a header.
        headerView = LayoutInflater.from(context).inflate(R.layout.home_header_layout, (ViewGroup) homeRecycler.getParent(), false);
        banner = headerView.findViewById(R.id.home_banner);
        recommendScrollView = headerView.findViewById(R.id.home_recommend_sv);
        recommendRecycler = headerView.findViewById(R.id.home_recommend_rv);
        progressLayout = headerView.findViewById(R.id.progress_ll);
        thumbView = headerView.findViewById(R.id.thumb_view);
        materialLayout = headerView.findViewById(R.id.material_ll);
        materialMoreText = headerView.findViewById(R.id.material_more_tv);
        materialRecycler = headerView.findViewById(R.id.material_rv);
        publicLayout = headerView.findViewById(R.id.public_ll);
        publicMoreText = headerView.findViewById(R.id.public_more_tv);
        publicRecycler = headerView.findViewById(R.id.public_rv);
        campLayout = headerView.findViewById(R.id.camp_ll);
        campMoreText = headerView.findViewById(R.id.camp_more_tv);
        campRecycler = headerView.findViewById(R.id.camp_rv);
        courseMoreText = headerView.findViewById(R.id.home_course_more_tv);


        searchText.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        materialMoreText.setOnClickListener(this);
        publicMoreText.setOnClickListener(this);
        campMoreText.setOnClickListener(this);
        reloadTextView.setOnClickListener(this);
        courseMoreText.setOnClickListener(this);

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundImageView bannerImg = (RoundImageView) view;
                AdvBean advBean = (AdvBean) model;
                // Each page image is loaded with Glide through the application context, using the
                // shared placeholder options.
                Glide.with(MyApplication.Companion.getContextProperty()).load(advBean.getXBannerUrl())
                        .apply(MyApplication.courseBlankOptions)
                        .into(bannerImg);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The position indexes banners, the same list given to setBannerData.
                AppUtils.handleAdvClick(context, banners.get(position));
                trackEvent("banner_click", banners.get(position).getTitle());
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page is reported as a show event.
                trackEvent("banner_show", banners.get(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager does not call onPageSelected for the initial page, so the first banner is
        // reported here when banners already holds entries.
        if (banners.size() > 0) {
            trackEvent("banner_show", banners.get(0).getTitle());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applied after the activity exists: a white search bar and the cart icon.
        searchLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        cartImage.setImageResource(R.mipmap.home_shop_cart);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attaching context for requests, inflation and launches.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_search_tv:
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.material_more_tv:
                // Each "more" link opens the listing for the category of the first item in its
                // section.
                ScoreActivity.start(context, -1, materialCourses.get(0).getCategory_id());
                break;
            case R.id.public_more_tv:
                ExcellentClassActivity.start(context, publicCourses.get(0).getCategory_id(), 1);
                break;
            case R.id.camp_more_tv:
                ScoreActivity.start(context, 1, campCourses.get(0).getCategory_id());
                break;
            case R.id.tv_reload:
                // Reload repeats the full home load.
                loadHomeData();
                break;
            case R.id.home_course_more_tv:
                // Posts a BannerEvent on the default EventBus instead of opening a screen; a
                // subscriber elsewhere acts on it.
                EventBus.getDefault().post(new BannerEvent(1));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar style each time the fragment is shown again.
        if (!hidden) {
            StatusBarUtils.updateStatusBar(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is stopped on both pause and stop and restarted in onResume.
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();

        /* 设置购物车小红点显示 */
        banner.startAutoPlay();
        // The cart badge mirrors AppConfig.cartCount on each resume and is hidden when the count
        // is 0 or less.
        if (AppConfig.cartCount > 0) {
            cartNumText.setVisibility(View.VISIBLE);
            cartNumText.setText("" + AppConfig.cartCount);
        } else {
            cartNumText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, since the adapter setup below uses the recyclers it finds.
        initViews(view);


        materialRecycler.setLayoutManager(new LinearLayoutManager(context));
        materialAdapter = new HomeListAdapter(R.layout.item_home_list_new, materialCourses);
        materialRecycler.setAdapter(materialAdapter);

        publicRecycler.setLayoutManager(new LinearLayoutManager(context));
        publicAdapter = new HomeListAdapter(R.layout.item_home_list_new, publicCourses);
        publicRecycler.setAdapter(publicAdapter);

        campRecycler.setLayoutManager(new LinearLayoutManager(context));
        campAdapter = new HomeListAdapter(R.layout.item_home_list_new, campCourses);
        campRecycler.setAdapter(campAdapter);


        homeRecycler.setLayoutManager(new LinearLayoutManager(context));
        bottomAdapter = new HomeBottomAdapter(R.layout.item_home_bottom, bottomItems);
        // The header holds the banner, menu grid and course sections, so the whole page scrolls as
        // one list above the bottom cards.
        bottomAdapter.addHeaderView(headerView);
        homeRecycler.setAdapter(bottomAdapter);

        bottomAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes bottomItems; the card's advert is null for the placeholder
                // cards buildBottomItems makes when there are no adverts.
                AppUtils.handleAdvClick(context, bottomItems.get(position).getAds());
            }
        });
        // Cached banners, categories and menu are shown before any request, and a cache miss marks
        // the timestamp for a full reload.
        loadCachedData();

        // Requests the first refresh; the listener that handles it is registered below in this
        // same call.
        refreshLayout.autoRefresh();

        materialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen with the tapped item's id as a string; each section
                // passes its own second argument.
                ScoreDetailActivity.launch(context, materialCourses.get(position).getId() + "", -1);
            }
        });

        publicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ScoreDetailActivity.launch(context, publicCourses.get(position).getId() + "", 2);
            }
        });
        campAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ScoreDetailActivity.launch(context, campCourses.get(position).getId() + "", 1);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh reloads the cache first, so checkRefresh reads a HomeCacheTime that
                // any cache miss has already cleared.
                pageIndex = 1;
                loadCachedData();
                checkRefresh();
            }
        });
    }

}
