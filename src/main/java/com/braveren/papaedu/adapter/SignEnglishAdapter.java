/*
 * Lists the sentences of a sign-in article in a caller-supplied typeface. The sentence at
 * selectedPosition gets a playing icon and green text; the others get an idle icon and dark text.
 */
package com.braveren.papaedu.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.SignArticleContentBean;

import java.util.List;

public class SignEnglishAdapter extends BaseQuickAdapter<SignArticleContentBean.OriginalContentBean, BaseViewHolder> {
    private Typeface typeface;
    private int selectedPosition = -1;

    public SignEnglishAdapter(int layoutResId, @Nullable List<SignArticleContentBean.OriginalContentBean> data, Typeface typeface) {
        super(layoutResId, data);
        this.typeface = typeface;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignArticleContentBean.OriginalContentBean item) {
        TextView tv = helper.getView(R.id.sign_english_content_tv);
        ImageView iv = helper.getView(R.id.sign_english_play_state_iv);
        tv.setTypeface(typeface);
        // selectedPosition is compared with the adapter position minus one, so selectedPosition 0
        // highlights adapter position 1. The default -1 therefore matches adapter position 0.
        if (helper.getAdapterPosition() - 1 == selectedPosition) {
            iv.setImageResource(R.drawable.sign_playing);
            tv.setTextColor(AppConfig.GREEN_COLOR);
        } else {
            tv.setTextColor(AppConfig.TEXT_DARK_COLOR);
            iv.setImageResource(R.drawable.sign_no_play);
        }
        tv.setText(item.getContent());
    }

    public void setSelectedPosition(int position) {
        // Only stores the value; icons and colors change after a rebind.
        selectedPosition = position;
    }
}
