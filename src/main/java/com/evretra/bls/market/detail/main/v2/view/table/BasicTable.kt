/*
 * Shows a table as a header row above a vertical list of rows, with a half-dp grey divider under
 * each row, and passes the rows to a TableContentAdapter. setTabTitle fills the header labels.
 * setData creates the adapter on its first call, binding it to the header's horizontal list so
 * every row's columns scroll in step with the header, and then submits the rows.
 */
package com.evretra.bls.market.detail.main.v2.view.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketBasicTableBinding
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 市场模块 v2 版
 * 基础信息及 回报 表格
 */
class BasicTable @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: MarketBasicTableBinding
    /**
     * Stays null until the first setData, so until then binding.table has no adapter and shows
     * nothing.
     */
    private var tableContentAdapter: TableContentAdapter? = null

    init {
        // Passing this as the parent attaches the inflated header and table views straight into
        // this layout.
        binding = MarketBasicTableBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        // 给表格添加分割线
        binding.table.addItemDecoration(
            DivideItemDecoration(
                ScreenUtil.dp2px(0.5f),
                getColor(R.color.grey_3),
                divideInBottom = true
            )
        )
    }

    fun setTabTitle(leftHeaderTitle: String, titles: List<String>) {
        binding.headerTitle.setTitle(leftHeaderTitle, titles)
    }


    /**
     * Because List is covariant, a List of any ITableRow subtype is accepted where the adapter
     * expects ITableRow rows.
     */
    fun <T : ITableRow> setData(data: List<T>) {


        // The first call builds one adapter that ties every row's right-hand list to the header list,
        // so the columns scroll horizontally together; later calls reuse it.
        val tableContentAdapter = this.tableContentAdapter
            ?: TableContentAdapter(binding.headerTitle.getRecycleView()).also {
                this.tableContentAdapter = it
                binding.table.adapter = it
            }
        tableContentAdapter.submitData(data)
    }

}
