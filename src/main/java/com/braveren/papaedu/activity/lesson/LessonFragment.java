/*
 * Shows the lesson tab: a title bar naming the current course category, a cart badge, and a
 * container that holds a CourseSpuFragment for that category. Categories come first from a file
 * cache read in onViewCreated; onActivityCreated then either uses those or fetches them from the
 * server, and a successful fetch refreshes the cache. Only categories flagged to be shown are
 * kept, and the first of them picks the initial course list. On the first visit a full-screen
 * category picker appears, and choosing from it broadcasts the choice over EventBus and shows a
 * one-time guide.
 */
package com.braveren.papaedu.activity.lesson;

import android.content.Context;
import android.content.Intent;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.activity.home.video.CourseSpuFragment;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.activity.user.CartActivity;
import com.braveren.papaedu.adapter.PublicCategoryAdapter;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.utils.FileCache;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.view.guide.component.GuideComponent;
import com.braveren.papaedu.view.guide.guideview.Guide;
import com.braveren.papaedu.view.guide.guideview.GuideBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LessonFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Context mContext;

    private LinearLayout mTypeLayout;
    private TextView mTitleTv;
    private FrameLayout mCartFl;
    private TextView mCartNumTv;
    private ImageView mCloseIv;
    private RecyclerView mCategoryRv;
    private View mCategoryView;
    public PublicCategoryAdapter categoryAdapter;
    private CourseSpuFragment courseFragment;

    /**
     * Visible categories only, in server order. Filled by addVisibleCategories, which appends, so
     * callers clear it first when the data must not double up.
     */
    private List<CategoriesBean> categories = new ArrayList<>();

    private void loadCategories() {
        RetrofitClient.getInstance().getApi().getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CategoriesBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseBean<List<CategoriesBean>> baseBean) {
                        // A reply that comes after the fragment has left its activity is dropped.
                        if (baseBean == null || baseBean.getData() == null || !isAdded()) return;
                        // The global list keeps every category, hidden ones included, while the
                        // local list below is filtered.
                        AppConfig.categoryList = baseBean.getData();
                        // Clearing avoids duplicates if the list already held entries.
                        categories.clear();
                        addVisibleCategories(baseBean.getData());
                        initCategoryList();
                        showCourseFragment();

                        // The whole response wrapper is cached, not just the list, because
                        // onViewCreated parses it back as a BaseBean.
                        String categoriesStr = JSON.toJSONString(baseBean);
                        if (TextUtils.isEmpty(categoriesStr)) return;
                        FileCache.getInstance().writeCache(categoriesStr, "https://nmapi.braveren.com/v1/categories");
                    }
                    // Failures are ignored, so with no cache and no network the list stays empty
                    // and no course fragment is placed.
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) { }
                    @Override
                    public void onServerError(int errorCode, String errorMsg) { }
                });
    }

    /**
     * Appends each entry whose is_show flag is true. For example, flags true, false, true keep the
     * first and third entries in their order.
     */
    private void addVisibleCategories(List<CategoriesBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isIs_show()) categories.add(data.get(i));
        }
    }

    /**
     * Puts the course list for the first visible category into lesson_fl and sets the title to
     * match. With no visible categories the title is left unchanged and id 1 is passed instead.
     */
    private void showCourseFragment() {
        CourseSpuFragment fragment;
        if (!categories.isEmpty()) {
            mTitleTv.setText(categories.get(0).getName());
            fragment = CourseSpuFragment.newInstance(categories.get(0).getId(), true);
        } else {
            fragment = CourseSpuFragment.newInstance(1, true);
        }
        courseFragment = fragment;
        // The activity's fragment manager is used, so lesson_fl is looked up in the activity's
        // layout. commitAllowingStateLoss lets this run from a late network reply without throwing
        // after state is saved, at the cost that the change can be lost on restore.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.lesson_fl, fragment);
        ft.commitAllowingStateLoss();
    }

    public static LessonFragment newInstance(String param1, String param2) {
        LessonFragment fragment = new LessonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // Category picker shown only on the first visit
    private void initCategoryList() {
        if (SharedPrefUtils.getBoolean("firstLesson", true)) {
            if (categories.isEmpty()) return;
            mCategoryView.setVisibility(View.VISIBLE);
            // Hiding the close icon leaves choosing a category as the way out of the picker.
            mCloseIv.setVisibility(View.GONE);
            mCategoryRv.setLayoutManager(new LinearLayoutManager(mContext));
            categoryAdapter = new PublicCategoryAdapter(R.layout.item_public_category, categories);
            mCategoryRv.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mTitleTv.setText(categories.get(position).getName());
                    categoryAdapter.setSelectedPosition(position);
                    categoryAdapter.notifyDataSetChanged();

                    // The chosen bean goes to every EventBus subscriber, including getCategory in
                    // this fragment, which sets the same title again.
                    EventBus.getDefault().post(categories.get(position));
                    mCategoryView.setVisibility(View.GONE);

                    showGuide();
                    // The flag is cleared only after a choice, so leaving before choosing shows
                    // the picker again next time.
                    SharedPrefUtils.putBoolean("firstLesson", false);
                }
            });
        }
    }

    // 引导页
    private void showGuide() {
        GuideBuilder builder = new GuideBuilder();
        // Highlights the category title area with a dimmed overlay (alpha 200 of 255), and outside
        // taps do not dismiss it.
        builder.setTargetView(mTypeLayout)
                .setAlpha(200)
                .setHighlightStyle(1)
                .setOverlayTarget(false)
                .setExitAnimationId(android.R.anim.fade_out)
                .setOutsideTouchable(false);

        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() { }
            @Override
            public void onDismiss() { }
        });

        builder.addComponent(new GuideComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(getActivity());
    }

    /**
     * Runs on the main thread for any posted CategoriesBean, including choices made from other
     * screens, and keeps the title in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCategory(CategoriesBean category) {
        if (category == null) return;
        mTitleTv.setText(category.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lesson, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTypeLayout = view.findViewById(R.id.type_ll);
        mTitleTv = view.findViewById(R.id.lesson_type_title_tv);
        mCartFl = view.findViewById(R.id.cart_fl);
        mCartNumTv = view.findViewById(R.id.cart_num_tv);
        mCloseIv = view.findViewById(R.id.close_iv);
        mCategoryRv = view.findViewById(R.id.category_rv);
        mCategoryView = view.findViewById(R.id.category_view);

        // Start with the cached categories, if any
        String cacheStr = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/categories");
        AppLog.error("LessonFragment", "cateStr: " + cacheStr);
        if (!TextUtils.isEmpty(cacheStr)) {
            BaseBean<List<CategoriesBean>> baseBean = JSON.parseObject(cacheStr, new TypeReference<BaseBean<List<CategoriesBean>>>(){});
            addVisibleCategories(baseBean.getData());
        }

        mTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current title is passed along so the category screen can know which category
                // is active.
                Intent intent = new Intent(mContext, LessonCategoryActivity.class);
                intent.putExtra("category_name", mTitleTv.getText().toString());
                startActivity(intent);
            }
        });

        mCartFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen instead of the cart while AppConfig.needLogin is set.
                if (AppConfig.needLogin) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, CartActivity.class));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registration lasts from onCreate to onDestroy, so events still arrive while the fragment
        // is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(requireContext(), R.color.color_f5f5f5), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-empty list here means the cache was read in onViewCreated. Otherwise the list is
        // filled from the network, and the same two setup steps run in onSuccess.
        if (categories.size() > 0) {
            initCategoryList();
            showCourseFragment();
        } else {
            loadCategories();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed on every resume from the shared count. INVISIBLE keeps the
        // badge's space in the layout when the count is zero or below.
        if (AppConfig.cartCount > 0) {
            mCartNumTv.setVisibility(View.VISIBLE);
            mCartNumTv.setText(AppConfig.cartCount + "");
        } else {
            mCartNumTv.setVisibility(View.INVISIBLE);
        }
    }
}
