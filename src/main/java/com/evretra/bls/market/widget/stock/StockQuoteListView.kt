/*
 * Stacks a StockQuoteListHeader over a list of stock rows that ends with a "no more" footer. The
 * row adapter is built on the header's field list view. The fields given to setQuoteFieldData are
 * kept here, shown in the header, and handed to the row adapter on each setData. Push events and
 * snapshots update existing rows in place, and sort events pass through to the header.
 */
package com.evretra.bls.market.widget.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewStockQuoteListBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.galvenia.common.utils.BLResUtils

class StockQuoteListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { MarketViewStockQuoteListBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Reading binding here inflates the layout while properties are initialized, so the header's
     * field list exists when the row adapter is created.
     */
    val adapter: StockMultiFieldItemAdapter<StockBean> = StockMultiFieldItemAdapter(binding.header.getRecycleView())
    private val noMoreAdapter = NoMoreAdapter()

    /** The list of stock rows, for scroll and visible-range lookups by the owner. */
    @get:JvmName("recycleViewOf")
    val recycleView: androidx.recyclerview.widget.RecyclerView get() = binding.rvStock
    /**
     * Kept so that setData can pass the current fields to the row adapter.
     */
    private val quoteFields = mutableListOf<QuoteFieldBean>()

    init {
        orientation = VERTICAL
        binding.rvStock.addItemDecoration(
            DivideItemDecoration(
                0.5f.dp, BLResUtils.getColor(R.color.gray_divider), 20.dp, 20.dp
            )
        )
        // ConcatAdapter places the footer after all stock rows.
        binding.rvStock.adapter = ConcatAdapter(adapter, noMoreAdapter)

        // Null items are ignored; other items are treated as BaseStockBean and open the market
        // detail page.
        adapter.setOnItemClickListener { _, item ->
            if (item != null) {
                PageJumpUtil.startMarketDetail(item as BaseStockBean)
            }
        }
    }

    fun setQuoteFieldData(quoteFieldBeans: List<QuoteFieldBean>) {
        quoteFields.clear()
        quoteFields.addAll(quoteFieldBeans)
        binding.header.setData(quoteFields)
    }

    fun setData(data: List<StockBean>) {
        adapter.submitData(data, quoteFields)
    }

    fun addData(data: List<StockBean>) {
        adapter.addAll(data)
    }

    fun isEmpty(): Boolean {
        return adapter.items.isEmpty()
    }

    fun setSortEventListener(listener: ((QuoteFieldBean, Int) -> Unit)?) {
        binding.header.setSortEventListener(listener)
    }

    fun updateSortField(field: Int, sortType: Int) {
        binding.header.updateSortField(field, sortType)
    }

    fun fromPushUpdate(event: MarketReceiveDataEvent) {
        adapter.fromPushUpdate(event)
    }

    fun updateSnapshot(snapshot: List<MarketStockValueBean>) {
        // Snapshot entries are matched to rows by stockId. Entries with no matching row are
        // skipped, and matched rows copy the new values into their existing beans.
        val list = adapter.items as MutableList<StockBean>
        snapshot.forEach {
            val index = list.indexOfFirst { item -> item.stockId == it.stockId }
            if (index != -1) {
                list[index].copyFromSnapshot(it)
            }
        }
        // The whole range is notified with the "PAYLOAD_SNAPSHOT" payload even when only some rows
        // matched. With 10 rows and 2 matches, all 10 rows get a partial rebind rather than a full
        // one.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "PAYLOAD_SNAPSHOT")
    }

    fun getRecycleView(): RecyclerView {
        return binding.rvStock
    }

    fun showNoMoreTips() {
        noMoreAdapter.show()
    }

    fun hideNoMoreTips() {
        noMoreAdapter.hide()
    }
}
