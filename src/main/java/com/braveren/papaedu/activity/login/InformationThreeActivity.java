/*
 * Final step: it lists the learning methods received from step two, preselects the first, and
 * submits the whole profile to the server. Nickname, subject id and period id come from intent
 * extras. The method id follows the user's taps. On success it calls
 * ActivityStack.finishPending(); if fewer than two activities remain after that, it clears the
 * stack and opens HomeActivity.
 */
package com.braveren.papaedu.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.adapter.InformationMethodAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.InformationBean;
import com.braveren.papaedu.bean.TipBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ActivityStack;
import com.braveren.papaedu.utils.ClickGuard;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善信息 第三步
 */

public class InformationThreeActivity extends InformationBaseActivity {

    private InformationMethodAdapter methodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses step one's layout; initView hides the nickname and subject section and shows the
        // list instead.
        setContentView(R.layout.activity_information_one);
        Intent intent = getIntent();
        try {
            // If the extra is missing, addAll(null) throws a NullPointerException, which is caught
            // here and leaves methodBeans empty.
            methodBeans.addAll(intent.<InformationBean>getParcelableArrayListExtra("methodsBeans"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        nickName = intent.getStringExtra("nickName");
        // Missing extras fall back to 0.
        subjectId = intent.getIntExtra("subjectId", 0);
        periodId = intent.getIntExtra("periodId", 0);
        initView();
    }

    private void submitInformation() {
        // Every value is sent as a string, with ids turned into decimal text.
        Map<String, String> map = new HashMap<>();
        map.put("register_platform", "android");
        map.put("nickname", nickName);
        map.put("preparation_category", subjectId + "");
        map.put("preparation_period", periodId + "");
        // 0 when the list was empty and nothing was tapped; otherwise the first item's key or the
        // key of the tapped item.
        map.put("learning_method", methodId + "");
        LoadingDialog.show(this, "");
        RetrofitClient.getInstance().getApi().saveInformation(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TipBean>(this) {
                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetworkError) {
                        // A network failure is handled like a server error: only the loading
                        // dialog closes, and the user stays here to retry.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<TipBean> data) {
                        LoadingDialog.dismiss();
                        // The size check runs after finishPending, so it counts what remains after
                        // that call.
                        ActivityStack.finishPending();
                        // 剩余页面不足两个时，关闭全部页面并进入首页
                        if (ActivityStack.activities.size() < 2) {
                            ActivityStack.finishAll();
                            Intent intent = new Intent(InformationThreeActivity.this, HomeActivity.class);
                            startActivity(intent);
                        }
                    }
                });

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
        // Hidden above by the shared lookup code, then shown here so the user can return to step
        // two.
        backBarIv.setVisibility(View.VISIBLE);
        titleTv.setText("您期望的学习方式 ");
        informationOneLl.setVisibility(View.GONE);
        // Enabled from the start because a method is preselected; with an empty list it still
        // submits methodId 0.
        ClickGuard.setViewEnabled(true, nextTv);
        informationRv.setVisibility(View.VISIBLE);
        nextTv.setText("开始学习");

        informationRv.setLayoutManager(new LinearLayoutManager(InformationThreeActivity.this));

        if (!methodBeans.isEmpty()) {
            methodId = methodBeans.get(0).getKey();
        }
        methodAdapter = new InformationMethodAdapter(R.layout.item_information_method, methodBeans);
        informationRv.setAdapter(methodAdapter);

        backBarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        methodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes methodBeans directly because the adapter was built on the same
                // list.
                methodId = methodBeans.get(position).getKey();
                methodAdapter.setSelectedPosition(position);
            }
        });

        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInformation();

            }
        });
    }
}
