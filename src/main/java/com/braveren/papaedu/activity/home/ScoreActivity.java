/*
 * Hosts a single ScoreTabFragment below a title bar and configures it from the type and categoryId
 * extras. onCreate must read the extras before initView runs, because initView uses them for both
 * the title and the fragment's arguments. A type of -1 gives the data-centre title, and every
 * other value gives the training-camp title. The back button simply finishes the activity.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;

public class ScoreActivity extends FloatViewBaseActivity {

    private TextView titleText,saveText;
    private ImageView backButton;
    private ScoreTabFragment tabFragment;
    private FrameLayout tabContainer;

    private int lessonType;

    // 跳转类型，-1 为资料中心
    private int type;
    // 分类id
    private int categoryId;

    /**
     * Puts only the type and categoryId extras that onCreate reads back.
     */
    public static void start(Context context,int type, int dataCategoryId) {
        Intent intent = new Intent(context, ScoreActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("categoryId", dataCategoryId);
        context.startActivity(intent);
    }
    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);

        titleText = (TextView) findViewById(R.id.title_bar_tv);
        // Only -1 selects the data-centre title, and any other type, including the default 1,
        // selects the other title.
        if (type == -1) {
            titleText.setText("资料中心");
        } else {
            titleText.setText("训练营");
        }
        saveText = (TextView) findViewById(R.id.save_bar_tv);
        // INVISIBLE rather than GONE keeps the unused save button's space in the title bar.
        saveText.setVisibility(View.INVISIBLE);
        tabContainer = (FrameLayout) findViewById(R.id.score_tab_fl);
        // The type and category id pass straight into the fragment, and its second argument is
        // always empty here.
        tabFragment = ScoreTabFragment.newInstance(type, "",categoryId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace leaves the container holding only this fragment.
        ft.replace(R.id.score_tab_fl, tabFragment);
        ft.commit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_course);
        Intent intent = getIntent();

        lessonType = intent.getIntExtra("lessonType", 1);
        // When absent, type falls back to 1, so the training-camp title shows, and categoryId
        // falls back to 0.
        type = intent.getIntExtra("type", 1);
        categoryId = intent.getIntExtra("categoryId", 0);


        // initView must run first, because initListener uses the back button that initView looks
        // up.
        initView();
        initListener();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
