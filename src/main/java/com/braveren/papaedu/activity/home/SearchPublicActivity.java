/*
 * Shows search results for a keyword as two swipeable ScoreFragment pages, the first built with
 * type 2 and the second with type 3, under a title of the form title-keyword. The start helper
 * passes the keyword, title and initial type through the intent. onCreate reads them, binds the
 * views, sets the adapter, attaches the listeners and then checks the radio button that matches
 * the type. The radio group and the pager keep each other in step: checking a button moves the
 * pager, and swiping checks the button for the new page.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.config.AppConfig;

public class SearchPublicActivity extends FloatViewBaseActivity {

    private ImageView closeButton;
    private ImageView backButton;
    private TextView titleView;
    private TypePagerAdapter adapter;
    private RadioGroup typeGroup;
    private RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
    private ViewPager viewPager;
    private String title, keyWord;
    /**
     * Initial page type from the intent: 2 opens the first page, 3 opens the second, and the
     * default is 0.
     */
    private int publicType;

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Resets the first three buttons to green, then makes the checked one white and moves the
        // pager to its page. Re-checking an already-checked button and re-selecting the current
        // page fire no callback, so this listener and the page listener do not call each other
        // endlessly.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                radioButton1.setTextColor(AppConfig.GREEN_COLOR);
                radioButton2.setTextColor(AppConfig.GREEN_COLOR);
                radioButton3.setTextColor(AppConfig.GREEN_COLOR);
                if(i == R.id.group_title_rb1) {
                    radioButton1.setTextColor(Color.WHITE);
                    viewPager.setCurrentItem(0);
                } else if(i == R.id.group_title_rb2) {
                    radioButton2.setTextColor(Color.WHITE);
                    viewPager.setCurrentItem(1);
                } else {
                    radioButton3.setTextColor(Color.WHITE);
                    viewPager.setCurrentItem(2);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Copies the pager position onto the radio group, whose listener then recolors the
                // buttons.
                if(i == 0) {
                    radioButton1.setChecked(true);
                } else if(i == 1) {
                    radioButton2.setChecked(true);
                } else {
                    radioButton3.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);
        titleView = findViewById(R.id.title_bar_tv);
        titleView.setText(title + "-" +keyWord);

        closeButton = findViewById(R.id.close_iv);
        closeButton.setVisibility(View.INVISIBLE);

        typeGroup = findViewById(R.id.type_group_rg);
        radioButton1 = findViewById(R.id.group_title_rb1);
        radioButton2 = findViewById(R.id.group_title_rb2);
        radioButton3 = findViewById(R.id.group_title_rb3);
        radioButton4 = findViewById(R.id.group_title_rb4);

        viewPager = findViewById(R.id.public_class_vp);

        // Only the first two buttons are used, matching the adapter's two pages; the other two are
        // taken out of the layout with GONE.
        radioButton1.setText("直播课");
        radioButton2.setText("往期视频");
        radioButton3.setVisibility(View.GONE);
        radioButton4.setVisibility(View.GONE);

    }

    private void setupAdapter() {
        adapter = new TypePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The pager receives the raw type value here; the radio check at the end of onCreate then
        // moves it to the page for type 2 or 3.
        viewPager.setCurrentItem(publicType);
    }


    /**
     * A type of 2 or 3 preselects a page; any other value skips the radio preselection in
     * onCreate.
     */
    public static void start(Context context, String keyWord, String title, int type) {
        Intent intent = new Intent(context, SearchPublicActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("title", title);
        intent.putExtra("publicType", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_public);
        title = getIntent().getStringExtra("title");
        keyWord = getIntent().getStringExtra("keyWord");
        publicType = getIntent().getIntExtra("publicType", 0);
        initView();
        setupAdapter();
        // Listeners are attached before the preselection below so that checking a button fires the
        // listener, which colors the button and moves the pager.
        initListener();

        if(publicType == 2) {
            radioButton1.setChecked(true);
        } else if(publicType == 3) {
            radioButton2.setChecked(true);
        }
    }

    class TypePagerAdapter extends FragmentPagerAdapter {

        public TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Page 0 uses type 2 and every other index uses type 3, each with an empty category id and
         * the search keyword.
         */
        @Override
        public Fragment getItem(int i) {
            if(i == 0) {
                return ScoreFragment.newInstance("",
                        2, keyWord);
            } else {
                return ScoreFragment.newInstance("",
                        3, keyWord);
            }

        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
