/*
 * Shows recommended menu entries as icons with titles, laid out in two rows. The constructor
 * derives a column count from the item count, and convert sizes each icon to an equal share of the
 * screen width.
 */
package com.braveren.papaedu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.MainMenu;
import com.braveren.papaedu.utils.ScreenUtil;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<MainMenu, BaseViewHolder> {

    private List<MainMenu> menus;
    /**
     * Computed once in the constructor, so it does not follow later changes to the list.
     */
    private int columnCount;

    public RecommendAdapter(int layoutResId, @Nullable List<MainMenu> data) {
        super(layoutResId, data);
        menus = data;
        // Two rows: columns = half the items rounded up, at most 5
        int rowCount = (menus.size() / 2) + (menus.size() % 2);
        // With 12 items, half rounded up is 6, so the count is capped at 5. With 7 items it is 3 +
        // 1 = 4.
        if (rowCount > 5) {
            columnCount = 5;
        } else {
            columnCount = (menus.size() / 2) + (menus.size() % 2);
        }

        // An empty list gives 0 columns. Forcing 1 keeps the division in convert from dividing by
        // zero.
        if (columnCount == 0) {
            columnCount = 1;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MainMenu item) {
        ImageView mRecommendIconIv = (ImageView) helper.getView(R.id.item_recommend_icon_iv);
        // The cast requires the icon's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecommendIconIv.getLayoutParams();
        // For a screen 1080 pixels wide and 4 columns, each icon is 270 pixels wide.
        params.width = ScreenUtil.screenWidth / columnCount;
        mRecommendIconIv.setLayoutParams(params);
        Glide.with(MyApplication.Companion.getContextProperty())
                .load(item.getImage_url())
                .apply(MyApplication.placeholderOptions)
                .into(mRecommendIconIv);
        helper.setText(R.id.item_recommend_name_iv, item.getTitle());
    }
}
