package com.braveren.papaedu.view.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * ExcelPanel的数据和视图：T为首行（列标题），L为首列（行标题），M为单元格
 *
 * Cells are addressed as (verticalPosition, horizontalPosition): the row, then the column.
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {

    private List<L> leftData = new ArrayList<>();
    private List<T> topData = new ArrayList<>();
    private List<? extends List<M>> majorData = new ArrayList<>();
    private ExcelPanel panel;

    /**
     * The context is not kept here; subclasses that need it hold their own.
     */
    public BaseExcelPanelAdapter(Context context) {
    }

    /**
     * Replaces all data and rebuilds the panel.
     *
     * @param leftData  one title per row
     * @param topData   one title per column
     * @param majorData one list of cells per row
     */
    public void setAllData(List<L> leftData, List<T> topData, List<? extends List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
        if (panel != null) {
            panel.rebuild();
        }
    }

    void attach(ExcelPanel panel) {
        this.panel = panel;
    }

    int getRowCount() {
        return leftData.size();
    }

    int getColumnCount() {
        return topData.size();
    }

    public L getLeftItem(int verticalPosition) {
        return leftData.get(verticalPosition);
    }

    public T getTopItem(int horizontalPosition) {
        return topData.get(horizontalPosition);
    }

    public M getCellItem(int verticalPosition, int horizontalPosition) {
        return majorData.get(verticalPosition).get(horizontalPosition);
    }

    /**
     * The view in the top-left corner, above the row titles and left of the column titles.
     */
    public abstract View createTitleView();

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition,
                                              int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int verticalPosition);
}
