/*
 * A titled table card with a title bar (text and arrow), a header row, and a row list wrapped in a
 * StateLayout. The adapter is created in the constructor. The loading view shows and the header
 * and its line stay hidden until setData receives a non-empty list. An empty list switches to the
 * empty view instead. addAll appends rows without touching the state view or header visibility.
 * data reads the adapter's current rows.
 */
package com.evretra.bls.market.detail.main.v2.view.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.market.databinding.MarketViewTableBinding
import com.evretra.bls.uilib.report.ITableItemStyle
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.widget.TableHeaderTitle
import com.evretra.bls.uilib.widget.statelayout.StateLayout

/**
 * 市场模块 v2 版
 * 基础信息及 回报 表格
 */
class CompanyTableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: MarketViewTableBinding
    private var tableAdapter: TableContentAdapter
    private var stateLayout: StateLayout? = null

    init {
        binding = MarketViewTableBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        // The header's horizontal list is handed to the adapter so each row's right-hand columns
        // scroll together with the header.
        tableAdapter = TableContentAdapter(binding.headerTitle.recycleView)
        binding.table.adapter = tableAdapter
        // The StateLayout wraps the table list and swaps it for loading, empty or content views.
        stateLayout = StateLayout.Builder(binding.table).create()
        stateLayout?.showLoadingData()
        binding.headerTitle.visibility = View.GONE
        binding.headerLine.visibility = View.GONE
    }

    fun setTitleBarHide() {
        binding.tvBar.visibility = View.GONE
    }

    fun setArrowHide() {
        binding.ivArrow.visibility = View.GONE
    }


    fun setTitle(title:String) {
        binding.tvTitle.text = title
    }
    fun setTabTitle(leftHeaderTitle: String, titles: List<String>) {
        binding.headerTitle.setTitle(leftHeaderTitle, titles)
    }


    fun setData(data: List<ITableRow>) {

        // An empty list only switches the view; rows already in the adapter are left as they are.
        if (data.isEmpty()) {
            stateLayout?.showEmptyData()
        } else {
            stateLayout?.showContent()
            // Once shown, the header and its line are not hidden again by a later empty list.
            binding.headerTitle.visibility = View.VISIBLE
            binding.headerLine.visibility = View.VISIBLE
            tableAdapter.submitData(data)
        }
    }

    /**
     * If this is called before setData, rows are added while the loading view is still on screen.
     */
    fun addAll(data: List<ITableRow>) {
        tableAdapter.addAll(data)
    }


    fun setOnClickArrowListener(l: OnClickListener?) {
        binding.ivArrow.setOnClickListener(l)
    }

    fun setTableHeaderStyle(tableHeaderStyle: TableHeaderTitle.DefHeaderTitleStyle) {
        binding.headerTitle.setTitleStyle(tableHeaderStyle)
    }

    /**
     * Existing rows are restyled through the adapter's payload refresh rather than a full rebind.
     */
    fun setItemStyle(itemStyle: ITableItemStyle) {
        tableAdapter.setStyle(itemStyle)
    }

    /**
     * Read live from the adapter, so rows appended with addAll are included.
     */
    val data: List<ITableRow>
        get() = tableAdapter.items
}
