/*
 * First step of the profile flow: it collects a nickname and a subject, and fetches the subject,
 * study-period and learning-method option lists from the server. Subjects feed a bottom-sheet
 * NumberPicker that is built on the first tap and reused after that. Periods and methods are not
 * used here; they are passed as parcelable extras to InformationTwoActivity. The next button is
 * enabled only while the nickname is non-empty and a subject is chosen, and its click handler
 * checks both again. Back must be pressed twice within one second to leave.
 */
package com.braveren.papaedu.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.InformationOptionBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.ClickGuard;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 完善信息 第一步
 */

public class InformationOneActivity extends InformationBaseActivity {


    /**
     * Created together with subjectDialog in initSubjectDialog on the first subject tap, then
     * reused, so its names are fixed from subjectBeans at that moment.
     */
    private NumberPicker subjectPicker;
    private BottomSheetDialog subjectDialog;
    /**
     * 科目名称
     */
    private String[] subjectNames;
    /**
     * 当前选择的科目下标
     */
    private int selectedIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_one);
        // The response is observed on the main thread, so the callbacks can safely fill the lists
        // that the listeners set up in initView read.
        loadOptions();
        initView();
    }

    /**
     * 获取信息选项
     */
    private void loadOptions() {
        LoadingDialog.show(InformationOneActivity.this, "", true);
        RetrofitClient.getInstance().getApi().getInformationOptions()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InformationOptionBean>(this) {
                    // On error the lists keep their old contents. On first load that leaves
                    // subjectBeans empty, so tapping the subject picker requests the options again.
                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        LoadingDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetworkError) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(BaseBean<InformationOptionBean> data) {
                        LoadingDialog.dismiss();
                        // subjectBeans is cleared before the null checks, so a response without
                        // data leaves it empty and the next subject tap requests again. In that
                        // case periodBeans and methodBeans keep whatever they held before.
                        subjectBeans.clear();
                        if (data == null) {
                            return;
                        }
                        if (data.getData() == null) {
                            return;
                        }
                        // Each list is filled only when its field is non-null; a null field leaves
                        // that list empty.
                        if (data.getData().getPreparation_categories() != null) {
                            subjectBeans.addAll(data.getData().getPreparation_categories());
                        }

                        periodBeans.clear();
                        if (data.getData().getPreparation_periods() != null) {
                            periodBeans.addAll(data.getData().getPreparation_periods());
                        }

                        methodBeans.clear();
                        if (data.getData().getLearning_methods() != null) {
                            methodBeans.addAll(data.getData().getLearning_methods());
                        }

                    }
                });
    }


    private void initView() {
        backBarIv = findViewById(R.id.back_bar_iv);
        // Step one shows no back arrow; the user leaves only through the double back press.
        backBarIv.setVisibility(View.INVISIBLE);
        titleTv = findViewById(R.id.information_title_tv);
        informationOneLl = findViewById(R.id.information_one_ll);
        nicknameEt = findViewById(R.id.nickname_et);
        subjectTv = findViewById(R.id.subject_tv);
        informationRv = findViewById(R.id.information_rv);
        nextTv = findViewById(R.id.next_tv);
        // Starts disabled because the nickname is empty and subjectId is -1.
        ClickGuard.setViewEnabled(false, nextTv);
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is trimmed here, but the text watcher checks the untrimmed length.
                // A nickname of only spaces therefore enables the button, and this check then
                // stops it with a toast.
                nickName = nicknameEt.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToast("请输入昵称");
                    return;
                }
                if (subjectId == -1) {
                    ToastUtils.showToast("请选择要备考的科目");
                    return;
                }
                Intent intent = new Intent(InformationOneActivity.this, InformationTwoActivity.class);
                // These keys are the ones InformationTwoActivity reads. If the options never
                // loaded, the lists are sent empty.
                intent.putParcelableArrayListExtra("periodsBeans", periodBeans);
                intent.putParcelableArrayListExtra("methodsBeans", methodBeans);
                intent.putExtra("nickName", nickName);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
            }
        });

        subjectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no subjects are loaded, a tap shows a toast and starts a new request
                // instead of opening the picker.
                if (subjectBeans.isEmpty()) {
                    ToastUtils.showToast("数据加载中，请稍候~");
                    loadOptions();
                    return;
                }
                if (subjectDialog == null) {
                    initSubjectDialog();
                }
                // Resetting to the last confirmed index means that scrolling and then cancelling
                // leaves nothing changed.
                subjectPicker.setValue(selectedIndex);
                subjectDialog.show();
            }
        });

        nicknameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only on nickname edits; the OK handler in the subject dialog applies the
                // same rule after a subject is chosen.
                if (s.length() != 0 && subjectId != -1) {
                    ClickGuard.setViewEnabled(true, nextTv);
                } else {
                    ClickGuard.setViewEnabled(false, nextTv);
                }
            }
        });
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // 双击间隔，单位毫秒
        int clickInterval = 1000;
        // Example: a press at 5000 ms shows the toast and stores 5000. A press at 5600 is 600
        // apart, not over 1000, so the screen goes back. A press at 6200 would show the toast
        // again.
        if (currentTime - lastBackPressTime > clickInterval) {
            ToastUtils.showToast("您还未完善信息~");
            lastBackPressTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    private void initSubjectDialog() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_information_subject, null);
        subjectDialog = new BottomSheetDialog(this);
        subjectDialog.setContentView(popView);
        subjectDialog.setCanceledOnTouchOutside(false); // 点击弹窗外部不关闭
        TextView cancelTv = popView.findViewById(R.id.cancel_tv);
        TextView okTv = popView.findViewById(R.id.ok_tv);
        subjectPicker = popView.findViewById(R.id.subject_np);

        // 科目数组
        subjectNames = new String[subjectBeans.size()];
        for (int i = 0; i < subjectBeans.size(); i++) {
            subjectNames[i] = subjectBeans.get(i).getValue();
        }

        // Blocks focus on the picker's inner text field, so a subject can only be scrolled to, not
        // typed.
        subjectPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        AppUtils.customizeNumberPicker(subjectPicker);
        subjectPicker.setDisplayedValues(this.subjectNames);

        subjectPicker.setMinValue(0);
        subjectPicker.setMaxValue(subjectBeans.size() - 1);
        // Without wrapping, scrolling stops at the first and last subject.
        subjectPicker.setWrapSelectorWheel(false);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectDialog.dismiss();
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With min 0, the picker value is the index into subjectBeans; the id sent on is
                // that bean's key, not the index. Example: the third entry gives selectedIndex 2
                // and subjectId subjectBeans.get(2).getKey().
                selectedIndex = subjectPicker.getValue();
                String subjectName = subjectBeans.get(selectedIndex).getValue();
                subjectTv.setText(subjectName);
                subjectId = subjectBeans.get(selectedIndex).getKey();
                subjectDialog.dismiss();
                // 验证数据
                if (!TextUtils.isEmpty(nicknameEt.getText().toString()) && subjectId != -1) {
                    ClickGuard.setViewEnabled(true, nextTv);
                } else {
                    ClickGuard.setViewEnabled(false, nextTv);
                }

            }
        });
    }
}
