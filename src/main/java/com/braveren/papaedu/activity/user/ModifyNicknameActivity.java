/*
 * Edits either the user's nickname or English name, chosen by the intent's type extra. onCreate
 * inflates the binding and reads type, then calls init, which sets the title, prefill and hint for
 * the chosen mode, and initListener, which wires the title bar's done button. Done trims the
 * input, refuses an empty value, shows a loading dialog and sends a one-entry map through
 * submitChanges. On success the same value is saved to shared preferences under the same key used
 * in the request, and the activity finishes with RESULT_OK.
 */
package com.braveren.papaedu.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import android.text.TextUtils;

import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.databinding.ActivityModifyNicknameBinding;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.SharedPrefUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class ModifyNicknameActivity extends BaseActivity {

    /**
     * Only this value selects English-name mode; any other type, including the default 0x00, means
     * nickname mode.
     */
    public static final int TYPE_EN_NAME = 0x0A;

    private ActivityModifyNicknameBinding binding;
    private int type = 0x00;

    /**
     * doFinally dismisses the loading dialog that onConfirmClicked showed, whether the request
     * succeeds or fails. On success the stored value is read again from the field, so it is the
     * text shown when the reply arrives.
     */
    private void submitChanges(Map<String, String> content) {
        RetrofitClient.getInstance().getApi().updateUserInfo(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(LoadingDialog::dismiss)
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(@Nullable BaseBean<Object> t) {
                        if (type == TYPE_EN_NAME) {
                            SharedPrefUtils.putString("en_name", binding.nameEt.getText().toString().trim());
                        } else {
                            SharedPrefUtils.putString("nickname", binding.nameEt.getText().toString().trim());
                        }
                        ToastUtils.showToast("修改成功");
                        ModifyNicknameActivity.this.setResult(RESULT_OK);
                        ModifyNicknameActivity.this.finish();
                    }
                });
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void init() {
        binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
        if (type == TYPE_EN_NAME) {
            binding.navBar.titleBarTv.setText("更换英文名");
            binding.nameEt.setText(SharedPrefUtils.getString("en_name"));
            binding.nameEt.setHint("英文名");
            binding.nameEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.navBar.titleBarTv.setText("更换昵称");
            binding.nameEt.setText(SharedPrefUtils.getString("nickname"));
        }
        binding.navBar.backBarIv.setOnClickListener(this::onBackClicked);
        binding.navBar.saveBarTv.setText("完成");
        binding.navBar.saveBarTv.setTextColor(Color.parseColor("#333333"));
    }

    private void initListener() {
        binding.navBar.saveBarTv.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * For example, in English-name mode an input of " abc " is trimmed to "abc" and sent as
     * en_name; an input of only spaces trims to empty and stops here with a toast, before any
     * loading dialog is shown.
     */
    private void onConfirmClicked(View view) {
        if (TextUtils.isEmpty(binding.nameEt.getText().toString().trim())) {
            if (type == TYPE_EN_NAME) {
                ToastUtils.showToast("英文名不能为空");
            } else {
                ToastUtils.showToast("昵称不能为空");
            }
            return;
        }
        LoadingDialog.show(this, "");
        Map<String, String> content = new HashMap<>();
        if (type == TYPE_EN_NAME) {
            content.put("en_name", binding.nameEt.getText().toString().trim());
        } else {
            content.put("nickname", binding.nameEt.getText().toString().trim());
        }
        submitChanges(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // type must be set before init and onConfirmClicked, which branch on it.
        type = getIntent().getIntExtra("type", 0x00);
        init();
        initListener();
    }
}
