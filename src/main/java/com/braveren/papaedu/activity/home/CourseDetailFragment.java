/*
 * Course detail fragment that receives a URL through its arguments Bundle via newInstance, reads
 * the URL back in onCreate, and inflates fragment_course_detail.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.braveren.papaedu.R;

/**
 * 描述：课程详情页面碎片
 */
public class CourseDetailFragment extends Fragment {

	private WebView webView;
	private String url;
	
	public static CourseDetailFragment newInstance(String url) {
		Bundle args = new Bundle();
		args.putString("url", url);
		CourseDetailFragment fragment = new CourseDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must be created through newInstance; without arguments, getArguments()
		// returns null and this line throws.
		url = getArguments().getString("url");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_course_detail, container, false);
	}
	
}
