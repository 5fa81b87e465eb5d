/*
 * Shows a generic table made of a header view and a TableContentAdapter body that takes ITableRow
 * rows. bindData splits the headers into a left title and column titles, hides the header when the
 * list is empty, and then replaces the rows. setData and addData replace or append rows directly.
 */
package com.evretra.bls.market.detailf10.template.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.market.databinding.MarketBasicTableBinding
import com.evretra.bls.market.detail.main.v2.view.table.TableContentAdapter
import com.evretra.bls.uilib.entity.market.TableTemplateBean
import com.evretra.bls.uilib.report.ITableRow

class TableTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = MarketBasicTableBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The body adapter receives the header's right-hand RecyclerView, so binding must already be
     * set up, and its earlier declaration ensures that.
     */
    private val tableAdapter = TableContentAdapter(binding.headerTitle.getRecycleView())

    init {
        orientation = VERTICAL
        binding.table.adapter = tableAdapter
    }

    fun setTabTitle(leftTitle: String, rightTitles: List<String>, ) {
        binding.headerTitle.setTitle(leftTitle, rightTitles)
    }

    fun setData(data: List<ITableRow>) {
        tableAdapter.submitData(data)
    }

    fun bindData(data: TableTemplateBean) {
        if (data.headers.isNotEmpty()){
            val leftTitle = data.headers.first()
            // Only the first header is removed; with a single header, the right side gets an empty
            // title list.
            val rightTitles = data.headers.takeLast(data.headers.size - 1)
            setTabTitle(leftTitle, rightTitles)
            binding.headerTitle.visibility = View.VISIBLE
        }else{
            binding.headerTitle.visibility = View.GONE
        }
        // Rows are replaced even when the header is hidden.
        setData(data.values)
    }

    fun addData(data: List<ITableRow>) {
        tableAdapter.addAll(data)
    }

    fun isEmpty(): Boolean = tableAdapter.items.isEmpty()
}
