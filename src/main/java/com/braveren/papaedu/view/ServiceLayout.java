/*
 * Shows a checkbox beside consent text whose privacy-policy and user-agreement phrases open web
 * pages, and reports whether the user has agreed. initView inflates the layout and builds the
 * clickable text. It also makes a tap anywhere on the layout flip the checkbox through
 * toggleChecked. The checked field follows the CheckBox. isAgreementChecked re-reads the CheckBox,
 * shows a toast when it is unticked, and returns the state, so callers can gate their action on
 * that result.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.find.material.h5.MaterialWebActivity;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.utils.ToastUtils;

/**
 * 服务协议勾选布局
 */
public class ServiceLayout extends LinearLayout {

    private CheckBox checkBox;
    private TextView dealText;
    private boolean checked;

    public ServiceLayout(Context context) {
        super(context);
        initView();
    }

    public ServiceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ServiceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.service_layout, this);
        checkBox = view.findViewById(R.id.deal_check);
        dealText = view.findViewById(R.id.deal_tv);

        // checked starts from the CheckBox state in the inflated layout. After that,
        // isAgreementChecked refreshes this field from the CheckBox before reporting it.
        checked = checkBox.isChecked();
        // The span positions below are hard-coded character offsets into this text, so any change
        // to the wording must move startIndex and the span lengths with it.
        SpannableString spannableString = new SpannableString("未注册账号的手机号，登录时将自动注册，且代表我已同意隐私政策和星河学堂用户协议");

        //设置点击事件
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MaterialWebActivity.launch(getContext(), AppConfig.PRIVATE_URL, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };

        //设置点击事件
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MaterialWebActivity.launch(getContext(), AppConfig.USER_AGREEMENT_URL, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        };

        // Offset 26 with length 4 covers the privacy-policy phrase. Offset 31 with length 8 ends
        // at offset 39, the end of the text, and covers the user-agreement phrase.
        int startIndex = 26;
        spannableString.setSpan(privacySpan, startIndex, startIndex + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        startIndex = 31;
        spannableString.setSpan(agreementSpan, startIndex, startIndex + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //配置给TextView
        dealText.setMovementMethod(LinkMovementMethod.getInstance());
        dealText.setText(spannableString);

        setOnClickListener(v -> toggleChecked(v));
    }

    /**
     * 逻辑取反并且刷新UI
     */
    private void toggleChecked(View v) {
        // The new state is read from the CheckBox, not from the field, so it stays correct even if
        // the CheckBox was toggled directly since the last call.
        this.checked = !checkBox.isChecked();
        checkBox.setChecked(checked);
    }

    /**
     * 是否选中，未选中时弹出提示
     *
     * @return true 是  false 否
     */
    public boolean isAgreementChecked() {
        // The field is refreshed from the CheckBox first, so the answer matches whatever last
        // changed the box.
        checked = checkBox.isChecked();
        if (!checked) {
            ToastUtils.showToast(getContext().getString(R.string.deal_tip));
        }
        return checked;
    }
}
