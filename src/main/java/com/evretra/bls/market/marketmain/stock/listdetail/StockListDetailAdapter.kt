/*
 * Lays market stock rows out as a flat grid for a RecyclerView: the first `title.size` positions
 * are header cells, and each stock in `data` then takes one run of `column` cells, a symbol cell
 * followed by value cells. Each value cell reads its numeric column code from the header above it
 * and turns the stock's fields into text and color through getValue and configColor. Header clicks
 * cycle a column's sort state and report it through onItemTitleClickListener. refreshData, addData
 * and the two push-update methods change the lists and notify only the position ranges they touch.
 * configPadding gives cells wider outer margins in the first and last columns.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import android.graphics.Color
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemStockListDetailContentBinding
import com.evretra.bls.market.databinding.MarketItemStockListDetailSymbolTitleBinding
import com.evretra.bls.market.databinding.MarketItemStockListDetailTitleBinding
import com.evretra.bls.market.entity.MarketStockListBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketPreOrAfterEvent
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.ext.toStringAsFixed
import com.evretra.bls.uilib.utils.ext.toStringAsFixedWithSign
import com.evretra.bls.uilib.utils.ext.toStringWithPercent
import com.evretra.bls.uilib.utils.ext.toStringWithPercentSign
import com.evretra.bls.uilib.utils.ext.toStringWithPlusAndPercentSign
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import java.util.Date
import kotlin.math.min

class StockListDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Text color for any column code that configColor does not tie to a change value.
     */
    private val defaultColor = BLResUtils.getColor(R.color.main_c1)
    /**
     * Sort state that the previously sorted header falls back to when another header is clicked;
     * refreshData also uses 2 when no order is given.
     */
    val sortDefault = 2
    var curCategory: StockTypeChildBean? = null
    /**
     * Header currently carrying the sort state; refreshData puts this same object back into the
     * new title list so its state survives a refresh.
     */
    var curSortBean: StockTypeChildBean? = null
    val data = mutableListOf<MarketStockListBean>()
    val title = mutableListOf<StockTypeChildBean>()

    /**
     * Each header is one column, so the grid is as wide as the title list; with an empty title
     * list getItemCount is zero.
     */
    val column get() = title.size

    /**
     * Data rows start right after exactly `column` header cells, so position % column is also the
     * column within a row. With 4 columns, position 8 is the symbol cell of row 1 and position 9
     * is a value cell.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < title.size) {
            typeTitle
        } else {
            if (position % column == 0) typeName else typeContent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeTitle -> {
                val inflate = MarketItemStockListDetailTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StockListDetailTitleViewHolder(inflate)
            }
            typeName -> {
                val inflate = MarketItemStockListDetailSymbolTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StockListDetailSymbolViewHolder(inflate)
            }
            else -> {
                val inflate = MarketItemStockListDetailContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StockListDetailContentViewHolder(inflate)
            }
        }
    }

    override fun getItemCount(): Int {
        // One cell per header plus one cell per column for each stock; 3 stocks under 4 headers
        // give 16 items.
        return data.size * column + title.size
    }

    var onItemClickListener: BindingAdapter.OnItemClickListener<MarketStockListBean>? = null
    var onItemTitleClickListener: BindingAdapter.OnItemClickListener<StockTypeChildBean>? = null

    /**
     * Called with the row index and the current row count each time a value cell is bound, before
     * the row is read.
     */
    var onItemBindListener: (Function2<Int, Int, Unit>)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StockListDetailTitleViewHolder) {
            val bean = title[position % title.size]
            holder.onBind(bean.name, bean.code.toIntOrNull(), bean.type, position, column)
            holder.binding.root.setOnClickListener {
                // Reads the header again from the holder's current position, since the holder may
                // have been rebound after the listener was set.
                val bean = title[holder.bindingAdapterPosition % title.size]
                // A header with type -1 takes no sort clicks.
                if (bean.type == -1) return@setOnClickListener
                val curSort: StockTypeChildBean? = curSortBean
                // Cycles the sort state 0, 1, 2, 0; a header at 2 moves to 0.
                bean.type = (bean.type + 1) % 3
                this.curSortBean = bean
                // Only the previously sorted header is reset to sortDefault and redrawn, so
                // clicking a new header leaves at most one header out of the default state.
                if (curSort != bean && curSort != null) {
                    curSort.type = sortDefault
                    val indexOf = title.indexOf(curSort)
                    if (indexOf >= 0 && indexOf < title.size) {
                        notifyItemChanged(indexOf)
                    }
                }
                // The listener sees the clicked header after its type has already advanced.
                onItemTitleClickListener?.onItemClick(holder.bindingAdapterPosition, bean)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        if (holder is StockListDetailSymbolViewHolder) {
            // Row index for the cell: with 4 headers, position 12 gives (12 - 4) / 4 = 2.
            val bean = data[(position - (title.size)) / column]
            holder.onBind(bean.symbol?:"", bean.stockName?:"")
            holder.binding.root.setOnClickListener {
                onItemClickListener?.onItemClick(
                    holder.bindingAdapterPosition,
                    data[(holder.bindingAdapterPosition - title.size) / column]
                )
            }
        }
        if (holder is StockListDetailContentViewHolder) {
            val index = (position - (title.size)) / column
            onItemBindListener?.invoke(index, data.size)
            val bean = data[index]
            // The header's code selects which field getValue and configColor read, so it must
            // parse as an Int here.
            val type = title[position % title.size].code.toInt()
            holder.onBind(getValue(type, bean), configColor(type, bean), position, column)
            holder.binding.root.setOnClickListener {
                onItemClickListener?.onItemClick(
                    holder.bindingAdapterPosition,
                    data[(holder.bindingAdapterPosition - title.size) / column]
                )
            }
        }
    }

    /**
     * Codes 61..69 and 51..59 are mapped back by subtracting 60 or 50, and only the price and
     * change-rate codes (61, 63, 51, 53) take the color of the after- or pre-market change. Codes
     * 1, 2 and 3 follow the regular change and 13 follows ytd, with a missing value treated as
     * 0.0. Every other code gets defaultColor.
     */
    @ColorInt
    private fun configColor(type: Int, data: MarketStockListBean): Int {
//     MARKET PRICE
//     1  收盘价
//     2  涨跌
//     3  涨跌幅
//     4  成交额
//     5  成交量
//     7  股息率
//     8  股息
//     9  市值
//     10 市盈
//     11 市净
//     13 YTD

//     preMarket
//     51  盘前价
//     53  盘前涨跌幅
//     54  盘前成交额
//     55  盘前成交量

//     果仓
//     18  利率
//     19  待过户仓位
//     20  平均每日成交量
//     21  回补天数

//     MARKET AFTER
//     61  盘后价
//     63  盘后涨跌幅
//     64  盘后成交额
//     65  盘后成交量

        return when (type) {
            in 61..69 -> {
                when (type - 60) {
                    1, 3 -> MarketUiHelper.getInstance().showChangeColor(data.detail?.afterMarketChange?:0.0)
                    else -> defaultColor
                }
            }
            in 51..59 -> {
                when (type - 50) {
                    1, 3 -> MarketUiHelper.getInstance().showChangeColor(data.detail?.preMarketChange?:0.0)
                    else -> defaultColor
                }
            }
            1, 2, 3 -> {
                MarketUiHelper.getInstance().showChangeColor(data.change?:0.0)
            }
            13 -> {
                MarketUiHelper.getInstance().showChangeColor(data.ytd?:0.0)
            }
            else -> defaultColor
        }
    }

    /**
     * Formats one field of the stock for the column code. Any code not listed, and any branch that
     * yields null, falls through to the market_value_default string. Dividend ratio, dividend, P/E
     * and P/B also show that default when the value is null or exactly 0.0, and a negative P/E
     * shows the uilib_chart_pending_price_loss string instead of a number.
     */
    fun getValue(type: Int, data: MarketStockListBean): String {
//     MARKET PRICE
//     1  收盘价
//     2  涨跌
//     3  涨跌幅
//     4  成交额
//     5  成交量
//     7  股息率
//     8  股息
//     9  市值
//     10 市盈
//     11 市净
//     13 YTD

//     preMarket
//     51  盘前价
//     53  盘前涨跌幅
//     54  盘前成交额
//     55  盘前成交量

//     果仓
//     18  利率
//     19  待过户仓位
//     20  平均每日成交量
//     21  回补天数

//     MARKET AFTER
//     61  盘后价
//     63  盘后涨跌幅
//     64  盘后成交额
//     65  盘后成交量

        return when (type) {
            -1 -> {
                // Code -1 shows interestUpdateTime as a year-month-day date; without a time the
                // default string is shown.
                data.interestUpdateTime?.let {
                    BLDateFormat.getSimpleDateFormatInstance(
                        BLDateFormat.getFormatYMD()
                    ).format(
                        Date(it)
                    )
                }
            }
            1 -> {
                // Price and change use the stock's own precision for their decimal places.
                data.close.toStringAsFixed(data.precision)
            }
            2 -> {
                data.change.toStringAsFixedWithSign(data.precision)
            }
            3 -> {
                data.changeRate.toStringWithPlusAndPercentSign()
            }
            4 -> {
                data.turnOver?.toDoubleOrNull().formatBigDataStr()
            }
            5 -> {
                data.vol?.toDoubleOrNull().formatBigDataStr()
            }
            7 -> {
                if (data.dividendRatio == null || data.dividendRatio == 0.0) {
                    id2String(R.string.market_value_default)
                } else {
                    data.dividendRatio.toStringWithPercentSign(0, 3)
                }
            }
            8 -> {
                if (data.dividend == null || data.dividend == 0.0) {
                    id2String(R.string.market_value_default)
                } else {
                    data.dividend.toStringAsFixed(3)
                }
            }
            9 -> {
                data.totalMarket.formatBigDataStr()
            }
            10 -> {
                when {
                    data.peLyr == null || data.peLyr == 0.0 -> {
                        id2String(R.string.market_value_default)
                    }
                    data.peLyr!! < 0 -> {
                        id2String(R.string.uilib_chart_pending_price_loss)
                    }
                    else -> {
                        data.peLyr.toStringAsFixed(2)
                    }
                }

            }
            11 -> {
                if (data.pdRatio == null || data.pdRatio == 0.0) {
                    id2String(R.string.market_value_default)
                } else {
                    GlobalUnitFormatUtils.resetNumberPN(data.pdRatio.toStringAsFixed(2))
                }
            }
            13 -> { data.ytd.toStringWithPlusAndPercentSign() }
            18 -> { data.interestRate.toStringWithPercent() }
            19 -> { UnitUtil.formatBigDataStr(data.interest, 3) }
            20 -> { UnitUtil.formatBigDataStr(data.avgDailyShareVolume, 3) }
            21 -> { data.daysToCover.toStringAsFixed(1) }
            51 -> { data.detail?.preMarketPrice.toStringAsFixed(data.precision) }
            53 -> { data.detail?.preMarketChangeRate.toStringWithPlusAndPercentSign() }
            54 -> { data.detail?.preMarketTurnOver.formatBigDataStr() }
            55 -> { data.detail?.preMarketVol.formatBigDataStr() }
            61 -> { data.detail?.afterMarketPrice.toStringAsFixed(data.precision) }
            63 -> { data.detail?.afterMarketChangeRate.toStringWithPlusAndPercentSign() }
            64 -> { data.detail?.afterMarketTurnOver.formatBigDataStr() }
            65 -> { data.detail?.afterMarketVol.formatBigDataStr() }
            else -> null
        } ?: id2String(R.string.market_value_default)
    }

    /**
     * Replaces headers and rows together and redraws the whole grid.
     */
    fun refreshData(
        category: StockTypeChildBean?,
        sortBy: Int?, sortOrder: Int?,
        newTitle:List<StockTypeChildBean>,
        newData: List<MarketStockListBean>
    ) {
        // The sort state comes from sortBy and sortOrder only when the category changes; within
        // the same category the clicked state in curSortBean is kept. If no header code matches
        // sortBy, curSortBean becomes null.
        if (category != this.curCategory) {
            this.curSortBean = newTitle.firstOrNull { it.code == sortBy.toString() }.apply {
                this?.type = sortOrder ?: 2
            }
        }
        this.curCategory = category
        this.title.clear()
        this.title.addAll(newTitle)
        // Matched by code, since the new headers are different objects; swapping in curSortBean
        // keeps its type and lets title.indexOf find it on the next header click.
        val indexOf = title.indexOfFirst { it.code == curSortBean?.code }
        if (indexOf >= 0 && indexOf < title.size) {
            curSortBean?.let { title[indexOf] = it }
        }
        this.data.clear()
        this.data.addAll(newData)
        notifyDataSetChanged()
    }

    fun addData(appendData: List<MarketStockListBean>) {
        val originSize = this.data.size
        this.data.addAll(appendData)
        // New cells start after the headers and the old rows' cells: with 4 columns, 10 existing
        // rows and 5 added, positions 44 to 63 are inserted.
        notifyItemRangeInserted(title.size + originSize * column, appendData.size * column)
    }

    /**
     * Turns a range of adapter positions into the stocks of the rows they touch, with the end row
     * included and clamped to the list size. With 4 headers, positions 4 to 19 give rows 0 to 3.
     * The result is a subList view of data, so later changes to data show through it.
     */
    fun getItemListWithViewHolderRange(start: Int, end: Int): List<MarketStockListBean> {
        val startPosition = (start - title.size) / column
        val endPosition = (end - title.size) / column
        // Returns an empty list when the start row lies outside data.
        if (startPosition < 0 || startPosition >= data.size) {
            return emptyList()
        }
        return this.data.subList(
            startPosition,
            min(endPosition + 1, this.data.size)
        )
    }

    fun fromPushUpdate(push: MarketStockValueBean) {
        // Updates the first row with the pushed stockId in place; an unknown stockId is ignored.
        val indexOf = this.data.indexOfFirst { push.stockId == it.stockId }
        if (indexOf < 0 || indexOf >= this.data.size) { return }
        this.data[indexOf].copyFrom(push)
        // Redraws only that row's `column` cells, starting after the headers.
        notifyItemRangeChanged(title.size + indexOf * column, column)
    }

    fun updatePreOrAfter(event: MarketPreOrAfterEvent) {
        // Same row lookup and single-row redraw as fromPushUpdate, but copies the pre- or
        // after-market event fields.
        val indexOf = this.data.indexOfFirst { event.stockId == it.stockId }
        if (indexOf < 0 || indexOf >= this.data.size) { return }
        this.data[indexOf].copyFrom(event)
        notifyItemRangeChanged(title.size + indexOf * column, column)
    }

    /**
     * Measures the header name with the most characters, wrapped at 80dp with 12sp text, and
     * returns its height but never less than 28dp, so all headers can share one height. On a tie
     * the earlier name is measured.
     */
    fun calculateTitleHeight(): Int {
        var longestString = ""
        title.forEach {
            if (it.name.length > longestString.length) {
                longestString = it.name
            }
        }
        val textPaint = TextPaint()
        textPaint.textSize = ScreenUtil.sp2px(12f).toFloat()
        textPaint.color = Color.BLACK
        textPaint.isAntiAlias = true

        val staticLayout = StaticLayout.Builder.obtain(
            longestString, 0, longestString.length, textPaint, ScreenUtil.dp2px(80f)
        ).build()

        return staticLayout.height.coerceAtLeast(ScreenUtil.dp2px(28f))
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val typeTitle = 10010
        const val typeName = 10011
        const val typeContent = 10012
    }

}

/**
 * Padding on the inner sides of cells.
 */
val paddingStart = ScreenUtil.dp2px(4f)
/**
 * Padding on the outer side of the first and last columns.
 */
val hori = ScreenUtil.dp2px(20f)

// 首列/末列使用较大的水平边距，阿拉伯语（RTL）时左右对调
fun configPadding(position: Int, column: Int, view: View) {
    // With 5 columns in a left-to-right layout, position 5 gets 20dp on the left and 4dp on the
    // right, and position 9 the reverse; with a single column both sides get 20dp.
    val ar = LanguageUtil.isAr()
    val left = if (ar) {
        position % column == column - 1
    } else {
        position % column == 0
    }
    val right = if (ar) {
        position % column == 0
    } else {
        position % column == column - 1
    }
    view.setPadding(
        if (!left) paddingStart else hori,
        0, if (!right) paddingStart else hori, 0
    )
}
