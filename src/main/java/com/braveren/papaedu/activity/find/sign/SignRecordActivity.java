/*
 * Sets up the check-in record screen: title text, a RecyclerView laid out as a four-column grid,
 * and separately inflated header and footer views that hold the record count and the rule text.
 * onCreate binds the views first and then configures the list, because setupRecyclerView uses the
 * list field that initView assigns.
 */
package com.braveren.papaedu.activity.find.sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;

public class SignRecordActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private RecyclerView recordList;
    private View headerView;
    private View footerView;
    private TextView recordNumView;
    private TextView ruleView;

    private void setupRecyclerView() {
        recordList.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private void initView() {
        backButton = findViewById(R.id.back_bar_iv);
        titleView = findViewById(R.id.title_bar_tv);
        recordList = findViewById(R.id.sign_record_rv);
        titleView.setText("打卡记录");

        // Inflating against the list's parent with attachToRoot false gives the header that
        // parent's layout parameters without adding it to the hierarchy. The footer below is
        // inflated the same way.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_sign_record, (ViewGroup) recordList.getParent(), false);
        recordNumView = headerView.findViewById(R.id.sign_record_num_tv);

        footerView = LayoutInflater.from(this).inflate(R.layout.footer_sign_record, (ViewGroup) recordList.getParent(), false);
        ruleView = footerView.findViewById(R.id.sign_rule_tv);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_record);
        initView();
        // Must run after initView, since recordList is assigned there.
        setupRecyclerView();
        initListener();
    }

    private void initListener() {

    }
}
