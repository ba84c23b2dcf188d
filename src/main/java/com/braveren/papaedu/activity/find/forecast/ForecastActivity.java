/*
 * Shows a forecast screen whose header title, introduction and subject tabs all come from one
 * network request. onCreate binds the views and shows the title passed to start(), then loadData
 * fetches the forecast on an IO thread and handles the result on the main thread. On success the
 * subjects are appended to the shared subjects list, and setupPages attaches a pager adapter that
 * reads that same list for its page count, tab titles and pages. Each page receives its subject as
 * a JSON string, so ForecastFragment rebuilds its own copy instead of sharing the object.
 */
package com.braveren.papaedu.activity.find.forecast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.ForecastBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ForecastActivity extends BaseActivity {

    private ImageView backBarIv;
    private TextView titleText;
    private TextView timeText;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private SubjectPagerAdapter pagerAdapter;

    /**
     * Read by setupPages and by every SubjectPagerAdapter method; the adapter is only created
     * after this list is filled, so its count reflects the loaded data.
     */
    private List<ForecastBean.SubjectsBean> subjects = new ArrayList<>();

    /**
     * 加载数据
     */
    private void loadData() {
        LoadingDialog.show(this, "");
        RetrofitClient.getInstance().getApi().getForecast()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ForecastBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<ForecastBean> bean) {
                        // Dismissed before the null check so the dialog also closes when the
                        // response carries no data; each failure callback below dismisses it too.
                        LoadingDialog.dismiss();

                        if (bean == null || bean.getData() == null) {
                            return;
                        }

                        // Replaces the title that initView took from the intent with the server's
                        // title.
                        titleText.setText(bean.getData().getTitle());
                        timeText.setText(bean.getData().getIntroduction());
                        subjects.addAll(bean.getData().getSubjects());
                        setupPages();
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean errorMsg) {
                        LoadingDialog.dismiss();
                    }
                });
    }

    private void initView() {
        backBarIv = findViewById(R.id.back_bar_iv);
        titleText = findViewById(R.id.title_bar_tv);
        timeText = findViewById(R.id.forecast_time_tv);
        tabLayout = findViewById(R.id.part_tab_tl);
        viewPager = findViewById(R.id.forecast_vp);

        titleText.setText(getIntent().getStringExtra("title"));

        backBarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupPages() {
        // With no subjects no adapter is attached, so the pager and tab strip are left empty.
        if (subjects.size() == 0) {
            return;
        }

        // Fragments go through the activity's own fragment manager, and every page's contents come
        // from the subjects list at the given position.
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The tab strip builds its tabs from the pager's adapter and getPageTitle, so it must be
        // bound after setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * 启动
     */
    public static void start(Context context, String title) {
        // The title extra is shown until the server response replaces it.
        Intent intent = new Intent(context, ForecastActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forecast);

        // initView must run before loadData, because the request callbacks write into the views
        // that initView looks up.
        initView();
        loadData();
    }

    class SubjectPagerAdapter extends FragmentPagerAdapter {
        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return subjects.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The subject is serialized with Gson and its title is passed as the tab title;
            // ForecastFragment parses the JSON back in its onCreate.
            return ForecastFragment.newInstance(new Gson().toJson(subjects.get(position)), subjects.get(position).getTitle());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return subjects.get(position).getTitle();
        }
    }
}
