/*
 * Shows courses in tabs, one per entry of AppConfig.categoryList, with one tab titled "全部" when
 * that list is null. Each page is an ExcellentCourseFragment for that category's id and the
 * lessonType from the Intent. lessonType is read before initViews and setupPager, because the
 * pages get it through the adapter. onDestroy asks HttpManager to cancel requests tied to this
 * activity.
 */
package com.braveren.papaedu.activity.home;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.network.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseActivity extends BaseActivity {

	private ImageView backIv;
	private TextView titleTv;
	private TextView saveTv;
	private SlidingTabLayout tabLayout;
	private ViewPager viewPager;
	private List<String> titles = new ArrayList<>();
	/**
	 * -1 when the extra is missing; ExcellentCourseFragment maps -1 to list type 1 and any other
	 * value to 2.
	 */
	private int lessonType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_excellent_course);
		lessonType = getIntent().getIntExtra("lessonType", -1);
		initViews();
		setBackListener();
		setupPager();
	}

	private void initViews() {
		backIv = findViewById(R.id.back_bar_iv);
		titleTv = findViewById(R.id.title_bar_tv);
		if (lessonType == -1) {
			titleTv.setText("全部课程");
		} else {
			titleTv.setText("全部课程");
		}
		saveTv = findViewById(R.id.save_bar_tv);
		// INVISIBLE keeps the button's space in the title bar, unlike GONE, so the layout does not
		// shift.
		saveTv.setVisibility(View.INVISIBLE);
		tabLayout = findViewById(R.id.excellent_course_sl);
		viewPager = findViewById(R.id.excellent_course_vp);
	}

	private void setBackListener() {
		backIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void setupPager() {

		viewPager.setAdapter(new ExcellentCoursePagerAdapter(getSupportFragmentManager()));
		// Must come after setAdapter, because the tab layout reads its titles and count from the
		// pager's adapter.
		tabLayout.setViewPager(viewPager);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels HttpManager requests registered under this activity once it is destroyed.
		HttpManager.getInstance().cancel(this);
	}

	/**
	 * getItem, getPageTitle and getCount all branch on the same null check of
	 * AppConfig.categoryList, so tabs and pages stay in step.
	 */
	class ExcellentCoursePagerAdapter extends FragmentPagerAdapter {

		public ExcellentCoursePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			if (AppConfig.categoryList != null) {
				// The category's id is passed as the fragment's courseId and becomes the
				// category_id query value.
				return ExcellentCourseFragment.newInstance(AppConfig.categoryList.get(position).getId(), lessonType);
			} else {
				// With no category list, the single page uses id 0.
				return ExcellentCourseFragment.newInstance(0, lessonType);
			}
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			if (AppConfig.categoryList == null) {
				return "全部";
			}
			return AppConfig.categoryList.get(position).getName();
		}

		@Override
		public int getCount() {
			// For example, a list of 3 categories gives 3 tabs, a null list gives 1, and an empty
			// list gives 0.
			return AppConfig.categoryList == null ? 1 : AppConfig.categoryList.size();
		}
	}

}
