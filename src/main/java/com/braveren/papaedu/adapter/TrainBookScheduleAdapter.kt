/*
 * Fills a grid panel for booking training sessions. The top row holds String column headers, the
 * left column holds String row headers, and each cell shows a booking state taken from
 * ScheduleCellBean.status. Each create method inflates its layout and wraps it in a holder that
 * binds its view binding once. Each bind method then looks up its data by position through
 * getTopItem, getLeftItem or getCellItem. A tap on a cell is passed to the onClick lambda with the
 * row index first, so a screen reacts to bookings by setting onClick.
 */
package com.braveren.papaedu.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braveren.papaedu.R
import com.braveren.papaedu.bean.ScheduleCellBean
import com.braveren.papaedu.databinding.ItemTrainBookScheduleContentBinding
import com.braveren.papaedu.databinding.ItemTrainBookScheduleLeftBinding
import com.braveren.papaedu.databinding.ItemTrainBookScheduleTopBinding
import com.braveren.papaedu.view.excelpanel.BaseExcelPanelAdapter

class TrainBookScheduleAdapter(val context: Context) :
    BaseExcelPanelAdapter<String, String, ScheduleCellBean>(
        context
    ) {
    /**
     * The view is inflated with no parent, so layout attributes on the root of its XML are not
     * applied.
     */
    override fun createTitleView(): View {
        val titleView = LayoutInflater.from(context).inflate(
            R.layout.item_train_book_schedule_title, null
        )
        return titleView
    }

    //内容
    override fun onCreateCellViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent?.context).inflate(
            R.layout.item_train_book_schedule_content, parent, false
        )
        val holder = CellViewHolder(itemView)
        // Marking the holder as not recyclable stops RecyclerView from reusing it for other
        // positions, so each cell keeps the state its last bind gave it.
        holder.setIsRecyclable(false)
        return holder
    }

    //第一行数据
    override fun onCreateTopViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent?.context).inflate(
            R.layout.item_train_book_schedule_top, parent, false
        )
        val holder = TopViewHolder(itemView)
        holder.setIsRecyclable(false)
        return holder
    }

    //第一列
    override fun onCreateLeftViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent?.context).inflate(
            R.layout.item_train_book_schedule_left, parent, false
        )
        val holder = LeftViewHolder(itemView)
        holder.setIsRecyclable(false)
        return holder
    }

    //内容
    override fun onBindCellViewHolder(
        holder: RecyclerView.ViewHolder?,
        verticalPosition: Int,
        horizontalPosition: Int
    ) {
        val item = getCellItem(verticalPosition, horizontalPosition)
        val cellHolder = holder as? CellViewHolder
        // The cell's bean is stored as the container's tag, so code that holds only the view can
        // read the item back.
        cellHolder?.binding?.contentContainer?.tag = item

        // Status 2 shows white "预约" on the theme background and status 3 shows red "已预约"; any
        // other value shows grey "不可预约". A background resource of 0 removes any background.
        if (item.status == 2) { //可预约
            cellHolder?.binding?.contentTv?.setText("预约")
            cellHolder?.binding?.contentTv?.setTextColor(Color.WHITE)
            cellHolder?.binding?.contentTv?.setBackgroundResource(R.drawable.shape_theme_rec6)
        } else if (item.status == 3) { //已预约
            cellHolder?.binding?.contentTv?.setText("已预约")
            cellHolder?.binding?.contentTv?.setTextColor(Color.parseColor("#FF6C6C"))
            cellHolder?.binding?.contentTv?.setBackgroundResource(0)
        } else { //不可预约
            cellHolder?.binding?.contentTv?.setText("不可预约")
            cellHolder?.binding?.contentTv?.setTextColor(Color.parseColor("#CCCCCC"))
            cellHolder?.binding?.contentTv?.setBackgroundResource(0)
        }
        // The listener is set whatever the status, so onClick also fires for booked and
        // unavailable cells, and the handler has to check the status itself.
        cellHolder?.binding?.contentTv
            ?.setOnClickListener(View.OnClickListener { onClick(verticalPosition, horizontalPosition) })
    }

    //第一行
    override fun onBindTopViewHolder(holder: RecyclerView.ViewHolder?, horizontalPosition: Int) {
        val item = getTopItem(horizontalPosition)
        (holder as? TopViewHolder)?.binding?.topTv?.setText(item)
    }

    //第一列
    override fun onBindLeftViewHolder(holder: RecyclerView.ViewHolder?, verticalPosition: Int) {
        val item = getLeftItem(verticalPosition)
        (holder as? LeftViewHolder)?.binding?.leftTv?.setText(item)
    }

    /**
     * The binding is created once from the inflated view in init, so the bind methods only read
     * its fields.
     */
    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemTrainBookScheduleContentBinding
        init {
            this.binding = ItemTrainBookScheduleContentBinding.bind(itemView)
        }
    }

    class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemTrainBookScheduleTopBinding
        init {
            this.binding = ItemTrainBookScheduleTopBinding.bind(itemView)
        }
    }

    class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemTrainBookScheduleLeftBinding
        init {
            this.binding = ItemTrainBookScheduleLeftBinding.bind(itemView)
        }
    }

    /**
     * The cell binder calls this with the row (vertical) index first and the column second.
     * By default it does nothing.
     */
    var onClick: (verticalPosition: Int, horizontalPosition: Int) -> Unit =
        { verticalPosition: Int, horizontalPosition: Int -> }
}
