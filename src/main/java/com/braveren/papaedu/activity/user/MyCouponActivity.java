/*
 * Shows the user's coupon list and, in selection mode, returns the picked coupon to the caller.
 * onCreate reads the intent extras, then builds the views, the adapter over the shared coupons
 * list and the listeners, in that order: setupAdapter needs the empty view, and initListener needs
 * the adapter. Both loaders replace the contents of the same coupons list in place and then notify
 * the adapter, so the adapter keeps reading one list object. When the add-coupon screen opened by
 * the "添加" button returns RESULT_OK, the list is reloaded.
 */
package com.braveren.papaedu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.FloatViewBaseActivity;
import com.braveren.papaedu.adapter.CouponAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CouponBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends FloatViewBaseActivity implements View.OnClickListener {

    private ImageView backBarIv;
    private TextView saveBarTv;
    private TextView titleBarTv;
    private RecyclerView couponRv;
    private CouponAdapter adapter;
    /**
     * Shared with CouponAdapter by reference. It is only cleared and refilled, never reassigned,
     * so the adapter always renders this list.
     */
    private List<CouponBean> coupons = new ArrayList<>();
    private SmartRefreshLayout couponRefreshLayout;

    private View emptyView;
    // flag = 0  我的优惠券
    // flag = 1  选择优惠券
    private int flag;

    //是否购买的标志位
    private boolean isBuy;
    //课程的id
    private int courseId;

    //页码
    private int page = 1;
    private TextView blankPageTv;
    private TextView blankPageChooseTv;

    private void initListener() {
        backBarIv.setOnClickListener(this);
        saveBarTv.setOnClickListener(this);

        // A tap returns a result only in selection mode (flag 1); in list mode taps do nothing.
        // The result carries the title, amount, id and the whole CouponBean, and putExtra accepts
        // the bean only if CouponBean is Serializable or Parcelable.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (flag == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("couponName", MyCouponActivity.this.coupons.get(position).getTitle());
                    intent.putExtra("money", MyCouponActivity.this.coupons.get(position).getMoney());
                    intent.putExtra("couponId", MyCouponActivity.this.coupons.get(position).getId());
                    intent.putExtra("coupon", MyCouponActivity.this.coupons.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view toggles the expanded state at that position.
                // notifyDataSetChanged then redraws every row, not only the toggled one.
                MyCouponActivity.this.adapter.toggleExpanded(position);
                MyCouponActivity.this.adapter.notifyDataSetChanged();
            }
        });
        couponRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh picks the loader by flag, while onCreate picks it by courseId. A
                // caller that passes a courseId without flag 1 therefore gets course coupons first
                // and the user's own coupons on refresh.
                if (flag == 1) {
                    //说明是选择优惠券
                    loadCourseCoupons();
                } else {
                    //我的优惠券
                    page = 1;
                    loadMyCoupons();
                }
            }
        });
    }

    private void initView() {
        backBarIv = findViewById(R.id.back_bar_iv);
        titleBarTv = findViewById(R.id.title_bar_tv);
        titleBarTv.setText("优惠券");
        saveBarTv = findViewById(R.id.save_bar_tv);
        saveBarTv.setVisibility(View.VISIBLE);
        saveBarTv.setText("添加");

        couponRefreshLayout = findViewById(R.id.coupon_sl);
        couponRefreshLayout.setRefreshHeader(new ClassicsHeader(MyCouponActivity.this));

        couponRv = findViewById(R.id.my_coupon_rv);
        // Inflated with the RecyclerView's parent only for layout params and not attached (false),
        // because the adapter places it through setEmptyView when the list is empty.
        emptyView = LayoutInflater.from(MyCouponActivity.this).inflate(R.layout.blank_page_layout,
                (ViewGroup) couponRv.getParent(), false);
        blankPageTv = emptyView.findViewById(R.id.blank_page_tv);
        blankPageTv.setText(R.string.no_coupon);
        ImageView blankPageIv = emptyView.findViewById(R.id.blank_page_iv);
        blankPageIv.setImageResource(R.drawable.coupon_no_data_img);
        blankPageChooseTv = blankPageTv.findViewById(R.id.blank_page_choose_tv);
    }

    /**
     * Fetches all of the user's coupons in one request on the io scheduler and handles the
     * response on the main thread. Every outcome dismisses the loading dialog shown in onCreate
     * and stops the refresh spinner. A null body or null data leaves the current list untouched.
     */
    private void loadMyCoupons() {

        RetrofitClient.getInstance().getApi().getCouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponBean>>(MyCouponActivity.this) {
                    @Override
                    public void onServerError(int code, String msg) {
                        LoadingDialog.dismiss();
                        couponRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Network and parse failures reuse the server-error path, so the dialog
                        // and spinner are still released.
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CouponBean>> baseBean) {
                        LoadingDialog.dismiss();
                        couponRefreshLayout.finishRefresh();
                        if (baseBean == null || baseBean.getData() == null) {
                            return;
                        }
                        // Clearing and then adding in place replaces the list wholesale. An empty
                        // data list leaves coupons empty, and the adapter then shows the empty
                        // view.
                        coupons.clear();
                        coupons.addAll(baseBean.getData());
                        adapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * 获取可用于该课程的优惠券和不可用于该课程的优惠券
     */
    private void loadCourseCoupons() {

        // Same flow as loadMyCoupons, filtered by courseId. No loading dialog is shown on this
        // path, so only the refresh spinner is stopped.
        RetrofitClient.getInstance().getApi().getCourseCouponList(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponBean>>(MyCouponActivity.this) {
                    @Override
                    public void onServerError(int code, String msg) {
                        couponRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CouponBean>> baseBean) {
                        couponRefreshLayout.finishRefresh();
                        if (baseBean == null || baseBean.getData() == null) {
                            return;
                        }
                        coupons.clear();
                        coupons.addAll(baseBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void setupAdapter() {
        couponRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the coupons list itself, so later clear/addAll calls followed by a
        // notify are enough to update the screen.
        adapter = new CouponAdapter(R.layout.item_my_coupon, coupons, this);
        adapter.setEmptyView(emptyView);
        couponRv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child that returns RESULT_OK reloads the list for the
        // current mode, including CouponAddActivity started with 10002.
        if (resultCode == RESULT_OK) {
            if (flag == 1) {
                loadCourseCoupons();
            } else {
                loadMyCoupons();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar_iv:
                finish();
                break;
            case R.id.save_bar_tv:
                // Started for a result so that onActivityResult can refresh the list after a
                // coupon is added.
                startActivityForResult(new Intent(this, CouponAddActivity.class), 10002);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);

        //获取数据源
        Intent intent = getIntent();
        // Missing extras default to list mode (flag 0), isBuy false and courseId 0, and a courseId
        // of 0 makes onCreate load the user's own coupons.
        flag = intent.getIntExtra("flag", 0);
        isBuy = intent.getBooleanExtra("isBuy", false);
        courseId = intent.getIntExtra("courseId", 0);
        initView();
        setupAdapter();
        initListener();
        //当选择优惠券的时候需要传入courseId和选课
        if (courseId > 0) {
            loadCourseCoupons();
        } else {
            LoadingDialog.show(MyCouponActivity.this, "");
            loadMyCoupons();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
