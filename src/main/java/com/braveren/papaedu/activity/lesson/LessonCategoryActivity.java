/*
 * Lists the categories marked as shown, posts the tapped one on the default EventBus and closes.
 * onCreate picks a data source in this order: the global in-memory list, then a JSON file cache
 * keyed by the categories endpoint URL, then the network. Only the network path refreshes the
 * global list and rewrites the cache. showCategories filters the items and marks the one whose
 * name matches the "category_name" extra.
 */
package com.braveren.papaedu.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.adapter.PublicCategoryAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.FileCache;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LessonCategoryActivity extends BaseActivity {
    private ImageView closeIv;
    private RecyclerView categoryRv;
    private List<CategoriesBean> categories = new ArrayList<>();
    /**
     * Backed by the categories list, so changing that list and notifying the adapter updates the
     * rows.
     */
    public PublicCategoryAdapter categoryAdapter;
    private String categoryName;

    private void loadCategories() {
        RetrofitClient.getInstance().getApi().getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CategoriesBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<CategoriesBean>> baseBean) {
                        if(baseBean == null || baseBean.getData() == null) {
                            return;
                        }
                        // Stored globally, so later opens read it from memory and skip both the
                        // cache and the network.
                        AppConfig.categoryList = baseBean.getData();
                        // Cleared first because showCategories only appends.
                        categories.clear();
                        showCategories(baseBean.getData());
                        // The whole wrapper is serialized, so the cache read in onCreate parses
                        // back into the same BaseBean type.
                        String jsonStr = JSON.toJSONString(baseBean);
                        if(!TextUtils.isEmpty(jsonStr)) {
                            FileCache.getInstance().writeCache(jsonStr, "https://nmapi.braveren.com/v1/categories");
                        }
                    }

                    // Errors are ignored, and the list stays empty.
                    @Override
                    public void onServerError(int errCode, String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean netError) {

                    }
                });
    }

    /**
     * Appends only items whose show flag is set, without clearing first. The selection is the
     * first row whose name equals categoryName, or -1 when none matches.
     */
    private void showCategories(List<CategoriesBean> categoriesBeans) {
        for (int i = 0; i < categoriesBeans.size(); i++) {
            if(categoriesBeans.get(i).isIs_show()) {
                this.categories.add(categoriesBeans.get(i));
            }
        }
        int selectPosition = -1;
        for (int i = 0;i<categories.size();i++) {
            if(TextUtils.equals(categoryName,categories.get(i).getName())) {
                selectPosition = i;
                break;
            }
        }
        categoryAdapter.setSelectedPosition(selectPosition);
        categoryAdapter.notifyDataSetChanged();
    }

    private void initView() {
        closeIv = (ImageView) findViewById(R.id.close_iv);
        categoryRv = (RecyclerView) findViewById(R.id.category_rv);

        categoryRv.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new PublicCategoryAdapter(R.layout.item_public_category,categories);
        categoryRv.setAdapter(categoryAdapter);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The selection is updated before the bean is posted. The activity then finishes,
                // so the choice reaches subscribers only through the event.
                categoryAdapter.setSelectedPosition(i);
                categoryAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(categories.get(i));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_category);
        categoryName = getIntent().getStringExtra("category_name");
        initView();
        // When the cache file has content it is shown without any network request. The network is
        // used only when both memory and cache are empty.
        if(AppConfig.categoryList != null && AppConfig.categoryList.size() > 0) {
            showCategories(AppConfig.categoryList);
        }else {
            String jsonStr = FileCache.getInstance().readCache("https://nmapi.braveren.com/v1/categories");
            if (!TextUtils.isEmpty(jsonStr)) {
                BaseBean<List<CategoriesBean>> baseBean = JSON.parseObject(jsonStr,new TypeReference<BaseBean<List<CategoriesBean>>>() {});
                if(baseBean != null) {
                    showCategories(baseBean.getData());
                }
            }else {
                loadCategories();
            }
        }

    }
}
