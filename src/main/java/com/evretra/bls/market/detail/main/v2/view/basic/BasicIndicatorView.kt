/*
 * Shows a list of forex indicators. It inflates its layout into itself, attaches a
 * BasicIndicatorAdapter to the list once in init, and passes each list from setData straight to
 * that adapter.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewBasicIndicatorBinding
import com.evretra.bls.market.detail.main.tab.forex.ForexBasicIndicatorBean

class BasicIndicatorView : ConstraintLayout {
    private val binding = MarketViewBasicIndicatorBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = BasicIndicatorAdapter()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)


    init {
        binding.recycler.adapter = adapter
    }

    /**
     * Replaces the displayed rows with dataList through the adapter.
     */
    fun setData(dataList: List<ForexBasicIndicatorBean>) {
        adapter.submitData(dataList)
    }

}
