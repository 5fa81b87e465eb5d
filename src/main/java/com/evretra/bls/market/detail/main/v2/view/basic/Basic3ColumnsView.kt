/*
 * Shows a three-column table whose three header texts sit above a vertical RecyclerView of
 * Basic3ColumnsBean rows. The constructor wires the list to Basic3ColumnsAdapter, and setData
 * later fills in the headers and rows.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.databinding.MarketViewBasic3ColumnsBinding

class Basic3ColumnsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MarketViewBasic3ColumnsBinding = MarketViewBasic3ColumnsBinding.inflate(LayoutInflater.from(context),this)
    private val adapter = Basic3ColumnsAdapter()

    init {
        // LinearLayoutManager(context) lays the rows out vertically, one bean per row.
        binding.basic3ColumnsRecycler.layoutManager = LinearLayoutManager(context)
        binding.basic3ColumnsRecycler.adapter = adapter
    }

    fun setData(title1: String, title2: String, title3: String, dataList: List<Basic3ColumnsBean>){

        // Headers are plain non-null strings, so unlike the cells they get no "- -" fallback when
        // the text is empty.
        binding.basic3ColumnsTitle1.text = title1
        binding.basic3ColumnsTitle2.text = title2
        binding.basic3ColumnsTitle3.text = title3
        adapter.submitData(dataList)
    }

}
