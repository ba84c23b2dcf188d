/*
 * Shared base for the three profile-completion screens. It holds the views each screen looks up
 * from one layout, the nickname, the chosen subject, period and method ids, and the option lists
 * passed from step to step. subjectId starts at -1, which step one reads as "no subject chosen
 * yet".
 */
package com.braveren.papaedu.activity.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.bean.InformationBean;
import com.braveren.papaedu.utils.ActivityStack;

import java.util.ArrayList;

public class InformationBaseActivity extends FloatViewBaseActivity {
    // 基本信息界面
    protected ImageView backBarIv;
    protected TextView titleTv;
    protected LinearLayout informationOneLl;
    protected EditText nicknameEt;
    protected TextView subjectTv;
    protected RecyclerView informationRv;
    protected TextView nextTv;

    protected String nickName;
    /**
     * 科目id
     */
    protected int subjectId = -1;
    /**
     * 备考周期id
     */
    protected int periodId;
    /**
     * 学习方式id
     */
    protected int methodId;


    protected ArrayList<InformationBean> subjectBeans = new ArrayList<>();
    protected ArrayList<InformationBean> periodBeans = new ArrayList<>();
    protected ArrayList<InformationBean> methodBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each subclass calls super.onCreate first, so every step adds itself here before it sets
        // up its layout. Step three later calls ActivityStack.finishPending() against this list.
        ActivityStack.pendingFinish.add(this);
    }
}
