/*
 * A vertical layout that inflates a sortable header above a pull-to-refresh list of stock quote
 * rows, followed by a "no more" footer. Field definitions given to setQuoteFieldData are kept in
 * quoteFields, shown by the header and passed to the adapter on each setData, so fields should be
 * set before data for the columns to match. Sorting, push updates and colour changes are passed on
 * to the header or adapter, while snapshots patch matching rows in place.
 */
package com.evretra.bls.market.widget.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewRefreshStockQuoteListBinding
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.galvenia.common.utils.BLResUtils

/**
 * 行情列表View
 */
class SmartRefreshStockQuoteListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        MarketViewRefreshStockQuoteListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Built from the header inside binding, so this property must stay declared after binding.
     */
    val adapter = StockMultiFieldItemAdapter<StockBean>(binding.header.getRecycleView())

    private val noMoreAdapter = NoMoreAdapter()
    private val quoteFields = arrayListOf<QuoteFieldBean>()

    init {
        orientation = VERTICAL
        binding.rvStock.addItemDecoration(
            DivideItemDecoration(
                dp(0.5f),
                BLResUtils.getColor(R.color.gray_divider),
                dp(20),
                dp(20),
                divideInFirstTop = true
            )
        )
        // Concatenation order places the footer after every stock row.
        binding.rvStock.adapter = ConcatAdapter(adapter, noMoreAdapter)

        // Null items are ignored; a non-null item is cast to BaseStockBean before opening its
        // detail page.
        adapter.setOnItemClickListener { _, item ->
            item?.let { PageJumpUtil.startMarketDetail(it as BaseStockBean) }
        }
    }

    fun setQuoteFieldData(quoteFieldBeans: List<QuoteFieldBean>) {
        // Refills the same list instance instead of replacing it; setData later hands this list to
        // the adapter.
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

    fun isEmpty() = adapter.items.isEmpty()
    fun itemCount() = adapter.itemCount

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
        // Each snapshot entry updates only the first row with the same stockId, and entries with
        // no match are skipped; for example, two entries where one matches row 3 change only row
        // 3.
        val list = adapter.items as MutableList<StockBean>
        snapshot.forEach {
            val index = list.indexOfFirst { s -> s.stockId == it.stockId }
            if (index != -1) {
                list[index].copyFromSnapshot(it)
            }
        }

        // Every row is notified with the payload, so bound rows can apply a partial refresh.
        adapter.notifyItemRangeChanged(0,adapter.itemCount,"PAYLOAD_SNAPSHOT")
    }

    val recycleView: RecyclerView
        get() = binding.rvStock

    val refreshView: SmartRefreshLayout
        get() = binding.smartRefresh

    fun showNoMoreTips() {
        noMoreAdapter.show()
    }

    fun hideNoMoreTips() {
        noMoreAdapter.hide()
    }

    fun upDownColorChange() {
        adapter.upDownColorChange()
    }
}
