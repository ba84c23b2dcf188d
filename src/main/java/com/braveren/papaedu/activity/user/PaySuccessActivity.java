/*
 * Shows a fixed payment-completed screen whose exits all lead to HomeActivity with the isPay extra
 * set to true. The title-bar done text, the start-course text and the back key each start
 * HomeActivity that way and then finish this screen, removing it from the back stack.
 */
package com.braveren.papaedu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.config.AppConfig;

public class PaySuccessActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText, saveText, statusText, actionText;
    private ImageView successImage;

    /**
     * Shared by the done text and the action text, so both open HomeActivity with isPay set to
     * true and then close this screen.
     */
    private View.OnClickListener homeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(PaySuccessActivity.this, HomeActivity.class);
            intent.putExtra("isPay", true);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        initView();
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);
        // INVISIBLE hides the back arrow but keeps its space in the title bar, leaving the two
        // texts and the back key as the ways out.
        backButton.setVisibility(View.INVISIBLE);
        titleText = findViewById(R.id.title_bar_tv);
        saveText = findViewById(R.id.save_bar_tv);
        successImage = findViewById(R.id.blank_page_iv);
        statusText = findViewById(R.id.blank_page_tv);
        actionText = findViewById(R.id.blank_page_choose_tv);

        titleText.setText("支付完成");
        saveText.setText("完成");
        saveText.setTextColor(AppConfig.TEXT_DARK_COLOR);
        successImage.setImageResource(R.drawable.pay_completed);
        statusText.setTextColor(AppConfig.TEXT_DARK_COLOR);
        statusText.setText("支付已完成");
        actionText.setVisibility(View.VISIBLE);
        actionText.setText("开始课程");

        saveText.setOnClickListener(homeClickListener);
        actionText.setOnClickListener(homeClickListener);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("isPay", true);
        startActivity(intent);

        finish();
    }
}
