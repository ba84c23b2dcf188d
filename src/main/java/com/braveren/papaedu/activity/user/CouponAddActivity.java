/*
 * Collects a redemption code in a dialog-sized window and submits it to the server. onCreate sizes
 * the window to full width and wrapped height, centres it and lets a touch outside close it.
 * onResume focuses the edit field and opens the keyboard shortly after. The OK button sends the
 * trimmed text through submitCoupon, which shows a loading dialog, calls the add-coupon API on an
 * IO thread and handles the reply on the main thread. Every close path runs through finish, which
 * hides the keyboard first, and only a successful submit sets RESULT_OK for the caller.
 */
package com.braveren.papaedu.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class CouponAddActivity extends FragmentActivity implements View.OnClickListener {
    private EditText couponEdit;
    private TextView cancelView;
    private TextView okView;
    private InputMethodManager inputMethodManager;

    /**
     * An empty code is rejected with a toast before any request is made; since onClick trims
     * first, a code of only spaces also stops here. On success the loading dialog is dismissed and
     * the activity closes with RESULT_OK, otherwise the window stays open so the user can try
     * again.
     */
    public void submitCoupon(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastInContext(this, "请输入兑换码");
            return;
        }
        LoadingDialog.show(this, "");
        RetrofitClient.getInstance().getApi().addCoupon(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> t) {
                        LoadingDialog.dismiss();
                        ToastUtils.showToast("添加成功");
                        CouponAddActivity.this.setResult(RESULT_OK);
                        CouponAddActivity.this.finish();
                    }

                    @Override
                    public void onServerError(int errCode, String msg) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetworkError) {
                        // Routing network failures through onServerError makes both error kinds
                        // dismiss the loading dialog.
                        this.onServerError(0, "");
                    }
                });
    }

    /**
     * Focus is cleared from the code field even when the token is null, which is what
     * getWindowToken returns while the field is not attached to a window.
     */
    public void hideKeyboard(IBinder token) {
        if (token != null) {
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        couponEdit.clearFocus();
    }

    @Override
    public void finish() {
        // The keyboard is hidden while the field still has its window token, before super.finish
        // starts closing the window; cancel, back and a touch outside all reach this method.
        hideKeyboard(couponEdit.getWindowToken());
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through finish so the keyboard is hidden the same way as for the cancel
        // button.
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.coupon_cancel_tv) {
            finish();
        } else if (id == R.id.coupon_ok_tv) {
            submitCoupon(couponEdit.getText().toString().trim());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.in_to_top, R.anim.out_to_top);
        setContentView(R.layout.activity_coupon_add);
        setFinishOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        couponEdit = findViewById(R.id.coupon_et);
        cancelView = findViewById(R.id.coupon_cancel_tv);
        okView = findViewById(R.id.coupon_ok_tv);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns off the app-wide float visibility flag while this window is shown.
        MyApplication.Companion.getContextProperty().setFloatVisible(false);
        // The field must be focusable and focused before showSoftInput runs, because the input
        // method only opens for the focused view.
        couponEdit.setFocusable(true);
        couponEdit.setFocusableInTouchMode(true);
        couponEdit.requestFocus();
        // Show the keyboard once the edit text has been laid out
        couponEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(couponEdit, 0);
                }
            }
        }, 200);
    }
}
