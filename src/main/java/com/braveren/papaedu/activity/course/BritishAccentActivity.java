/*
 * Shows one course's replay screen: a title bar with the course name and a two-tab pager holding a
 * replay list and a more-services page. onCreate reads the course name, cover image and lesson id
 * from the launching Intent. initViews then binds the title bar, and setupPager builds both
 * fragments with one shared argument Bundle and attaches the pager to the sliding tab strip.
 * initViews must run before setupPager, because setupPager uses the viewPager and tabLayout that
 * initViews finds.
 */
package com.braveren.papaedu.activity.course;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BritishAccentActivity extends BaseActivity {

    private ImageView backButton;
    private TextView saveView;
    private TextView titleView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private String courseName;
    private String coverImage;
    /**
     * Stays 0 when neither the int extra nor the text extra is present.
     */
    private int lessonId;
    private String lessonIdText;

    private String[] tabTitles = new String[]{"回放目录", "更多服务"};
    private List<Fragment> fragments;
    private ReplayFragment replayFragment;
    private MoreServiceFragment moreServiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_british_accent);
        Intent intent = getIntent();
        coverImage = intent.getStringExtra("coverImage");
        courseName = intent.getStringExtra("courseName");
        lessonId = intent.getIntExtra("lessonId", 0);
        // A lesson id passed as text takes precedence over the int extra
        lessonIdText = intent.getStringExtra("lesson_id");
        if (!TextUtils.isEmpty(lessonIdText)) {
            // The text must parse as a decimal integer, because Integer.valueOf throws
            // NumberFormatException otherwise; for example "42" replaces an int extra of 7 with
            // 42.
            lessonId = Integer.valueOf(lessonIdText);
        }
        initViews();
        setupPager();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_bar_iv);
        titleView = (TextView) findViewById(R.id.title_bar_tv);
        titleView.setText(courseName);
        saveView = (TextView) findViewById(R.id.save_bar_tv);
        // The title bar's right-hand action is hidden but still takes up its layout space, since
        // INVISIBLE is used rather than GONE.
        saveView.setVisibility(View.INVISIBLE);

        tabLayout = (SlidingTabLayout) findViewById(R.id.british_sl);
        viewPager = (ViewPager) findViewById(R.id.british_vp);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupPager() {
        // Both fragments get this same Bundle instance, so each reads the same lessonId and
        // coverImage keys.
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putString("coverImage", coverImage);
        fragments = new ArrayList<>();
        replayFragment = new ReplayFragment();
        moreServiceFragment = new MoreServiceFragment();
        moreServiceFragment.setArguments(bundle);
        replayFragment.setArguments(bundle);
        fragments.add(replayFragment);
        fragments.add(moreServiceFragment);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // tabTitles and fragments are indexed by the same position, so their lengths and order
            // must match; both hold two entries here.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
