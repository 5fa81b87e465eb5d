/*
 * Builds on the base stock quote adapter for rows that show a symbol, an info line and a nested
 * quote-field list. Single taps inside the nested list are passed on as clicks on the whole row.
 * Push events update the matching row in place and notify only that position, with a payload
 * attached.
 */
package com.evretra.bls.market.widget.stock

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemStockQuoteListBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.adapter.BindingAdapter.BindingViewHolder

class StockMultiFieldItemAdapter<T : MarketStockValueBean>(header: RecyclerView) :
    BaseStockQuoteAdapter<T>(header) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MarketItemStockQuoteListBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The nested list receives the touches, so a single tap is detected here and replayed as a
        // click on the row's itemView.
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                holder.itemView.performClick()
                return super.onSingleTapUp(e)
            }
        }
        val gestureDetector = GestureDetector(parent.context, gestureListener)
        holder.binding.quoteFieldRv.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the nested list still scrolls.
            false
        }
        return holder
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemStockQuoteListBinding>,
        position: Int,
        item: T
    ) {
        holder.binding.tvSymbol.text = item.stockShowName()
        holder.binding.tvInfo.text = item.symbolShowName()
    }

    fun fromPushUpdate(event: MarketReceiveDataEvent) {
        val bean = event.firstBean
        // Events that did not come from a push, or that carry no first bean, are ignored.
        if (!event.isFromPush || bean == null) {
            return
        }
        // Rows are matched by stockId, only the first match is updated, and stocks not in the list
        // are skipped.
        val index = items.indexOfFirst { it.stockId == bean.stockId }
        if (index != -1) {
            mutableItems[index].copyFromPush(bean)
            notifyItemChanged(index, "ZMQ_UPDATE")
        }
    }

}
