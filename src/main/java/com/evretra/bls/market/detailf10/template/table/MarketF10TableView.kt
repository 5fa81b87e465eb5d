/*
 * Renders a whole table: a header row and a list of value rows fed by a MarketF10TableAdapter,
 * which is handed the header's right-hand RecyclerView. bindData is the main entry point. It
 * splits the headers into a left title and column titles, hides the header when there are none,
 * restyles the first cell of each row by its level, and then passes the rows to the adapter.
 * setData and addData pass rows through without any restyling.
 */
package com.evretra.bls.market.detailf10.template.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewF10TableBinding
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.market.detailf10.bean.MarketF10TableItemStyle
import com.evretra.bls.market.detailf10.bean.MarketF10TableValueBean
import com.galvenia.common.utils.BLResUtils

class MarketF10TableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewF10TableBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Declared after binding because property initialisers run in order, and the header's
     * right-hand list must exist when the adapter receives it.
     */
    private val tableAdapter = MarketF10TableAdapter(binding.vHeader.getRecycleView())

    init {
        orientation = VERTICAL
        binding.table.adapter = tableAdapter
    }

    fun setTitle(leftTitle: String, rightTitles: List<String>) {
        binding.vHeader.setTitle(leftTitle, rightTitles)
    }

    fun bindData(data: MarketF10TableBean) {
        if (data.headers.isNotEmpty()){
            val leftTitle = data.headers.first()
            // takeLast(size - 1) drops only the first header: ["Item","A","B"] gives the left
            // title "Item" and the columns "A" and "B".
            val rightTitles = data.headers.takeLast(data.headers.size - 1)
            setTitle(leftTitle, rightTitles)
            binding.vHeader.visibility = View.VISIBLE
        }else{
            binding.vHeader.visibility = View.GONE
        }

        // Style the first cell of each row by its level; levels 4 and 5 prefix its value with dashes
        if (data.levels.isNotEmpty()) {
            for (i in data.values.indices) {
                // A row with no cells gives a null bean, and the safe calls below skip it. Levels
                // are matched to rows by index, so a row past the end of levels gets the else
                // style.
                val bean = data.values[i].getOrNull(0)
                when (data.levels.getOrNull(i)) {
                    1 -> {
                        // Level 1 differs from level 2 only in the first boolean flag of the
                        // style.
                        bean?.customStyle = MarketF10TableItemStyle(
                            14f,
                            BLResUtils.getColor(R.color.main_c1), true, false, 2
                        )
                    }
                    2 -> {
                        bean?.customStyle = MarketF10TableItemStyle(
                            14f,
                            BLResUtils.getColor(R.color.main_c1), false, false, 2
                        )

                    }
                    3 -> {
                        bean?.customStyle = MarketF10TableItemStyle(
                            12f,
                            BLResUtils.getColor(R.color.main_c1), false, false, 2
                        )
                    }
                    else -> {
                        // Any other level, including 4, 5 and null, keeps level 3's 12f size but
                        // uses main_c2.
                        bean?.customStyle = MarketF10TableItemStyle(
                            12f,
                            BLResUtils.getColor(R.color.main_c2), false, false, 2
                        )
                    }
                }
                when (data.levels.getOrNull(i)) {
                    4 -> {
                        // This changes the row's own bean in place, so calling bindData twice with
                        // the same data adds the prefix twice.
                        bean?.value = "-" + bean?.value
                    }
                    5 -> {
                        bean?.value = "--" + bean?.value
                    }
                    else -> {}
                }
            }
        }
        // Rows reach the adapter only after restyling, so the new styles and prefixes are what
        // appears.
        setData(data.values)
    }

    fun setData(data: List<MarketF10TableValueBean>) {
        tableAdapter.submitData(data)
    }

    fun addData(data: List<MarketF10TableValueBean>) {
        // Appends rows with no header handling and no level styling.
        tableAdapter.addAll(data)
    }

    /**
     * Checks the adapter's current rows, so it reflects both setData and addData.
     */
    fun isEmpty(): Boolean = tableAdapter.items.isEmpty()
}
