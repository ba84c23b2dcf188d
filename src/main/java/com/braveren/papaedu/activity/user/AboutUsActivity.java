/*
 * Shows an about screen: it sets the title, shows the installed version name and turns a fixed
 * agreement line into two tappable links. Each link, and any tap on that line outside the links,
 * opens a web page through MaterialWebActivity. onCreate inflates the layout before calling
 * initView, because initView looks up views that come from that layout. If the app's own package
 * info can't be read, the screen closes.
 */
package com.braveren.papaedu.activity.user;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity;
import com.braveren.papaedu.config.AppConfig;

/**
 * Description:  关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private ImageView backBar;
    private TextView titleBar;
    private TextView versionText;
    private TextView ruleText;

    private void initView() {
        backBar = findViewById(R.id.back_bar_iv);
        titleBar = findViewById(R.id.title_bar_tv);
        versionText = findViewById(R.id.version_tv);
        ruleText = findViewById(R.id.rule_tv);

        titleBar.setText("关于示例");

        // The 9-character text is split by index: 0–4 covers 注册协议, 5–9 covers 隐私政策, and 和 at index
        // 4 stays plain, so a tap there goes to the text's own click listener.
        SpannableString spannableString = new SpannableString("注册协议和隐私政策");
        // Tapping the first four characters opens the user agreement URL. Both spans pass 0 as the
        // third launch argument.
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MaterialWebActivity.launch(AboutUsActivity.this, AppConfig.USER_AGREEMENT_URL, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies the default link styling first, so the red color set next
                // replaces only the link color.
                super.updateDrawState(ds);
                //设置文字的颜色
                ds.setColor(getResources().getColor(R.color.red_text_color));
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MaterialWebActivity.launch(AboutUsActivity.this, AppConfig.PRIVACY_SUMMARY_URL, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字的颜色
                ds.setColor(getResources().getColor(R.color.red_text_color));
            }
        };

        // SPAN_INCLUSIVE_EXCLUSIVE makes the end index exclusive. So 0 to 4 covers exactly the
        // four characters 0, 1, 2 and 3.
        spannableString.setSpan(serviceSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps never reach the ClickableSpan handlers and the text
        // only fires its own click listener.
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());

        ruleText.setText(spannableString);

        try {
            // Flag 0 requests no extra package details, because only versionName is read.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Closing here means the screen never shows a missing version line.
            finish();
        }

        backBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tapped link has opened its own page and is left selected, so only a tap
                // outside the links opens the privacy summary here.
                if (ruleText.getSelectionStart() == -1) {
                    MaterialWebActivity.launch(AboutUsActivity.this, AppConfig.PRIVACY_SUMMARY_URL, 0);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        initView();
    }
}
