/*
 * Shows the user's collections in two swipeable tabs, courses and articles, under a sliding tab
 * strip. onCreate finds the views first. setupPager then creates the two fragments, adds them to
 * the fragments list, gives the pager an adapter that serves them, and links the tab strip to the
 * pager.
 */
package com.braveren.papaedu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.activity.find.article.ArticleListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends FloatViewBaseActivity {
    private ImageView backButton;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private CourseCollectionFragment courseFragment;
    private ArticleListFragment articleFragment;
    /**
     * Titles are kept in the same order as fragments; getCount uses the titles' length while
     * getItem indexes fragments, so both must hold the same number of entries.
     */
    private String[] tabTitles = {"课程收藏", "文章收藏"};
    private List<Fragment> fragments = new ArrayList<>();

    private void setupPager() {
        courseFragment = CourseCollectionFragment.newInstance("","");
        articleFragment = ArticleListFragment.newInstance(1,"");
        fragments.add(courseFragment);
        fragments.add(articleFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Linked only after the adapter is set, since the tab strip builds its tabs from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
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
        tabLayout = findViewById(R.id.collection_tab);
        viewPager = findViewById(R.id.collection_vp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        // initView must run first because setupPager uses viewPager and tabLayout.
        initView();
        setupPager();
        initListener();
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the course fragment and position 1 the article fragment, matching the
            // order of tabTitles.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }
}
