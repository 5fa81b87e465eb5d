/*
 * Shows a two-column table: a header of two titles above a list whose rows are rendered by
 * MarketF10Column2Adapter, filled by setData and extended by addData.
 */
package com.evretra.bls.market.detailf10.template.table

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.market.databinding.MarketViewF10Column2TableBinding
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.market.detailf10.bean.MarketF10TableValueBean

class MarketF10Column2TableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewF10Column2TableBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = MarketF10Column2Adapter()
    init {
        binding.recycler.adapter = adapter
    }

    fun setData(data: MarketF10TableBean) {
        // The titles are the first and last headers, so a single header fills both, and an empty
        // header list makes first() throw.
        binding.tvTitle1.text = data.headers.first()
        binding.tvTitle2.text = data.headers.last()
        adapter.submitData(data.values)
    }

    /**
     * Appends rows and leaves the titles unchanged.
     */
    fun addData(dataList:List<MarketF10TableValueBean>){
        adapter.addAll(dataList)
    }
}
