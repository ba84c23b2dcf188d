/*
 * Lets the user edit a nickname and returns the saved value to the caller. onCreate reads the
 * current nickname from the intent, then initView shows it preselected in the field and
 * initListener wires the back and confirm buttons. Confirm trims the text, rejects an empty result
 * with a toast, and calls saveNickname. saveNickname posts the value and, on success, finishes
 * with RESULT_OK and the new name in the nickName extra.
 */
package com.braveren.papaedu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.UserInfoBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class EditNameActivity extends FloatViewBaseActivity {
    private ImageView backButton;
    private TextView titleView;
    private TextView saveView;
    private EditText nameEdit;
    private TextView confirmView;

    /**
     * Holds the intent's value until confirm, then the trimmed input that saveNickname sends and
     * returns; it has to be set before saveNickname runs.
     */
    private String nickName;

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nickName = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToastInContext(EditNameActivity.this,"请输入昵称");
                    return;
                }
                saveNickname();
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);
        titleView = findViewById(R.id.title_bar_tv);
        titleView.setText("修改昵称");
        saveView = findViewById(R.id.save_bar_tv);
        // INVISIBLE rather than GONE keeps the save slot's space in the title bar while it is
        // unused.
        saveView.setVisibility(View.INVISIBLE);
        nameEdit = findViewById(R.id.edit_name_et);
        nameEdit.setText(nickName);
        // Selecting all lets the first keystroke replace the old name.
        nameEdit.selectAll();
        confirmView = findViewById(R.id.edit_ok_tv);
    }

    private void saveNickname() {
        RetrofitClient.getInstance().getApi().updateNickname(nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> t) {
                        Intent intent = new Intent();
                        intent.putExtra("nickName", nickName);
                        EditNameActivity.this.setResult(RESULT_OK, intent);
                        EditNameActivity.this.finish();
                    }

                    @Override
                    public void onServerError(int errCode, String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetworkError) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        // Read before initView, which puts it in the field; a missing extra leaves the field
        // empty.
        nickName = getIntent().getStringExtra("nickName");
        initView();
        initListener();
    }
}
