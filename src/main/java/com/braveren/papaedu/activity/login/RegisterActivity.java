/*
 * Registers a new account by phone number, password and SMS code, then stores the returned token
 * and opens the home screen. onCreate sets the layout, opens the preferences file, finds the
 * views, binds each clickable view to the single onClick switch and creates the countdown timer.
 * In onClick the code button checks the phone and network before starting the countdown and
 * calling sendCaptcha, and the register button checks phone, password and code before calling
 * register. Both requests read the mobile, password and captcha fields that onClick filled, and
 * onDestroy cancels the timer and this activity's pending requests.
 */
package com.braveren.papaedu.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.home.HomeActivity;
import com.braveren.papaedu.activity.home.WebActivity;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.LoginSuccessBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.network.HttpManager;
import com.braveren.papaedu.utils.AccountManager;
import com.braveren.papaedu.utils.VerifyCodeTimer;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.NetworkUtil;
import com.braveren.papaedu.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;   // 返回按钮
    private TextView saveButton;    // 登录按钮

    private EditText userNameInput; // 用户名输入框
    private ImageView clearUserNameButton;  // 清除用户名按钮

    private EditText authCodeInput; // 验证码输入框
    private TextView getCodeButton; // 获取验证码按钮

    private EditText passwordInput; // 密码输入框
    private ImageView clearPasswordButton;  // 清除密码按钮

    private TextView loginButton;

    private TextView dealLink;  // 服务协议文本链接

    /**
     * Created in onCreate and started only after every check on the code button passes.
     */
    private VerifyCodeTimer countDownTimer;  // 倒计时

    /**
     * Filled from the inputs in onClick just before sendCaptcha or register, which read these
     * fields rather than the views; the clear buttons reset mobile and password to empty strings.
     */
    private String mobile;
    private String password;
    private String captcha;

    /**
     * Private preferences file that register writes the user name and token data into.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        preferences = getSharedPreferences("com.braveren.papaedu", MODE_PRIVATE);

        initViews();
        bindListeners();

        // Must come after initViews, because getCodeButton is still null until the views are found
        // and the timer is handed that button.
        countDownTimer = new VerifyCodeTimer(60 * 1000, 1000, getCodeButton);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_bar_iv);

        saveButton = (TextView) findViewById(R.id.save_bar_tv);
        // The bar's right-hand button is relabelled here, but in onClick it only closes the page.
        saveButton.setText("登录");

        userNameInput = (EditText) findViewById(R.id.user_name_et);
        clearUserNameButton = (ImageView) findViewById(R.id.user_name_close_iv);

        authCodeInput = (EditText) findViewById(R.id.auth_code_et);
        getCodeButton = (TextView) findViewById(R.id.get_code_tv);

        passwordInput = (EditText) findViewById(R.id.password_et);
        clearPasswordButton = (ImageView) findViewById(R.id.password_close_iv);

        loginButton = (TextView) findViewById(R.id.login_tv);

        dealLink = (TextView) findViewById(R.id.register_deal_tv);
        dealLink.setText("<<启明学堂服务协议>>");
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);

        saveButton.setOnClickListener(this);

        clearUserNameButton.setOnClickListener(this);

        getCodeButton.setOnClickListener(this);

        clearPasswordButton.setOnClickListener(this);

        loginButton.setOnClickListener(this);

        dealLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler for every view bound in bindListeners, chosen by view id; any other id
        // reaches default and does nothing.
        switch (v.getId()) {

            case R.id.back_bar_iv:
                finish();
                break;

            case R.id.save_bar_tv:
                finish();
                break;

            case R.id.user_name_close_iv:
                userNameInput.setText("");
                mobile = "";
                break;

            case R.id.get_code_tv:
                // The phone is read again on each tap and trimmed, so leading or trailing spaces
                // never reach the checks or the request.
                mobile = userNameInput.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToastInContext(this, "用户名不能为空");
                    return;
                }
                if (!AppUtils.isValidPhone(mobile)) {
                    ToastUtils.showToastInContext(this, "请输入正确的手机号");
                    return;
                }
                // The checks run in the order empty, format, network; the first failing one shows
                // its toast and returns, so the timer and the request start only when all three
                // pass.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtils.showToastInContext(this, "网络不可用，请检查网络");
                    return;
                }
                // The countdown starts before the request is sent, so it runs whether or not
                // sendCaptcha succeeds.
                countDownTimer.start();

                sendCaptcha();
                break;

            case R.id.password_close_iv:
                passwordInput.setText("");
                password = "";
                break;

            case R.id.login_tv:
                mobile = userNameInput.getText().toString().trim();
                // The password is trimmed before the length check, so "abc1234 " with a trailing
                // space counts as 7 characters and is rejected by the 8-character minimum.
                password = passwordInput.getText().toString().trim();
                captcha = authCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToastInContext(this, "用户名不能为空");
                    return;
                }
                if (!AppUtils.isValidPhone(mobile)) {
                    ToastUtils.showToastInContext(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToastInContext(this, "密码不能为空");
                    return;
                }
                if (password.length() < 8) {
                    ToastUtils.showToastInContext(this, "密码少于8位");
                    return;
                }
                // The code is only checked for being non-empty; whether it is right is decided by
                // the server.
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showToastInContext(this, "验证码不能为空");
                    return;
                }
                register();
                break;

            case R.id.register_deal_tv:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.eduapp.example/terms.html");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * 注册
     */
    public void register() {
        // Sends the three fields as username, password and captcha. Status 0 stores the session
        // and opens the home screen, 422 shows the server's error text, and any other status shows
        // a fixed network error message.
        Map<String, String> params = new HashMap<>();
        params.put("username", mobile);
        params.put("password", password);
        params.put("captcha", captcha);

        HttpManager.getInstance()
                .post(this, "https://service.eduapp.example/register", params,
                        LoginSuccessBean.class, new HttpManager.ResponseCallback<LoginSuccessBean>() {
                            @Override
                            public void onSuccess(LoginSuccessBean commonBean) {
                                if (commonBean.getStatus_code() == 0) {
                                    ToastUtils.showToastInContext(RegisterActivity.this, "注册成功");

                                    // Sets the shared AppConfig flag to false, and the token and
                                    // token type are copied into AppConfig below as well, so they
                                    // are held in memory as well as in preferences.
                                    AppConfig.needLogin = false;
                                    // 将用户信息存储到本地
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("userName", mobile);
                                    editor.putString("access_token_name", commonBean.getData().getAccess_token());
                                    editor.putString("token_type_name", commonBean.getData().getToken_type());
                                    editor.putString("uuid", commonBean.getData().getUuid());
                                    editor.putLong("expires_in", commonBean.getData().getExpires_in());
                                    // refreshTime is kept in whole seconds: 12345 ms becomes 12,
                                    // dropping the remainder.
                                    editor.putLong("refreshTime", System.currentTimeMillis() / 1000);
                                    // commit writes synchronously, so the values are stored before
                                    // AccountManager.onLogin runs and the home screen starts.
                                    editor.commit();
                                    AppConfig.cachedAccessToken = commonBean.getData().getAccess_token();
                                    AppConfig.tokenType = commonBean.getData().getToken_type();

                                    AccountManager.onLogin();

                                    // 跳转主页面
                                    Intent intent = new Intent(RegisterActivity.this, HomeActivity.class);
                                    startActivity(intent);

                                } else if (commonBean.getStatus_code() == 422) {
                                    ToastUtils.showToastInContext(RegisterActivity.this, commonBean.getErrors());
                                } else {
                                    ToastUtils.showToastInContext(RegisterActivity.this, "网络错误，请稍后重试");
                                }
                            }
                        });
    }

    /**
     * 发送验证码
     */
    public void sendCaptcha() {
        // Posts only the mobile number; status 0 shows the server's tip and any other status a
        // fixed failure message, while the countdown already started in onClick keeps running
        // either way.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpManager.getInstance()
                .post(this, "https://service.eduapp.example/captcha/sms/register",
                        params, BaseBean.class, new HttpManager.ResponseCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean commonBean) {
                                if (commonBean.getStatus_code() == 0) {
                                    ToastUtils.showToastInContext(RegisterActivity.this, commonBean.getTip());
                                } else {
                                    ToastUtils.showToastInContext(RegisterActivity.this, "验证码发送失败，请重试");
                                }
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case onCreate did not reach the point where the timer is created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancels the requests HttpManager holds for this activity, whose callbacks would
        // otherwise show toasts with it as context.
        HttpManager.getInstance().cancel(this);
    }
}
