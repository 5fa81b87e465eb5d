/*
 * Shows a four-column table: four header titles above a vertically scrolling list of
 * Basic4ColumnsBean rows. The layout is inflated into this view. The list gets its layout manager
 * and adapter once, in init. setData then replaces the header texts and hands the new row list to
 * the adapter.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.databinding.MarketViewBasic4ColumnsBinding

class Basic4ColumnsView:ConstraintLayout {
    /**
     * Property initializers run in declaration order before the init block, so binding and adapter
     * already exist when init wires up the recycler.
     */
    private val binding  =
        MarketViewBasic4ColumnsBinding.inflate(LayoutInflater.from(context),this)
    private val adapter = Basic4ColumnsAdapter()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int = 0):super(context, attrs, defStyleAttr)

    init {
        binding.basic4ColumnsRecycler.layoutManager = LinearLayoutManager(context)
        binding.basic4ColumnsRecycler.adapter = adapter
    }

    fun setData(title1:String, title2:String, title3:String, title4:String, dataList:List<Basic4ColumnsBean>){
        binding.basic4ColumnsTitle1.text = title1
        binding.basic4ColumnsTitle2.text = title2
        binding.basic4ColumnsTitle3.text = title3
        binding.basic4ColumnsTitle4.text = title4
        adapter.submitData(dataList)
    }
}
