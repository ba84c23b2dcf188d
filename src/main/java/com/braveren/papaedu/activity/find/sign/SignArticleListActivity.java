/*
 * Shows three swipeable pages built from one plan id and one subject type passed in as intent
 * extras. onCreate reads the extras, finds the views, builds the three fragments and puts them in
 * a ViewPager with a sliding tab strip. A page listener changes the title bar text to match the
 * selected page. initView must run before setupViewPager because the pager setup uses the tab
 * strip, pager and title view that initView looks up.
 */
package com.braveren.papaedu.activity.find.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SignArticleListActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * The adapter takes its page count from this array, so it must stay the same length as the
     * fragments list, and its order must match that list.
     */
    private String[] tabTitles = {"NEW", "ALL", "ME"};
    /**
     * Filled once in setupViewPager; the adapter returns these instances by position rather than
     * creating new fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SignNewFragment newFragment;
    private SignAllFragment allFragment;
    private MySignFragment mineFragment;

    private SignPagerAdapter pagerAdapter;
    private String planId;
    private int subjectType;

    private void setupViewPager() {
        // The creation order here does not matter; the add order below sets the pages: index 0 is
        // newFragment, 1 is allFragment and 2 is mineFragment.
        allFragment = SignAllFragment.newInstance(planId, subjectType);
        newFragment = SignNewFragment.newInstance(planId, subjectType);
        mineFragment = MySignFragment.newInstance(planId, subjectType);

        fragments.add(newFragment);
        fragments.add(allFragment);
        fragments.add(mineFragment);

        pagerAdapter = new SignPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tab strip takes its tabs and titles from the pager's adapter, so the adapter is set
        // first.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page index 2 and index 1 get their own titles, and any other index (page 0) gets
                // the same text that initView sets at start, so returning to the first page
                // restores the starting title.
                if (i == 2) {
                    titleView.setText("个人中心");
                } else if (i == 1) {
                    titleView.setText("全部内容");
                } else {
                    titleView.setText("今日阅读");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }


        });
    }

    /**
     * The extra keys written here must match the ones onCreate reads, "plan_id" and
     * "subject_type".
     */
    public static void startArticleList(Context context, String planId, int subjectType) {
        Intent intent = new Intent(context, SignArticleListActivity.class);
        intent.putExtra("plan_id", planId);
        intent.putExtra("subject_type", subjectType);
        context.startActivity(intent);
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);

        titleView = findViewById(R.id.title_bar_tv);
        titleView.setText("今日阅读");

        tabLayout = findViewById(R.id.sign_title_sl);
        viewPager = findViewById(R.id.sign_content_vp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_article_list);

        Intent intent = getIntent();
        planId = intent.getStringExtra("plan_id");
        // subjectType falls back to 1 when the caller supplied no extra.
        subjectType = intent.getIntExtra("subject_type", 1);

        String intentPlanId = getIntent().getStringExtra("plan_id");
        if (!TextUtils.isEmpty(intentPlanId)) {
            planId = intentPlanId;
        }

        initView();
        setupViewPager();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the application-wide float flag is set to
        // false again even if another screen turned it on.
        MyApplication.Companion.getContextProperty().setFloatVisible(false);
    }


    /**
     * FragmentPagerAdapter over the prebuilt list; getItem never creates a fragment, it only
     * indexes the fragments list, and titles come from tabTitles by the same position.
     */
    class SignPagerAdapter extends FragmentPagerAdapter {
        public SignPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    };
}
