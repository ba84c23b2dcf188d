/*
 * Shows search results for a keyword under a title-keyword header, in a pager whose pages depend
 * on the type passed through the intent. The start helper writes the keyword, type and title as
 * extras. onCreate reads them before initView uses the title and keyword, then attaches the
 * adapter.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.activity.home.video.SpuListFragment;

public class SearchResultListActivity extends FloatViewBaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private String title;
    private String keyWord = "";
    private ResultPagerAdapter adapter;
    private ViewPager viewPager;
    /**
     * Result type from the intent, defaulting to 1; it decides both the page count and which
     * fragment each page holds.
     */
    private int type;

    public static void start(Context context, String key, int type, String title) {
        Intent intent = new Intent(context, SearchResultListActivity.class);
        intent.putExtra("keyWord", key);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);
        titleView = findViewById(R.id.title_bar_tv);
        viewPager = findViewById(R.id.search_result_vp);

        titleView.setText(title+"-"+keyWord);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_list);
        // The extras must be read before initView, which builds the title text from them.
        title = getIntent().getStringExtra("title");
        keyWord = getIntent().getStringExtra("keyWord");
        type = getIntent().getIntExtra("type", 1);

        initView();

        adapter = new ResultPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    class ResultPagerAdapter extends FragmentPagerAdapter {

        public ResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Type 2 gets two pages; every other type gets one.
            if(type == 2) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public Fragment getItem(int i) {
            // Types 1, 2 and -1 show a ScoreFragment with no category id; any other type shows an
            // SpuListFragment with both numeric arguments set to 0 and the keyword.
            if(type == 1 || type == 2 ||
            type == -1) {
                return ScoreFragment.newInstance("", type, keyWord);
            } else {
                return SpuListFragment.Companion.newInstance(0,0, keyWord);
            }
        }
    }
}
