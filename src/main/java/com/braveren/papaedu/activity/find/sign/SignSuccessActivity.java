/*
 * A bottom-sheet style screen shown after a check-in, displaying the image and text passed to
 * start. onCreate applies the slide animation, sizes the window to full width and content height
 * at the bottom of the screen, reads the extras and only then builds the views. Closing just
 * finishes; sharing finishes and posts a SignShareEvent carrying num. finish is overridden, so
 * every way out plays the same slide transition.
 */
package com.braveren.papaedu.activity.find.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.event.SignShareEvent;
import com.braveren.papaedu.view.RoundImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 打卡成功
 */
public class SignSuccessActivity extends FragmentActivity {
    private TextView shareTextView;
    private RoundImageView shareImageView;
    private ImageView closeView;
    private String imageUrl;
    private String content;
    private int num;
    private ImageView shareView;

    /**
     * Callers must use this to pass imageUrl, content and num as extras; onCreate reads them back
     * by these keys.
     */
    public static void start(Context context, String imageUrl, String content, int num) {
        Intent intent = new Intent(context, SignSuccessActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("content", content);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    private void initView() {
        closeView = findViewById(R.id.close_iv);
        shareImageView = findViewById(R.id.share_image_iv);
        shareTextView = findViewById(R.id.share_text_tv);
        shareView = findViewById(R.id.sign_share_iv);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(imageUrl)
                .apply(MyApplication.courseBlankOptions)
                .into(shareImageView);

        shareTextView.setText(content);

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish only schedules the close, so the event is still posted and reaches other
                // subscribers after this screen goes.
                EventBus.getDefault().post(new SignShareEvent(num));
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom);
        setContentView(R.layout.activity_sign_success);
        // A touch outside the window area finishes the activity, so it behaves like a dismissable
        // dialog.
        setFinishOnTouchOutside(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, anchored at the bottom, shape the window as a bottom
        // sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        Intent intent = getIntent();

        imageUrl = intent.getStringExtra("imageUrl");
        content = intent.getStringExtra("content");
        // Defaults to 0 when no count was passed.
        num = intent.getIntExtra("num", 0);

        // Runs after the extras are read, because initView loads imageUrl and shows content.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.Companion.getContextProperty().setFloatVisible(false);
    }
}
