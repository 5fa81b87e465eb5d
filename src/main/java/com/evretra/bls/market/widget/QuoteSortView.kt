/*
 * Shows a titled column header with up and down arrows that moves to the next sort state when
 * tapped and reports each new state together with its quoteField. Both the stored state and the
 * arrows change in setSortType, which the layout attribute, the click handler and outside callers
 * all go through.
 */
package com.evretra.bls.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewQuoteSortBinding

/**
 * 报价排序选项
 */
class QuoteSortView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    /**
     * Source-only marker for the Int constants below. At runtime the values are plain Ints, and
     * nothing here rejects other numbers.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SortType {
        companion object {
            /**
             * default sorted
             */
            const val DEFAULT = 0
            const val DOWN = 1
            const val UP = 2
        }
    }

    /**
     * Stays -1 until the owner assigns a field, and is only passed through to sortEventListener.
     */
    @QuoteSort
    var quoteField = -1

    @SortType
    private var sortType = 0
    private val binding: MarketViewQuoteSortBinding

    var sortEventListener: ((sortType: Int, quoteField: Int) -> Unit)? = null

    /**
     * When true, clicks cycle DOWN ↔ UP and never return to DEFAULT.
     */
    private var skipDefault = false

    init {
        binding = MarketViewQuoteSortBinding.inflate(LayoutInflater.from(context), this)

        val ta = context.obtainStyledAttributes(attr, R.styleable.QuoteSortView)
        // Goes through setSortType so the arrows match the initial state taken from the layout.
        setSortType(ta.getInt(R.styleable.QuoteSortView_sortType, SortType.DEFAULT))
        val title = ta.getText(R.styleable.QuoteSortView_title)
        binding.tvTitle.text = title ?: ""
        ta.recycle()

        // Without skipDefault the cycle is DEFAULT, DOWN, UP, then DEFAULT again. Any other stored
        // value matches no branch and is reported unchanged.
        setOnClickListener {
            when (sortType) {
                SortType.DEFAULT -> setSortType(SortType.DOWN)
                SortType.DOWN -> setSortType(SortType.UP)
                SortType.UP -> setSortType(if (skipDefault) SortType.DOWN else SortType.DEFAULT)
            }
            // Fires after the change, so the listener receives the new state.
            sortEventListener?.invoke(sortType, quoteField)
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleMaxLines(maxLines: Int) {
        binding.tvTitle.maxLines = maxLines
    }

    fun setSkipDefault(skipDefault: Boolean) {
        this.skipDefault = skipDefault
    }

    /**
     * Stores any Int, but only the three known values update the arrows; any other value leaves
     * them as they were.
     */
    fun setSortType(@SortType type: Int) {
        sortType = type
        when (type) {
            SortType.DEFAULT -> {
                binding.ivUp.isSelected = false
                binding.ivDown.isSelected = false
            }
            SortType.DOWN -> {
                binding.ivUp.isSelected = false
                binding.ivDown.isSelected = true
            }
            SortType.UP -> {
                binding.ivUp.isSelected = true
                binding.ivDown.isSelected = false
            }

        }
    }
}
