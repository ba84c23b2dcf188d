/*
 * Builds a table in code: a fixed header with a corner title and column titles, above a vertically
 * scrolling body of row titles beside the cells. The row titles and cells share one ScrollView, so
 * vertical scrolling stays aligned by structure, while the two horizontal scroll views mirror each
 * other through listeners. The adapter passed to setAdapter is attached so that its setAllData
 * calls rebuild, which recreates every title and cell view from the data.
 */
package com.braveren.papaedu.view.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.view.HorizontalScrollListenerView;

/**
 * 表格：左上角标题、首行列标题、首列行标题和单元格。
 * 单元格左右滚动时列标题跟着滚动，上下滚动时行标题跟着滚动
 */
public class ExcelPanel extends LinearLayout {

    private final LinearLayout titleContainer;
    private final LinearLayout topRow;
    private final HorizontalScrollListenerView topScroll;
    private final LinearLayout leftColumn;
    private final LinearLayout cellRows;
    private final HorizontalScrollListenerView cellScroll;
    /**
     * Null until setAdapter; rebuild needs it set.
     */
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // First line: the corner title, then the column titles.
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        titleContainer = new LinearLayout(context);
        header.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        topScroll = new HorizontalScrollListenerView(context);
        topScroll.setHorizontalScrollBarEnabled(false);
        topRow = new LinearLayout(context);
        topRow.setOrientation(HORIZONTAL);
        topScroll.addView(topRow);
        // Width 0 with weight 1 gives the column titles all the width left after the corner title.
        header.addView(topScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Below it, scrolling vertically together: the row titles and the cells.
        ScrollView bodyScroll = new ScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(HORIZONTAL);
        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        body.addView(leftColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cellScroll = new HorizontalScrollListenerView(context);
        cellScroll.setHorizontalScrollBarEnabled(false);
        cellRows = new LinearLayout(context);
        cellRows.setOrientation(VERTICAL);
        cellScroll.addView(cellRows);
        body.addView(cellScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bodyScroll.addView(body);
        // Height 0 with weight 1 gives the body all the height below the header, which stays still
        // while the body scrolls.
        addView(bodyScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // Each horizontal scroll follows the other; scrollTo to the same x changes nothing, so the
        // pair does not loop.
        topScroll.setOnScrollListener((view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                cellScroll.scrollTo(scrollX, 0));
        cellScroll.setOnScrollListener((view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                topScroll.scrollTo(scrollX, 0));
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        // Attaching before rebuild lets later setAllData calls on the adapter refresh this panel.
        adapter.attach(this);
        titleContainer.removeAllViews();
        // The corner view is replaced on each setAdapter; rebuild does not touch it.
        titleContainer.addView(adapter.createTitleView());
        rebuild();
    }

    /**
     * Creates and binds every title and cell view again from the adapter's data.
     */
    void rebuild() {
        topRow.removeAllViews();
        leftColumn.removeAllViews();
        cellRows.removeAllViews();
        // Nothing is recycled: 10 rows by 5 columns creates 5 + 10 + 50 = 65 holders plus 10 row
        // layouts.
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        // viewType is always 0 here, and each holder is added to its parent only after binding.
        for (int column = 0; column < columns; column++) {
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(topRow, 0);
            adapter.onBindTopViewHolder(holder, column);
            topRow.addView(holder.itemView);
        }
        // Titles and cells line up only if the adapter's top and cell views share widths and its
        // left and cell views share heights, as nothing here matches sizes.
        for (int row = 0; row < rows; row++) {
            RecyclerView.ViewHolder leftHolder = adapter.onCreateLeftViewHolder(leftColumn, 0);
            adapter.onBindLeftViewHolder(leftHolder, row);
            leftColumn.addView(leftHolder.itemView);

            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            for (int column = 0; column < columns; column++) {
                RecyclerView.ViewHolder cellHolder = adapter.onCreateCellViewHolder(rowLayout, 0);
                adapter.onBindCellViewHolder(cellHolder, row, column);
                rowLayout.addView(cellHolder.itemView);
            }
            cellRows.addView(rowLayout);
        }
    }
}
