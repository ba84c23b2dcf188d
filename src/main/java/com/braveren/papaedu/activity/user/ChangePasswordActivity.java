/*
 * Lets the user change their password. Two input fields each have a show/hide toggle, the entries
 * are checked locally, and the old and new passwords are then sent to the server. The confirm tap
 * stores the trimmed inputs in fields, validates them and calls requestChangePassword, which reads
 * those same fields. The request runs on the io scheduler and delivers its result on the main
 * thread. A loading dialog opens before the request and each callback closes it. On success a
 * toast appears and the screen closes. The top-right text opens ForgetPasswordActivity with an
 * isChange extra set to true.
 */
package com.braveren.papaedu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.activity.login.ForgetPasswordActivity;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.LoginInfoBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChangePasswordActivity extends FloatViewBaseActivity implements View.OnClickListener {

    private ImageView backBar;
    private TextView titleBar;
    private TextView forgetPasswordTv, okButton;
    private EditText oldPasswordInput, newPasswordInput;
    private ImageView oldVisibleToggle, newVisibleToggle;

    /**
     * Each toggle tap flips one of these flags, and the flag decides which transformation method
     * and icon that field gets. Both start false.
     */
    private boolean oldPasswordVisible, newPasswordVisible;

    /**
     * Filled only in the confirm branch of onClick and read by requestChangePassword, so that
     * method must run after these are set.
     */
    private String oldPassword, newPassword;

    /**
     * 修改密码
     */
    private void requestChangePassword() {
        // The dialog is shown before subscribing, and every callback dismisses it. A new result
        // path must also call dismiss, or the dialog stays on screen.
        LoadingDialog.show(this, "");
        RetrofitClient.getInstance().getApi().changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginInfoBean>(this) {

                    // On a server error or a failure, this code only closes the dialog. The screen
                    // stays open with the inputs intact, so the user can try again.
                    @Override
                    public void onServerError(int code, String message) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(BaseBean<LoginInfoBean> bean) {
                        LoadingDialog.dismiss();
                        ToastUtils.showToast("密码修改成功");
                        finish();
                    }
                });
    }

    private void initView() {
        backBar = findViewById(R.id.back_bar_iv);
        titleBar = findViewById(R.id.title_bar_tv);
        // The title bar's save slot is reused as the forgot-password link. That is why onClick
        // matches R.id.save_bar_tv for it.
        forgetPasswordTv = findViewById(R.id.save_bar_tv);

        titleBar.setText("修改密码");

        forgetPasswordTv.setText("忘记密码");
        forgetPasswordTv.setTextColor(AppConfig.TEXT_LIGHT_COLOR);

        oldPasswordInput = findViewById(R.id.old_password_et);
        oldVisibleToggle = findViewById(R.id.old_visible_iv);

        newPasswordInput = findViewById(R.id.new_password_et);
        newVisibleToggle = findViewById(R.id.new_visible_iv);

        okButton = findViewById(R.id.ok_tv);

        backBar.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
        oldVisibleToggle.setOnClickListener(this);
        newVisibleToggle.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Views not listed in the switch are ignored. Each case handles one view registered in
        // initView.
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;

            case R.id.save_bar_tv:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("isChange", true);
                startActivity(intent);
                break;

            case R.id.new_visible_iv:
                newPasswordVisible = !newPasswordVisible;
                if (newPasswordVisible) {
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod masks them. The icon is switched to match.
                    newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newVisibleToggle.setImageResource(R.drawable.password_show);
                } else {
                    newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newVisibleToggle.setImageResource(R.drawable.password_hide);
                }
                // Places the cursor after the last character, so typing continues at the end after
                // the display mode changes.
                newPasswordInput.setSelection(newPasswordInput.getText().length());
                break;

            case R.id.old_visible_iv:
                oldPasswordVisible = !oldPasswordVisible;
                if (oldPasswordVisible) {
                    oldPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldVisibleToggle.setImageResource(R.drawable.password_show);
                } else {
                    oldPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldVisibleToggle.setImageResource(R.drawable.password_hide);
                }
                oldPasswordInput.setSelection(oldPasswordInput.getText().length());
                break;

            case R.id.ok_tv:
                // Trimming removes leading and trailing whitespace, so input made only of spaces
                // counts as empty.
                oldPassword = oldPasswordInput.getText().toString().trim();
                newPassword = newPasswordInput.getText().toString().trim();
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.showToast("请输入原始密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                // The checks run in order and the first failure shows a toast and stops. First
                // come the two empty checks, then the old password's length (8 to 16), then the
                // new password rule. Example: an old password of "abc12345x" (9 characters) passes
                // the length checks, so the new password is checked next.
                if (oldPassword.length() < 8) {
                    ToastUtils.showToast("密码不能少于8位");
                    return;
                }
                if (oldPassword.length() > 16) {
                    ToastUtils.showToast("密码不能大于16位");
                    return;
                }

                // Whether the new password is acceptable is decided entirely by
                // AppUtils.isValidPassword. The toast text states the rule to the user.
                if (!AppUtils.isValidPassword(newPassword)) {
                    ToastUtils.showToast("新密码必须包含数字、字母及符号，长度在8-16位");
                    return;
                }
                requestChangePassword();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initView();
    }
}
