/*
 * Drives a two-column sort header for a stock quote list: a fixed price column and a second column
 * whose field can be cycled among change rate, change amount, year-to-date change and total market
 * value. The cycled field lives in the companion object, so every instance of the widget in the
 * process reads and writes the same value. A click on either column updates curSortQuoteField and
 * sortType, resets the other column and forwards both values to sortClickListener. The caller then
 * passes them to sort together with the rows, after calling setSourceData, because a DEFAULT sort
 * returns that cached list.
 */
package com.evretra.bls.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewQuoteHeaderTitleBinding
import com.evretra.bls.market.entity.MarketStockDataBean
import com.evretra.bls.market.entity.MarketStockDataHeadBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal

/**
 * 报价头- 排序项
 */
class QuoteHeaderTitleWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    companion object {

        /**
         * The order of this list is the cycle order used by switchQuoteField, and saveQuoteField
         * ignores any field that is not in it.
         */
        private val switchable = mutableListOf(
            QuoteSort.CHANGE_RATE, QuoteSort.CHANGE,
            QuoteSort.CHANGE_YTD, QuoteSort.TOTAL_MARKET
        )
        /**
         * Shared by all instances, kept only in memory, and starts at change rate.
         */
        private var mQuoteField = QuoteSort.CHANGE_RATE

        fun getQuoteField() = mQuoteField

        fun saveQuoteField(field: Int) {
            if (!switchable.contains(field))
                return
            mQuoteField = field
        }

        fun switchQuoteField(): Int {
            var index = switchable.indexOf(getQuoteField())
            // Advances one step and wraps. Index 0 (CHANGE_RATE) goes to 1 (CHANGE). The last
            // index, or -1 when the current field is not in the list, goes back to 0.
            index = if (index in 0 until switchable.size - 1) {
                index + 1
            } else {
                0
            }
            saveQuoteField(switchable[index])
            return getQuoteField()
        }

