/*
 * Shows the user's orders in a ViewPager with a single page that holds a course-order fragment.
 * The title bar's right-hand button and the tab strip are both hidden, since one page leaves
 * nothing to switch between. onCreate finds the views, attaches the pager adapter, then wires the
 * back button.
 */
package com.braveren.papaedu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;

/**
 * @Title: MyOrderActivity
 * @Package com.braveren.papaedu.activity.user
 * @Description: 我的订单界面
 */
public class MyOrderActivity extends FloatViewBaseActivity {

    private ImageView backBarIv;
    private TextView titleBarTv;
    private TextView saveBarTv;
    private SlidingTabLayout orderTabLayout;
    private ViewPager orderViewPager;
    private String[] tabTitles = new String[]{"课程", "云课"};
    private OrderPagerAdapter pagerAdapter;

    private void setupViewPager() {
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        orderViewPager.setAdapter(pagerAdapter);
        // The tab layout is never bound to the pager, and hiding it keeps an unlinked strip off
        // screen.
        orderTabLayout.setVisibility(View.GONE);
    }

    private void initListener() {
        backBarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        backBarIv = findViewById(R.id.back_bar_iv);
        titleBarTv = findViewById(R.id.title_bar_tv);
        titleBarTv.setText("我的订单");
        saveBarTv = findViewById(R.id.save_bar_tv);
        saveBarTv.setVisibility(View.GONE);
        orderTabLayout = findViewById(R.id.order_tab_sl);
        orderViewPager = findViewById(R.id.order_vp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initView();

        setupViewPager();
        initListener();
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment on each call. FragmentPagerAdapter calls getItem only when the
            // FragmentManager does not already hold a fragment for that position, so swiping does
            // not create duplicates.
            return OrderCourseFragment.newInstance("", "");
        }

        @Override
        public int getCount() {
            // One page only, so getItem is only ever asked for position 0.
            return 1;
        }
    }
}
