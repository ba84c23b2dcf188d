/*
 * Hub for speaking material: three part rows, a list of recent progress and a help button.
 * onCreate starts three separate requests. The progress request fills the shared progress list and
 * shows it only if some part has a positive percent. The config request writes each part's new and
 * total question counts. The problems request sends the three version fields. Responses may arrive
 * in any order, and each touches only its own data. Tapping part N opens the part screen with N
 * and, once progress has loaded, the percent at index N-1.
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
import com.braveren.papaedu.activity.user.CustomerServiceActivity;
import com.braveren.papaedu.adapter.ExerciseProgressAdapter;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.ExerciseConfigBean;
import com.braveren.papaedu.bean.ExercisePartBean;
import com.braveren.papaedu.bean.ExerciseProgressBean;
import com.braveren.papaedu.network.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class ExerciseProfileActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImageView;
    private TextView titleTextView, saveTextView;
    private RecyclerView profileRecyclerView;
    private RelativeLayout part1Layout, part2Layout, part3Layout;
    private TextView part1NumTextView, part2NumTextView, part3NumTextView;
    private ImageView helpImageView;

    private ExerciseProgressAdapter progressAdapter;

    /**
     * Sent as p1_version, p2_version and p3_version by loadProblems. This class assigns them
     * nowhere, so they are read at their int default of 0.
     */
    private int part1Version, part2Version, part3Version;

    /**
     * Shared with progressAdapter, so it is filled in place. onClick treats index 0, 1 and 2 as
     * parts 1, 2 and 3.
     */
    private List<ExerciseProgressBean.DataBean> progressList = new ArrayList<>();
    /**
     * Index 0, 1 and 2 map to parts 1, 2 and 3 in updatePartTexts.
     */
    private List<ExerciseConfigBean.DataBean> configList = new ArrayList<>();

    /**
     * Once set to true it stays true for the life of this activity.
     */
    private boolean hasProgress;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_profile);

        initViews();
        // The adapter must exist before loadProgresses runs, because its callback calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        initListeners();

        loadProgresses();
        loadConfigs();
        loadProblems();
    }

    private void initViews() {
        backImageView = findViewById(R.id.back_bar_iv);
        titleTextView = findViewById(R.id.title_bar_tv);
        saveTextView = findViewById(R.id.save_bar_tv);
        profileRecyclerView = findViewById(R.id.latest_exercise_profile_rv);
        part1Layout = findViewById(R.id.part1_rl);
        part2Layout = findViewById(R.id.part2_rl);
        part3Layout = findViewById(R.id.part3_rl);
        part1NumTextView = findViewById(R.id.part1_question_num_tv);
        part2NumTextView = findViewById(R.id.part2_question_num_tv);
        part3NumTextView = findViewById(R.id.part3_question_num_tv);
        helpImageView = findViewById(R.id.exercise_help_iv);

        titleTextView.setText("口语素材");
        saveTextView.setText("生成PDF");
    }

    private void initListeners() {
        backImageView.setOnClickListener(this);
        saveTextView.setOnClickListener(this);
        part1Layout.setOnClickListener(this);
        part2Layout.setOnClickListener(this);
        part3Layout.setOnClickListener(this);
        helpImageView.setOnClickListener(this);
    }

    private void initRecyclerView() {
        profileRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        progressAdapter = new ExerciseProgressAdapter(R.layout.item_exercise_profile, progressList);
        profileRecyclerView.setAdapter(progressAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part1_rl:
                intent = new Intent(this, PartActivity.class);
                intent.putExtra("part", 1);
                // The size guard covers a tap that comes before progress has loaded. In that case
                // the intent carries no "percent" extra.
                if (progressList.size() > 0) intent.putExtra("percent", progressList.get(0).getPercent());
                startActivity(intent);
                break;
            case R.id.part2_rl:
                intent = new Intent(this, PartActivity.class);
                intent.putExtra("part", 2);
                if (progressList.size() > 1) intent.putExtra("percent", progressList.get(1).getPercent());
                startActivity(intent);
                break;
            case R.id.part3_rl:
                intent = new Intent(this, PartActivity.class);
                intent.putExtra("part", 3);
                if (progressList.size() > 2) intent.putExtra("percent", progressList.get(2).getPercent());
                startActivity(intent);
                break;
            case R.id.exercise_help_iv:
                intent = new Intent(this, CustomerServiceActivity.class);
                intent.putExtra("referer", "习题");
                startActivity(intent);
                break;
        }
    }

    private void loadConfigs() {
        String url = "https://service.example/exercises/configs";
        HttpManager.getInstance().get(this, url, ExerciseConfigBean.class, new HttpManager.ResponseCallback<ExerciseConfigBean>() {
            @Override
            public void onResponse(ExerciseConfigBean exerciseConfigBean) {
                // On status 0 the configs are appended and the part texts are rewritten. Otherwise
                // the errors field is shown as a toast.
                if (exerciseConfigBean.getStatus_code() == 0) {
                    configList.addAll(exerciseConfigBean.getData());
                    updatePartTexts();
                } else {
                    ToastUtils.show(ExerciseProfileActivity.this, exerciseConfigBean.getErrors());
                }
            }
        });
    }

    private void updatePartTexts() {
        // Index 0 writes part 1 and index 1 writes part 2. Every index of 2 or more writes part 3
        // from entry 2. Example: new 3 and total 20 give "3新题，共20题目". With fewer than three
        // entries, the remaining texts keep their layout value.
        for (int i = 0; i < configList.size(); i++) {
            if (i == 0) {
                part1NumTextView.setText(configList.get(0).getNew_problem_qty() + "新题，共" + configList.get(0).getTotal_problem_qty() + "题目");
            } else if (i == 1) {
                part2NumTextView.setText(configList.get(1).getNew_problem_qty() + "新题，共" + configList.get(1).getTotal_problem_qty() + "题目");
            } else {
                part3NumTextView.setText(configList.get(2).getNew_problem_qty() + "新题，共" + configList.get(2).getTotal_problem_qty() + "题目");
            }
        }

    }

    private void loadProgresses() {
        String url = "https://service.example/exercises/progresses";
        HttpManager.getInstance().get(this, url, ExerciseProgressBean.class, new HttpManager.ResponseCallback<ExerciseProgressBean>() {
            @Override
            public void onResponse(ExerciseProgressBean exerciseProgressBean) {
                if (exerciseProgressBean.getStatus_code() == 0) {
                    progressList.addAll(exerciseProgressBean.getData());

                    // Scans every entry, and any single positive percent is enough to show the
                    // list. An empty list or one with all zero percents hides it.
                    for (ExerciseProgressBean.DataBean bean : progressList) {
                        if (bean.getPercent() > 0) {
                            hasProgress = true;
                        }
                    }
                    if (hasProgress) {
                        profileRecyclerView.setVisibility(View.VISIBLE);
                        progressAdapter.notifyDataSetChanged();
                    } else {
                        profileRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(ExerciseProfileActivity.this, exerciseProgressBean.getErrors());
                }
            }
        });
    }

    private void loadProblems() {
        // Builds the query from the three version fields, for example
        // "p1_version=0&p2_version=0&p3_version=0" while they hold 0.
        String url = "https://service.example/exercises/problems?p1_version=" + part1Version + "&p2_version="
                + part2Version + "&p3_version=" + part3Version;
        HttpManager.getInstance().get(this, url, ExercisePartBean.class, new HttpManager.ResponseCallback<ExercisePartBean>() {
            @Override
            public void onResponse(ExercisePartBean exercisePartBean) {
                if (exercisePartBean.getStatus_code() == 0 && exercisePartBean.getProblems() != null) {
                    exercisePartBean.getProblems().size();
                }
            }
        });

    }
}
