/*
 * Shows one exercise part: it reads the part number and completion percentage from the launching
 * Intent, then sets the title and the progress view from them and wires the back and tip-close
 * buttons. onCreate must read both extras before initViews runs, because initViews uses partIndex
 * and percent.
 */
package com.braveren.papaedu.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.view.CompletedView;

public class PartActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backIv;
	private TextView titleTv;
	private CompletedView completeView;
	private TextView startTv;
	private RelativeLayout tipLayout;
	private ImageView closeTipIv;
	private RecyclerView listRv;
	/**
	 * Comes from the "part" extra and defaults to 0; only 1, 2 and 3 set a title, so any other
	 * value keeps the layout's own title text.
	 */
	private int partIndex;//题库部分的索引号
	/**
	 * Comes from the "percent" extra, defaults to 0, and is passed unchanged to
	 * CompletedView.setProgress.
	 */
	private int percent;//完成题目数量的目分比
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_part);
		Intent intent = getIntent();
		// These extras are read before initViews because the title and progress depend on them.
		partIndex = intent.getIntExtra("part", 0);
		percent = intent.getIntExtra("percent", 0);
		initViews();
		setupRecyclerView();
		setListeners();
	}

	private void initViews() {
		backIv = findViewById(R.id.back_bar_iv);
		titleTv = findViewById(R.id.title_bar_tv);
		// For example, a "part" extra of 2 sets the title to "Part2".
		if (partIndex == 1) {
			titleTv.setText("Part1");
		} else if (partIndex == 2) {
			titleTv.setText("Part2");
		} else if (partIndex == 3) {
			titleTv.setText("Part3");
		}
		completeView = findViewById(R.id.part_complete_view);
		completeView.setProgress(percent);
		startTv = findViewById(R.id.part_start_tv);
		tipLayout = findViewById(R.id.part_tip_rl);
		closeTipIv = findViewById(R.id.part_close_tip_iv);
		listRv = findViewById(R.id.part_list_rv);
	}

	private void setupRecyclerView() {
		listRv.setLayoutManager(new LinearLayoutManager(this));
	}

	private void setListeners() {
		backIv.setOnClickListener(this);
		startTv.setOnClickListener(this);
		closeTipIv.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_bar_iv:
			finish();
			break;
		case R.id.part_close_tip_iv:
			// Hides the tip only for this activity instance; nothing is saved, so the tip shows
			// again on the next launch.
			tipLayout.setVisibility(View.GONE);
			break;
		}
		
	}

	
}
