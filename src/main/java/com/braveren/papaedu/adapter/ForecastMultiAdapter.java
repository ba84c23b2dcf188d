/*
 * Renders a forecast list that mixes plain text rows (type 1) with collapsible part blocks (type
 * 2), where each part holds a nested list of labels drawn by ForecastPartAdapter. Each part's open
 * flag on its ForecastMultiItemEntity is the shared state: the sticky header built by
 * createHeaderHolder and bindStickyHeader flips it, and convert reads it on the next rebind to
 * show or hide the nested list. Clicking a label opens ForecastDetailActivity with the current tab
 * title and that part's labels, so setTabTitle should be called before any label can be clicked.
 */
package com.braveren.papaedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.find.forecast.ForecastDetailActivity;
import com.braveren.papaedu.bean.ForecastMultiItemEntity;

import java.util.List;

public class ForecastMultiAdapter extends BaseMultiItemQuickAdapter<ForecastMultiItemEntity, BaseViewHolder> {
    /**
     * Same list the base adapter holds; isPartHeader and bindStickyHeader index into it directly
     * with adapter positions.
     */
    private List<ForecastMultiItemEntity> forecastItems;//所有item数据
    private Context context;
    /**
     * Starts at 1; only changed by setCurrentPosition.
     */
    private int currentPosition = 1;//当前position
    private String tabTitle;//当前tab的标题

    public ForecastMultiAdapter(List<ForecastMultiItemEntity> data, Context context) {
        super(data);
        forecastItems = data;
        this.context = context;
        addItemType(1, R.layout.item_forecast_text);
        addItemType(2, R.layout.item_forecast_part);
        // Registers the part title view as a child-click target, so clicks on it reach the base
        // adapter's child-click listener.
        addChildClickViewIds(R.id.item_part_title_tv);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ForecastMultiItemEntity item) {
        switch (item.getItemType()) {
            case 1: //不带子item的正文类型
                helper.setText(R.id.item_forecast_text_tv, item.getContent());
                break;

            case 2: //有子item的分块条目
                TextView partTitle = helper.getView(R.id.item_part_title_tv);//分块标题
                partTitle.setText(item.getTitle());
                RecyclerView forecastPartRecycler = helper.getView(R.id.item_forecast_part_rv);//分块的内容
                // A fresh nested adapter and layout manager are built on every bind, so the nested
                // list always reflects the item's current labels after notifyDataSetChanged.
                ForecastPartAdapter partAdapter = new ForecastPartAdapter(R.layout.item_forecast_part, item.getLabels());
                forecastPartRecycler.setLayoutManager(new LinearLayoutManager(context));
                forecastPartRecycler.setAdapter(partAdapter);
                // Open parts show their labels with a down arrow; closed parts collapse the nested
                // list to GONE with a right arrow.
                if (item.isOpen()) {
                    forecastPartRecycler.setVisibility(View.VISIBLE);
                    partTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.coupon_down_arrow), null);
                } else {
                    forecastPartRecycler.setVisibility(View.GONE);
                    partTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.coupon_right_arrow), null);
                }
                partTitle.setVisibility(View.GONE);
                partAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Passes the label's index within item.getLabels(), not the outer row
                        // position; a null tabTitle would be concatenated as the text "null".
                        ForecastDetailActivity.launch(context, tabTitle + item.getTitle(), item.getLabels(), position);
                    }
                });
                break;
        }
    }


    /**
     * Identity mapping: outer adapter positions are used unchanged.
     */
    public int getRealPosition(int position) {
        return position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    /**
     * False for a null or empty list; otherwise position must lie inside the list or get throws.
     */
    public boolean isPartHeader(int position) {
        return forecastItems != null && forecastItems.size() != 0 && forecastItems.get(position).getItemType() == 2;
    }

    /**
     * Fills the sticky header for the row at position: part rows show their title and an arrow
     * matching their open state, other rows hide both views.
     */
    public void bindStickyHeader(final HeaderHolder headerHolder, final int position) {
        if (isPartHeader(position) && headerHolder != null) {
            headerHolder.titleView.setVisibility(View.VISIBLE);
            headerHolder.arrowView.setVisibility(View.VISIBLE);
            headerHolder.titleView.setText(forecastItems.get(position).getTitle());
            if (forecastItems.get(position).isOpen()) {
                headerHolder.arrowView.setImageResource(R.drawable.coupon_down_arrow);
            } else {
                headerHolder.arrowView.setImageResource(R.drawable.coupon_right_arrow);
            }
            headerHolder.arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the stored flag first, then updates the header arrow at once, since
                    // the header view is not rebound by the adapter.
                    forecastItems.get(position).setOpen(!forecastItems.get(position).isOpen());
                    if (forecastItems.get(position).isOpen()) {
                        headerHolder.arrowView.setImageResource(R.drawable.coupon_down_arrow);
                    } else {
                        headerHolder.arrowView.setImageResource(R.drawable.coupon_right_arrow);
                    }
                    // Rebinds every row so convert shows or hides this part's nested list
                    // according to the new flag.
                    notifyDataSetChanged();
                }
            });
        } else {
            headerHolder.titleView.setVisibility(View.GONE);
            headerHolder.arrowView.setVisibility(View.GONE);
        }
    }

    public HeaderHolder createHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticky_header, parent, false);
        return new HeaderHolder(view);
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView arrowView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.header_tv);
            arrowView = itemView.findViewById(R.id.header_iv);
        }
    }

    /**
     * Notifies only the new position; the row at the previous position is not rebound here.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyItemChanged(currentPosition);
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
