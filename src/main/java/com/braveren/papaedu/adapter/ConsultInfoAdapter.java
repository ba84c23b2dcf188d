/*
 * Fills exam-seat rows from ConsultBean. City and seat status go in as plain text, while room
 * name, exam type, exam mode and deadline each become a label followed by its value. Only the
 * value is drawn in AppConfig.TEXT_DARK_COLOR. No state is kept between binds.
 */
package com.braveren.papaedu.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.bean.ConsultBean;
import com.braveren.papaedu.config.AppConfig;

import java.util.List;

public class ConsultInfoAdapter extends BaseQuickAdapter<ConsultBean, BaseViewHolder> {


    public ConsultInfoAdapter(int layoutResId, @Nullable List<ConsultBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConsultBean item) {
        helper.setText(R.id.exam_city_tv, item.getCity());
        helper.setText(R.id.exam_status_tv, item.getSeat_status());
        String txt1 = "考场名称 "+item.getCenter_name();
        SpannableString spannableString1 = new SpannableString(txt1);
        // One span object is set on all four strings; each setSpan call attaches it to a separate
        // SpannableString.
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(AppConfig.TEXT_DARK_COLOR);
        // Offset 5 skips the four-character label and its trailing space, so colouring starts at
        // the value; a null value still appends the text null, and that text is coloured.
        spannableString1.setSpan(foregroundColorSpan2, 5, txt1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.exam_room_tv, spannableString1);
        String txt2 = "考试类型 "+item.getExam_type();
        SpannableString spannableString2 = new SpannableString(txt2);
        spannableString2.setSpan(foregroundColorSpan2, 5, txt2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.exam_type_tv,spannableString2);
        String txt3 = "考试方式 "+item.getExam_way();
        SpannableString spannableString3 = new SpannableString(txt3);
        spannableString3.setSpan(foregroundColorSpan2, 5, txt3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.exam_mode_tv,spannableString3);
        String txt4 = "报名及转考、退考截止日期 "+item.getEnded_at();
        SpannableString spannableString4= new SpannableString(txt4);
        // This label is twelve characters plus a space, hence offset 13 instead of 5; changing any
        // label's text means changing its offset too.
        spannableString4.setSpan(foregroundColorSpan2, 13, txt4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.exam_time_tv,spannableString4);
    }
}
