/*
 * Second step: it shows the study periods from step one in a three-column grid, preselects the
 * first, and forwards everything to step three. It reads both option lists from the intent but
 * uses only the periods itself. The method list goes on to InformationThreeActivity with the
 * nickname, subject id and chosen period id.
 */
package com.braveren.papaedu.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.adapter.InformationPeriodAdapter;
import com.braveren.papaedu.bean.InformationBean;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.ClickGuard;

/**
 * 完善信息 第二步
 */

public class InformationTwoActivity extends InformationBaseActivity {

    private InformationPeriodAdapter periodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_one);
        Intent intent = getIntent();
        try {
            // Both reads share one try block. If the periods extra is missing, its exception also
            // skips the methods read, and both lists stay empty.
            periodBeans.addAll(intent.<InformationBean>getParcelableArrayListExtra("periodsBeans"));
            methodBeans.addAll(intent.<InformationBean>getParcelableArrayListExtra("methodsBeans"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        nickName = intent.getStringExtra("nickName");
        // Defaults to 0 here, not the base class's -1, when the extra is absent.
        subjectId = intent.getIntExtra("subjectId", 0);
        initView();
    }

    private void initView() {
        backBarIv = findViewById(R.id.back_bar_iv);
        backBarIv.setVisibility(View.INVISIBLE);
        titleTv = findViewById(R.id.information_title_tv);
        informationOneLl = findViewById(R.id.information_one_ll);
        nicknameEt = findViewById(R.id.nickname_et);
        subjectTv = findViewById(R.id.subject_tv);
        informationRv = findViewById(R.id.information_rv);
        nextTv = findViewById(R.id.next_tv);
        backBarIv.setVisibility(View.VISIBLE);
        titleTv.setText("您的备考周期");
        informationOneLl.setVisibility(View.GONE);
        // Enabled from the start because the first period is preselected below.
        ClickGuard.setViewEnabled(true, nextTv);
        informationRv.setVisibility(View.VISIBLE);

        informationRv.setLayoutManager(new GridLayoutManager(InformationTwoActivity.this, 3));
        periodAdapter = new InformationPeriodAdapter(R.layout.item_information_period, periodBeans);

        informationRv.setAdapter(periodAdapter);

        AppLog.error("information", "periodsBeans: " + periodBeans.size());

        // periodId stays 0 when no periods arrived, and that 0 is what step three receives.
        if (!periodBeans.isEmpty()) {
            periodId = periodBeans.get(0).getKey();
        }


        backBarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        periodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position maps straight into periodBeans, the same list the adapter was built on.
                periodId = periodBeans.get(position).getKey();
                periodAdapter.setSelectedPosition(position);
            }
        });

        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformationTwoActivity.this, InformationThreeActivity.class);
                intent.putParcelableArrayListExtra("methodsBeans", methodBeans);
                intent.putExtra("nickName", nickName);
                intent.putExtra("subjectId", subjectId);
                // Read by step three under the same key; the period list itself is not passed on.
                intent.putExtra("periodId", periodId);
                startActivity(intent);

            }
        });
    }
}
