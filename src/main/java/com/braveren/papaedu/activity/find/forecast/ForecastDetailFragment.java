/*
 * Shows one page of a forecast. newInstance packs a title and an image address into the fragment's
 * arguments, and onCreate copies them into fields. onCreateView inflates the view binding.
 * onViewCreated then puts the title in a text view and wraps the image in a small HTML page for
 * the web view, so the fields must be read before the view is filled.
 */
package com.braveren.papaedu.activity.find.forecast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.databinding.FragmentForecastDetailBinding;

/**
 * 预测详情的一页：标签标题和它的图片
 */
public class ForecastDetailFragment extends BaseFragment {

    /**
     * newInstance writes these argument keys and onCreate reads them back.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_IMAGE_URL = "imageUrl";

    private String title;
    private String imageUrl;

    /**
     * Created in onCreateView and used in onViewCreated, so it is only valid while the fragment
     * has a view.
     */
    private FragmentForecastDetailBinding binding;

    public static ForecastDetailFragment newInstance(String title, String imageUrl) {
        ForecastDetailFragment fragment = new ForecastDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null; setText(null) then shows empty text.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            imageUrl = getArguments().getString(ARG_IMAGE_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentForecastDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleTv.setText(title);
        // The picture is shown at the page's width.
        String html = "<html><body style=\"margin:0\"><img src=\"" + imageUrl + "\" style=\"width:100%\"/></body></html>";
        // The markup is passed inline as UTF-8 HTML with no base URL, so the image address must be
        // absolute to load.
        binding.forecastWb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
