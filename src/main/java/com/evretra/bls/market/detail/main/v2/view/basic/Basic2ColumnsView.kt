/*
 * Shows a two-column table: fixed header texts sit above a vertical list of Basic2ColumnsBean rows
 * drawn by Basic2ColumnsAdapter, and setData fills both parts in one call.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.databinding.MarketViewBasic2ColumnsBinding

class Basic2ColumnsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated straight into this ConstraintLayout, so the binding's views become
     * its children.
     */
    private val binding: MarketViewBasic2ColumnsBinding = MarketViewBasic2ColumnsBinding.inflate(LayoutInflater.from(context),this)
    private val adapter = Basic2ColumnsAdapter()

    init {
        binding.basic2ColumnsRecycler.layoutManager = LinearLayoutManager(context)
        binding.basic2ColumnsRecycler.adapter = adapter
    }

    /**
     * Each call overwrites both headers and hands the whole new list to the adapter.
     */
    fun setData(title1: String, title2: String, dataList: List<Basic2ColumnsBean>){
        binding.basic2ColumnsTitle1.text = title1
        binding.basic2ColumnsTitle2.text = title2
        adapter.submitData(dataList)
    }

}
