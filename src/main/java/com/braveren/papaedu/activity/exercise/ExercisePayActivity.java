/*
 * Purchase screen for one exercise. onCreate reads the exercise id from the intent and fetches its
 * detail, which fills the intro image and the price. Buy opens the payment popup with that price,
 * but only after the price has loaded. Verify opens a separate screen for a result. Any RESULT_OK
 * closes this screen, and a successful payment (request 110) also opens the exam in exercise mode.
 */
package com.braveren.papaedu.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.course.ExamActivity;
import com.braveren.papaedu.activity.user.CustomerServiceActivity;
import com.braveren.papaedu.activity.user.PayPopActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.bean.ExerciseDetailBean;
import com.braveren.papaedu.network.HttpManager;

/**
 * 练习购买
 */
public class ExercisePayActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImageView, infoImageView;
    private TextView verifyTextView, priceTextView, customerServiceTextView, buyTextView;

    /**
     * Valid only while priceLoaded is true, which the detail response sets.
     */
    private int price;
    private boolean priceLoaded;
    /**
     * Defaults to 0 when the starting intent carries no "exerciseId" extra.
     */
    private int exerciseId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_pay);

        exerciseId = getIntent().getIntExtra("exerciseId",0);

        initViews();
        initListeners();
        loadExerciseDetail();
    }

    @Override
    protected void initStatusBar() {
        // Overrides the base status bar setup, passing colour value 0 and a null view.
        StatusBarUtils.setStatusBarColor(this,0,null);
    }

    private void initViews() {
        backImageView = findViewById(R.id.back_bar_iv);
        infoImageView = findViewById(R.id.exercise_info_iv);
        verifyTextView = findViewById(R.id.exercise_verify_tv);
        priceTextView = findViewById(R.id.exercise_price_tv);
        customerServiceTextView = findViewById(R.id.exercise_customer_service_tv);
        buyTextView = findViewById(R.id.exercise_buy_tv);
    }

    private void initListeners() {
        backImageView.setOnClickListener(this);
        verifyTextView.setOnClickListener(this);
        customerServiceTextView.setOnClickListener(this);
        buyTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;
            case R.id.exercise_verify_tv:
                // Request code 111. onActivityResult closes this screen on RESULT_OK but opens the
                // exam only for code 110.
                startActivityForResult(new Intent(this, TaoBaoActivity.class),111);
                break;
            case R.id.exercise_customer_service_tv:
                Intent intent = new Intent(this, CustomerServiceActivity.class);
                intent.putExtra("referer","练习详情");
                startActivity(intent);
                break;
            case R.id.exercise_buy_tv:
                // Before the price arrives, a buy tap only retries the detail request. The user
                // must tap again once it has loaded.
                if (!priceLoaded) {
                    loadExerciseDetail();
                    break;
                }
                Intent intent1 = new Intent(this, PayPopActivity.class);
                intent1.putExtra("isExercise", true);
                intent1.putExtra("exerciseId",exerciseId);
                // price is an int sent as a decimal string, so 199 becomes "199.0". Buying waits
                // until the detail response has set it.
                intent1.putExtra("buyPrice",String.valueOf((double) price));
                startActivityForResult(intent1,110);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 110 and 111 close this screen on success. Only 110 continues to the exam, whose
        // intent carries the isExercise flag.
        if (resultCode == RESULT_OK) {
            finish();
            if (requestCode == 110) {
                Intent intent2 = new Intent(this, ExamActivity.class);
                intent2.putExtra("isExercise", true);
                startActivity(intent2);
            }
        }
    }

    private void loadExerciseDetail() {
        String url = "https://service.example/exercises/exercises/" + exerciseId;
        HttpManager.getInstance().get(this, url, ExerciseDetailBean.class, new HttpManager.ResponseCallback<ExerciseDetailBean>() {
            @Override
            public void onResponse(ExerciseDetailBean exerciseDetailBean) {
                // Only a non-null response with status 0 updates the screen. Otherwise priceLoaded
                // stays false, so buy keeps re-requesting the detail.
                if (exerciseDetailBean != null && exerciseDetailBean.getStatus_code() == 0) {
                    Glide.with(getApplicationContext())
                            .load(exerciseDetailBean.getData().getIntroduction_image())
                            .apply(MyApplication.requestOptions)
                            .into(infoImageView);
                    price = exerciseDetailBean.getData().getPrice();
                    priceLoaded = true;
                    // The price is shown as a plain int, so 199 shows "199", while buy sends
                    // "199.0".
                    priceTextView.setText(price + "");
                }
            }
        });
    }

}
