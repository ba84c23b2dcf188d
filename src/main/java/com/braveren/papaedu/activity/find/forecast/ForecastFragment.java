/*
 * Displays one subject's forecast modules as a list with sticky section headers. newInstance
 * stores the subject JSON and the tab title in the fragment arguments, onCreate parses the JSON
 * back into a subject, and onViewCreated rebuilds the item list from the subject's modules. It
 * records which positions hold type 2 items, then attaches the adapter, the sticky header
 * decoration and the header touch listener to the RecyclerView.
 */
package com.braveren.papaedu.activity.find.forecast;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.adapter.ForecastMultiAdapter;
import com.braveren.papaedu.bean.ForecastBean;
import com.braveren.papaedu.bean.ForecastMultiItemEntity;
import com.braveren.papaedu.view.sticky.StickyItemDecoration;
import com.braveren.papaedu.view.sticky.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预测题目Fragment
 */
public class ForecastFragment extends BaseFragment {

    /**
     * Keys for the arguments bundle, which the framework keeps when it recreates the fragment, so
     * the data survives recreation.
     */
    private static final String ARG_DATA = "dataStr";
    private static final String ARG_TAB_TITLE = "tabTitle";

    private String dataStr;

    private String tabTitle;

    private RecyclerView recyclerView;

    private ForecastBean.SubjectsBean subject;

    private ForecastMultiAdapter multiAdapter;

    private StickyItemDecoration stickyDecoration;
    private StickyRecyclerHeadersTouchListener stickyTouchListener;

    private List<ForecastMultiItemEntity> items = new ArrayList<>();
    /**
     * Maps the list index of each type 2 item to its title; rebuilt every time the view is
     * created.
     */
    private Map<Integer, String> headerPositions = new HashMap<>();

    /**
     * str is the Gson JSON of one SubjectsBean; tabTitle is passed on to the adapter.
     */
    public static ForecastFragment newInstance(String str, String tabTitle) {
        ForecastFragment fragment = new ForecastFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATA, str);
        args.putString(ARG_TAB_TITLE, tabTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataStr = getArguments().getString(ARG_DATA);
            tabTitle = getArguments().getString(ARG_TAB_TITLE);
        }

        // Null or empty JSON leaves subject null, so the list is left with no items and shows the
        // empty view.
        if (!TextUtils.isEmpty(dataStr)) {
            subject = new Gson().fromJson(dataStr, ForecastBean.SubjectsBean.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forecast, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.forecast_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(attachedContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        View emptyView = LayoutInflater.from(attachedContext).inflate(R.layout.blank_page_layout, null);
        TextView blankText = emptyView.findViewById(R.id.blank_page_tv);
        blankText.setText("暂无内容");

        // Cleared first because the view can be created more than once for the same fragment, and
        // without this the items would be appended twice.
        items.clear();
        headerPositions.clear();
        if (subject != null) {
            items.addAll(subject.getModule());
        }

        // For example, modules with types [2, 1, 1, 2, 1] give headerPositions {0: title of item
        // 0, 3: title of item 3}.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 2) {
                headerPositions.put(i, items.get(i).getTitle());
            }
        }
        multiAdapter = new ForecastMultiAdapter(items, attachedContext);
        multiAdapter.setEmptyView(emptyView);
        multiAdapter.setTabTitle(tabTitle);

        recyclerView.setAdapter(multiAdapter);

        // The decoration is built from the adapter, and the touch listener needs both the
        // RecyclerView and this decoration, so the order here matters.
        stickyDecoration = new StickyItemDecoration(multiAdapter);
        recyclerView.addItemDecoration(stickyDecoration);

        stickyTouchListener = new StickyRecyclerHeadersTouchListener(recyclerView, stickyDecoration);
        recyclerView.addOnItemTouchListener(stickyTouchListener);

        onContentReady();
    }

    private void onContentReady() {

    }
}
