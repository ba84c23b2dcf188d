/*
 * Hosts two download lists, courses and audio, as swipeable tabs. setupTabs creates both fragments
 * once, and the pager adapter hands back those same instances by position. The sliding tab bar is
 * bound to the pager, so its labels come from getPageTitle. initView must run first because
 * setupTabs uses the pager and tab views it looks up.
 */
package com.braveren.papaedu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;

/**
 * @Title: MyDownloadActivity
 * @Package com.braveren.papaedu.activity.user
 * @Description: 我的下载  我的课程  我的音频
 */
public class MyDownloadActivity extends BaseActivity {

    private final String tag = "MyDownloadActivity";

    private ImageView backBarIv;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ClassDownloadFragment classFragment;
    private RadioDownloadFragment radioFragment;
    private String[] titles = new String[]{"我的课程", "我的音频"};
    private DownloadPagerAdapter pagerAdapter;

    private void setupTabs() {
        classFragment = ClassDownloadFragment.newInstance("", "");
        radioFragment = RadioDownloadFragment.invoke("", "");
        pagerAdapter = new DownloadPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Binding to the pager reads the titles through the adapter, so the adapter must be set on
        // the pager before this call.
        tabLayout.setViewPager(viewPager);
    }

    private void initView() {

        backBarIv = findViewById(R.id.back_bar_iv);
        tabLayout = findViewById(R.id.my_download_tl);
        viewPager = findViewById(R.id.my_download_vp);
        backBarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        initView();
        setupTabs();
        
    }

    class DownloadPagerAdapter extends FragmentPagerAdapter {

        public DownloadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                return classFragment;
            }
            return radioFragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed directly, so titles must hold at least getCount() entries; it holds exactly
            // two.
            return titles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
