/*
 * Adapts one shareholder table into a RecyclerView as a single row. The title, header labels and
 * bottom padding are fixed at construction and applied only when the CompanyTableView is created.
 * Row data arrives later through submitData, which replaces the held Shareholder wrapper and
 * rebinds everything.
 */
package com.evretra.bls.market.detail.main.tab.company.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.detail.main.v2.view.table.CompanyTableView
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.commonlib.utils.ScreenUtil

class ShareholderItemAdapter(
        private val title: String,
        private val leftHeaderTitle: String,
        private val titles: List<String>,
        private val paddingBottomDp: Float = 0f)
    : RecyclerView.Adapter<ShareholderItemAdapter.ShareholderItemViewHolder>() {

    private var tableItem: Shareholder<ITableRow>? = null

    class ShareholderItemViewHolder(val table: CompanyTableView) : RecyclerView.ViewHolder(table)

    class Shareholder<T : ITableRow>(data: List<T>) {
        val data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareholderItemViewHolder {
        val table = CompanyTableView(parent.context)
        table.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        table.setTitle(title)
        table.setTabTitle(leftHeaderTitle, titles)
        // paddingBottomDp is given in dp and converted to pixels by ScreenUtil.dp2px, so the
        // default 0f adds no bottom padding.
        table.setPadding(0, 0, 0, ScreenUtil.dp2px(paddingBottomDp))
        return ShareholderItemViewHolder(table)
    }

    override fun getItemCount(): Int {
        return if (tableItem == null) 0 else 1
    }

    override fun onBindViewHolder(holder: ShareholderItemViewHolder, position: Int) {
        // The assertion relies on getItemCount returning 0 until submitData has set tableItem.
        holder.table.setData(tableItem!!.data)
    }

    fun submitData(data: Shareholder<ITableRow>) {
        tableItem = data
        notifyDataSetChanged()
    }
}