        /**
         * Unknown fields get an empty title rather than failing.
         */
        fun getQuoteFieldName(quoteField: Int): String {
            return when (quoteField) {
                QuoteSort.CHANGE_RATE -> BLResUtils.getString(R.string.Change_rate)
                QuoteSort.CHANGE_YTD -> BLResUtils.getString(R.string.market_chg_now_year)
                QuoteSort.TOTAL_MARKET -> BLResUtils.getString(R.string.market_market_value)
                QuoteSort.CHANGE -> BLResUtils.getString(R.string.Change_amount)
                else -> ""
            }
        }
    }

    /**
     * skip 'Total Capitalization'
     */
    var skipTotalCap = false
    fun interface OnSortClickListener {
        fun onSort(id: Int, type: Int)
    }

    var sortClickListener: OnSortClickListener? = null

    /** Sets sortClickListener from a lambda receiving the field id and the sort type. */
    fun setSortClickListener(listener: (id: Int, type: Int) -> Unit) {
        sortClickListener = OnSortClickListener { id, type -> listener(id, type) }
    }
    /**
     * A value of -1 means no column is sorted, and reset restores it.
     */
    @QuoteSort
    var curSortQuoteField = -1
        private set
    var sortType = 0
        private set

    /**
     * Unsorted copy of the rows, returned as a new list when the sort type is DEFAULT.
     */
    private val sourceCache = mutableListOf<MarketStockDataBean>()
    private val binding: MarketViewQuoteHeaderTitleBinding

    init {
        binding = MarketViewQuoteHeaderTitleBinding.inflate(LayoutInflater.from(context), this)

        val ta = context.obtainStyledAttributes(attr, R.styleable.QuoteHeaderTitleWidget)
        // This local flag shadows the companion list. When the layout sets it, the second column
        // starts on the shared cycled field; otherwise it stays on change rate.
        val switchable = ta.getBoolean(R.styleable.QuoteHeaderTitleWidget_switchable, false)
        ta.recycle()

        binding.sortPrice.quoteField = QuoteSort.CLOSE
        // Each column's listener sets the other column to DEFAULT, so at most one arrow pair shows
        // an active sort.
        binding.sortPrice.sortEventListener = { sortType, quoteField ->
            this.sortType = sortType
            // reset another sortType
            binding.sortChgRate.setSortType(QuoteSortView.SortType.DEFAULT)
            curSortQuoteField = quoteField
            sortClickListener?.onSort(curSortQuoteField, sortType)
        }
        binding.sortChgRate.quoteField = if (switchable) {
            getQuoteField()
        } else {
            QuoteSort.CHANGE_RATE
        }
        binding.sortChgRate.setTitle(getQuoteFieldName(binding.sortChgRate.quoteField))
        binding.sortChgRate.sortEventListener = { sortType, quoteField ->
            this.sortType = sortType
            binding.sortPrice.setSortType(QuoteSortView.SortType.DEFAULT)
            curSortQuoteField = quoteField
            sortClickListener?.onSort(quoteField, sortType)
        }

    }

    /**
     * Marks a descending change-rate sort and notifies the listener. The column's displayed field
     * is left unchanged.
     */
    fun setDefaultChgRate() {
        binding.sortChgRate.setSortType(QuoteSortView.SortType.DOWN)
        sortType = QuoteSortView.SortType.DOWN
        curSortQuoteField = QuoteSort.CHANGE_RATE
        sortClickListener?.onSort(curSortQuoteField, sortType)
    }

    fun switchNextQuoteField(): Boolean {
        // Landing on total market with skipTotalCap set advances once more, which from the last
        // slot wraps to change rate.
        if (switchQuoteField() == QuoteSort.TOTAL_MARKET && skipTotalCap)
            switchQuoteField()
        return settingQuoteField()
    }

    /**
     * Applies the shared field to the second column. It returns true when that column was the
     * active sort, so the caller knows to sort again with the updated curSortQuoteField.
     */
    fun settingQuoteField(): Boolean {
        // This case can also arise when another instance without skipTotalCap stored total market;
        // the column then keeps its previous field.
        if (getQuoteField() == QuoteSort.TOTAL_MARKET && skipTotalCap)
            return false
        // Checked before the column's field is replaced, because afterwards the column would no
        // longer match curSortQuoteField.
        val sorted = binding.sortChgRate.quoteField == curSortQuoteField && sortType != QuoteSortView.SortType.DEFAULT
        binding.sortChgRate.quoteField = getQuoteField()
        binding.sortChgRate.setTitle(getQuoteFieldName(binding.sortChgRate.quoteField))
        if (sorted) {
            curSortQuoteField = binding.sortChgRate.quoteField
        }
        return sorted
    }

    /**
     * Clears the state and both arrows without calling sortClickListener.
     */
    fun reset() {
        curSortQuoteField = -1
        sortType = QuoteSortView.SortType.DEFAULT
        binding.sortPrice.setSortType(QuoteSortView.SortType.DEFAULT)
        binding.sortChgRate.setSortType(QuoteSortView.SortType.DEFAULT)
    }

    fun setSourceData(sourceData: List<MarketStockDataBean>) {
        sourceCache.clear()
        sourceCache.addAll(sourceData)
    }

    /**
     * Returns a new list and leaves data unchanged.
     */
    fun sort(quoteField: Int, sortType: Int, data: List<MarketStockDataBean>): List<MarketStockDataBean> {
        if (sortType == QuoteSortView.SortType.DEFAULT) {
            return sourceCache.toMutableList()
        }
        val sortData = data.toMutableList()
        // rows of type 3 and header rows keep their place; the other rows are sorted among their slots
        val slots = sortData.indices.filter { sortData[it].type != 3 && sortData[it] !is MarketStockDataHeadBean }
        val movable = slots.map { sortData[it] }.toMutableList()
        // Rows with no value bean or no usable field value sort after all others in both
        // directions, because these branches ignore sortType. Example values 1.5, missing, -2 give
        // -2, 1.5, missing for UP and 1.5, -2, missing for DOWN.
        movable.sortWith(Comparator { o1, o2 ->
            val v1 = MarketHelper.getInstance().getValueBean(o1?.baseBean?.stockId)
            val v2 = MarketHelper.getInstance().getValueBean(o2?.baseBean?.stockId)
            if (v1 == null) {
                return@Comparator if (v2 == null) 0 else 1
            } else if (v2 == null) {
                return@Comparator -1
            }
            val f1 = getField(quoteField, v1)
            val f2 = getField(quoteField, v2)
            if (f1 == null) {
                return@Comparator if (f2 == null) 0 else 1
            } else if (f2 == null) {
                return@Comparator -1
            }
            if (sortType == QuoteSortView.SortType.UP) {
                f1.compareTo(f2)
            } else {
                f2.compareTo(f1)
            }
        })
        // Puts the sorted rows back into the same positions they were taken from, so fixed rows
        // stay where they were.
        slots.forEachIndexed { i, idx -> sortData[idx] = movable[i] }
        return sortData
    }

    private fun getField(@QuoteSort quoteField: Int, data: MarketStockValueBean): BigDecimal? {
        // A null or non-numeric value makes the BigDecimal constructor throw. The exception is
        // logged and the field counts as missing in the comparator.
        try {
            return when (quoteField) {
                QuoteSort.CHANGE_RATE -> BigDecimal(data.changeRate)
                QuoteSort.CLOSE -> BigDecimal(data.close?.toString())
                QuoteSort.TOTAL_MARKET -> BigDecimal(data.totalMarket?.toString())
                QuoteSort.CHANGE -> BigDecimal(data.change)
                QuoteSort.CHANGE_YTD -> BigDecimal(data.ytd?.toString())
                else -> null
            }
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
        return null
    }
}
