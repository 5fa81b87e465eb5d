/*
 * Lays out a list header with a name text and two quote-field columns, and each column reports its
 * sort clicks through its sortEventListener. A click on either column stores the new sort type and
 * that column's field id here. It then puts the other column back to sort type 0, so only one
 * column shows a sort at a time. Finally it forwards the field and type to sortClickListener, if
 * one is set. Callers can swap field ids and titles, set sort types directly, or call reset to
 * return both columns and the stored state to their starting values.
 */
package com.evretra.bls.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evretra.bls.market.databinding.CommonViewQuoteListHeaderBinding
import com.evretra.bls.uilib.entity.market.QuoteField

/**
 * 行情列表表头：名称列加两个可排序的行情字段列
 */
class CommonQuoteListHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this LinearLayout,
     * and quoteField1, quoteField2 and tvName come from that layout.
     */
    private val binding =
        CommonViewQuoteListHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 当前排序方式
     * 0 为默认
     */
    var sortType = 0
        private set

    //当前按哪一个排序
    var curSortQuoteField = -1
        /**
         * Field id of the column clicked last, where -1 means no column has been clicked since
         * construction or reset; only the click handlers set it.
         */
        private set

    init {
        binding.quoteField1.apply {
            quoteField = 47
            setTitle(QuoteField.getQuoteFieldName(47))
            // The lambda's sortType parameter shadows the property, so the qualified this is
            // needed to store it.
            sortEventListener = { sortType, field ->
                this@CommonQuoteListHeaderView.sortType = sortType
                binding.quoteField2.setSortType(0)
                curSortQuoteField = field
                sortClickListener?.onSort(curSortQuoteField, sortType)
            }
        }
        binding.quoteField2.apply {
            quoteField = 39
            setTitle(QuoteField.getQuoteFieldName(39))
            sortEventListener = { sortType, field ->
                this@CommonQuoteListHeaderView.sortType = sortType
                binding.quoteField1.setSortType(0)
                curSortQuoteField = field
                sortClickListener?.onSort(curSortQuoteField, sortType)
            }
        }
    }

    fun setFirstQuoteFieldMaxLines(maxLines: Int) {
        binding.quoteField1.setTitleMaxLines(maxLines)
    }

    fun setSecondQuoteFieldMaxLines(maxLines: Int) {
        binding.quoteField2.setTitleMaxLines(maxLines)
    }

    fun reset() {
        curSortQuoteField = -1
        sortType = 0
        // Skip-default flags on both columns are cleared before their sort types go back to 0.
        binding.quoteField1.setSkipDefault(false)
        binding.quoteField2.setSkipDefault(false)
        binding.quoteField1.setSortType(0)
        binding.quoteField2.setSortType(0)
    }

    fun setTitle(title: String) {
        binding.tvName.text = title
    }

    fun setQuoteField(field1: Int, field2: Int) {
        setFirstQuoteField(field1)
        setSecondQuoteField(field2)
    }

    /**
     * Shows a sort on the first column from code without calling sortClickListener and without
     * changing curSortQuoteField.
     */
    fun setFirstFieldSortType(type: Int) {
        this.sortType = type;
        binding.quoteField1.setSortType(type)
        binding.quoteField2.setSortType(0)
    }

    fun setSecondFieldSortType(type: Int) {
        this.sortType = type;
        binding.quoteField2.setSortType(type)
        binding.quoteField1.setSortType(0)
    }

    /**
     * When no name is given, the title is looked up from the field id.
     */
    fun setFirstQuoteField(field: Int, fieldName: String = QuoteField.getQuoteFieldName(field)) {
        binding.quoteField1.quoteField = field
        binding.quoteField1.setTitle(fieldName)
    }

    fun setSecondQuoteField(field: Int, fieldName: String = QuoteField.getQuoteFieldName(field)) {
        binding.quoteField2.quoteField = field
        binding.quoteField2.setTitle(fieldName)
    }

    fun getFirstQuoteField(): Int {
        return binding.quoteField1.quoteField
    }

    fun setFirstFieldSortSkipDefault(skipDefault: Boolean) {
        binding.quoteField1.setSkipDefault(skipDefault)
    }

    fun setSecondFieldSortSkipDefault(skipDefault: Boolean) {
        binding.quoteField2.setSkipDefault(skipDefault)
    }

    /**
     * While this is null, column clicks still update sortType and curSortQuoteField but notify no
     * one.
     */
    var sortClickListener: OnQuoteSortClickListener? = null

    /** Sets sortClickListener from a lambda receiving the field id and the sort type. */
    fun setSortClickListener(listener: (id: Int, type: Int) -> Unit) {
        sortClickListener = object : OnQuoteSortClickListener {
            override fun onSort(id: Int, type: Int) = listener(id, type)
        }
    }

    interface OnQuoteSortClickListener {
        fun onSort(id: Int, type: Int)
    }
}
