/*
 * Binds order type rows, each with a name and a description, and shows a check icon on the row at
 * selectPosition.
 */
package com.evretra.bls.market.marketmocktrading.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evretra.bls.market.R
import com.evretra.bls.market.marketmocktrading.bean.OrderTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class OrderTypeAdapter : BaseQuickAdapter<OrderTypeBean, BaseViewHolder>(com.evretra.bls.market.R.layout.mock_item_order_type) {

     /**
      * Index of the row that gets the check icon. A value of -1, or any index past the list, marks
      * no row. A change shows only after the rows are rebound, for example through
      * notifyDataSetChanged.
      */
     var selectPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: OrderTypeBean) {
        val name = holder.getView<TextView>(com.evretra.bls.market.R.id.tv_order_name)
        val text = holder.getView<TextView>(com.evretra.bls.market.R.id.tv_order_text)
        val select = holder.getView<ImageView>(R.id.iv_select)
        name.text = item.name
        text.text = item.text
        // Both branches set visibility because recycled holders keep the state of their previous
        // row.
        if (holder.layoutPosition == selectPosition) {
            select.visibility = View.VISIBLE
        } else {
            select.visibility = View.GONE
        }
    }
}
