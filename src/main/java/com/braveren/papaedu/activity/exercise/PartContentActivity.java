/*
 * Builds a part-content screen with a back button, title icon, ViewPager, video area and next
 * button. initViews looks up each view, and setListeners then registers this activity as the click
 * listener for the back button, video area and next button. setListeners must run after initViews,
 * because it attaches listeners to the fields that initViews fills.
 */
package com.braveren.papaedu.activity.exercise;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;

public class PartContentActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backIv;
	private ImageView titleIconIv;
	private TextView titleTv;
	private ViewPager contentPager;
	private RelativeLayout videoLayout;
	private TextView nextTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_part_content);
		initViews();
		initData();
		setListeners();
	}

	private void initViews() {
		backIv = findViewById(R.id.back_bar_iv);
		titleIconIv = findViewById(R.id.title_icon_iv);
		titleTv = findViewById(R.id.title_bar_tv);
		contentPager = findViewById(R.id.part_content_vp);
		videoLayout = findViewById(R.id.part_content_video_rl);
		nextTv = findViewById(R.id.part_content_next_tv);
	}

	private void initData() {
		
	}

	private void setListeners() {
		backIv.setOnClickListener(this);
		videoLayout.setOnClickListener(this);
		nextTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Clicks from the video area and the next button also reach this switch, but only the back
		// id has a case.
		switch (view.getId()) {
		case R.id.back_bar_iv:
			
			break;
		}
		
	}
	
}
