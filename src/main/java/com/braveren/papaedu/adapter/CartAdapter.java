/*
 * Binds shopping-cart rows and works out each line's total from its quantity and unit price. Each
 * row has a selection checkbox whose changes are written back to the item and reported through
 * CheckListener. Rows whose status is not 1 are dimmed and show an unavailable notice instead of a
 * price. Course titles get a category abbreviation tag, looked up in the global
 * AppConfig.categoryList. Quantity buttons, the cover and the teacher line are registered as
 * child-click targets. Whoever listens for those clicks handles them, and the adapter only
 * displays buy_qty.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.CartBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.view.ColorTagSpan;

import java.util.List;

/**
 * 购物车
 */
public class CartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

    /**
     * unitPrice, buyQty and totalPrice are scratch values that each convert call overwrites. After
     * binding they hold the last bound row's numbers, not those of any particular item.
     */
    private float unitPrice;//单价
    private int buyQty;//数量

    private float totalPrice;//总价

    private Context context;

    private CheckListener checkListener;

    public CartAdapter(int layoutResId, @Nullable List<CartBean> data, Context context) {
        super(layoutResId, data);

        this.context = context;
        // Registering these ids makes the library send their taps to the item-child click
        // listener, which is where quantity changes are handled.
        addChildClickViewIds(R.id.buy_course_img_iv, R.id.buy_teacher_tv, R.id.buy_count_subtract_tv, R.id.buy_count_plus_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartBean item) {
        buyQty = item.getBuy_qty();
        unitPrice = item.getCourse_attribute().getUnit_price();

        // Line total, for example 3 × 19.9 = 59.7, computed in float arithmetic.
        totalPrice = buyQty * unitPrice;

        final CheckBox checkBox = helper.getView(R.id.cart_del_cb);
        // The old listener is removed before setChecked. Otherwise restoring a recycled view's
        // state would fire the previous row's listener and overwrite that item's flag.
        checkBox.setOnCheckedChangeListener(null);
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Only status 1 rows can be selected. The status block below sets the checkbox INVISIBLE
        // for all other rows, so in the end it keeps its space rather than collapsing.
        if (item.getStatus() != 1) {
            checkBox.setClickable(false);
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setClickable(true);
            checkBox.setVisibility(View.VISIBLE);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bean's checked flag is only updated when a listener is registered. With no
                // listener the box toggles visually while item.isChecked stays unchanged.
                if (checkListener != null) {
                    item.setChecked(isChecked);
                    checkListener.onCheckChanged(isChecked);
                }
            }
        });

        ImageView imgCover = helper.getView(R.id.buy_course_img_iv);
        Glide.with(context.getApplicationContext())
                .load(item.getCourse().getCover_image_url())
                .apply(MyApplication.courseBlankOptions)
                .into(imgCover);

        // The teacher line hides only when both subject and level names are empty. Otherwise the
        // two are joined with a full-width semicolon.
        if (TextUtils.isEmpty(item.getCourse_subject().getName()) && TextUtils.isEmpty(item.getTeacher_level().getName())) {
            helper.getView(R.id.buy_teacher_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.buy_teacher_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.buy_teacher_tv, item.getCourse_subject().getName() + "；" + item.getTeacher_level().getName());
        }

        TextView invalidTv = helper.getView(R.id.cart_invalid_info_tv);
        // Status 2 shows the off-shelf notice. Every other value except 1 is treated as sold out.
        // Each branch resets alpha and visibility because recycled views keep the previous row's
        // settings.
        if (item.getStatus() != 1) {   //商品状态，1: 上架，2: 下架
            if (item.getStatus() == 2) {
                checkBox.setVisibility(View.INVISIBLE);
                helper.getView(R.id.cart_invalid_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.buy_course_price_ll).setVisibility(View.INVISIBLE);
                helper.getView(R.id.item_cart_rl).setAlpha(0.7f);
                invalidTv.setVisibility(View.VISIBLE);
                invalidTv.setText("商品已下架");
            } else {
                helper.getView(R.id.buy_course_price_ll).setVisibility(View.INVISIBLE);
                helper.getView(R.id.cart_invalid_tv).setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.INVISIBLE);
                helper.getView(R.id.item_cart_rl).setAlpha(0.7f);
                invalidTv.setVisibility(View.VISIBLE);
                invalidTv.setText("商品已售罄");
            }
        } else {
            helper.getView(R.id.cart_invalid_tv).setVisibility(View.GONE);
            helper.getView(R.id.buy_course_price_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_cart_rl).setAlpha(1f);
            invalidTv.setVisibility(View.GONE);
        }

        //设置课程的名称，课程名称前添加分类缩写前缀
        List<CategoriesBean> categoriesBeans = AppConfig.categoryList;
        String prefix = "";
        // Category id 0, a null list or an empty list gives no prefix. Otherwise the first
        // category whose id matches wins.
        if (item.getCourse().getCategory_id() != 0 && categoriesBeans != null && categoriesBeans.size() != 0) {
            for (CategoriesBean categoriesBean : AppConfig.categoryList) {
                if (categoriesBean.getId() == item.getCourse().getCategory_id()) {
                    prefix = " " + categoriesBean.getAbbr() + " ";
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(prefix)) {
            // With abbreviation "EN" the prefix is " EN " (length 4). The text becomes " EN " +
            // two spaces + title, and the tag span covers indices 0 to 4.
            SpannableString spannableString = new SpannableString(prefix + "  " + item.getCourse().getTitle());
            ColorTagSpan colorTagSpan = new ColorTagSpan(Color.parseColor("#FF667482"), Color.WHITE, 11);
            spannableString.setSpan(colorTagSpan, 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.buy_course_name_tv, spannableString);
        } else {
            helper.setText(R.id.buy_course_name_tv, item.getCourse().getTitle());
        }

        TextView itemCourseTag =  helper.getView(R.id.item_course_tag_tv);
        // An empty tag hides the label. "直播" gets one background and colour, and any other tag
        // gets the second style. The text is set in all cases.
        if (TextUtils.isEmpty(item.getCourse().getTag())){
            itemCourseTag.setVisibility(View.GONE);
        } else if (TextUtils.equals("直播",item.getCourse().getTag())){
            itemCourseTag.setVisibility(View.VISIBLE);
            itemCourseTag.setBackgroundResource(R.drawable.shape_gray_theme);
            itemCourseTag.setTextColor(Color.parseColor("#FF20A84C"));
        }else {
            itemCourseTag.setVisibility(View.VISIBLE);
            itemCourseTag.setBackgroundResource(R.drawable.shape_record_bg);
            itemCourseTag.setTextColor(Color.parseColor("#FF225375"));
        }
        itemCourseTag.setText(item.getCourse().getTag());

        helper.setText(R.id.list_course_time_tv,item.getCourse().getSubtitle());
        TextView priceTv = helper.getView(R.id.buy_course_price_tv);
        // Shows the line total, not the unit price. AppUtils.formatDecimal formats it.
        priceTv.setText("¥ " + AppUtils.formatDecimal(totalPrice));

        TextView countTv = helper.getView(R.id.buy_count_tv);
        countTv.setText(buyQty + "");
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Reports only the new checked state, not which item changed. Listeners must scan the data for
     * isChecked items.
     */
    public interface CheckListener {
        void onCheckChanged(boolean isCheck);
    }
}
