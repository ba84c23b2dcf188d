/*
 * Shows coupons as collapsible rows with title, expiry, amount and usage rules. The rules and a
 * down arrow appear only for the one row whose layout position equals selectedPosition. Clicks on
 * the info area are registered as child clicks for the host's listener. toggleExpanded only
 * changes the field, so rows reflect it once they are rebound.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.CouponBean;

import java.util.List;

/*
 *@Description: 优惠券
 * */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private Context hostContext;
    /**
     * -1 means no row is expanded, and at most one row is expanded at a time.
     */
    private int selectedPosition = -1;

    public CouponAdapter(int layoutResId, @Nullable List<CouponBean> data, Context context) {
        super(layoutResId, data);
        hostContext = context;
        addChildClickViewIds(R.id.coupon_info_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.coupon_name_tv, item.getTitle());
        helper.setText(R.id.coupon_time_tv, "有效期至："+item.getExpired_at());
        // Appending an empty string turns the amount into text whatever its type.
        helper.setText(R.id.coupon_price_tv, item.getMoney()+ "");
        helper.setText(R.id.use_rule_tv, item.getDescription());

        ImageView iv_more=helper.getView(R.id.info_more_iv);
        if (helper.getLayoutPosition()==selectedPosition){
            iv_more.setImageResource(R.drawable.coupon_down_arrow);
            helper.getView(R.id.use_rule_tv).setVisibility(View.VISIBLE);
        }else {
            iv_more.setImageResource(R.drawable.coupon_right_arrow);
            helper.getView(R.id.use_rule_tv).setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void toggleExpanded(int clickPostion) {
        //selectedPosition 是用来标记之前点击的item
        // clickPostion一直是点击的position
        if (clickPostion == selectedPosition) {
            selectedPosition = -1;
        } else {
            selectedPosition = clickPostion;
        }
    }
}
