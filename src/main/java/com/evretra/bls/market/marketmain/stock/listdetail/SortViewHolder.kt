/*
 * Binds one sort-option row by setting its name and switching between a selected style (main_c1
 * colour, bold, selected state) and an unselected style (main_c2, normal weight).
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemSortBinding
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.galvenia.common.utils.BLResUtils

/**
 * 板块排序
 */
class SortViewHolder(val binding: MarketItemSortBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both branches set all three styled properties, so a recycled holder never keeps a previous
     * row's highlight.
     */
    fun onBind(sortBean: StockTypeChildBean, isSelect: Boolean) {
        binding.tvSortName.text = sortBean.name
        if (isSelect) {
            binding.tvSortName.setTextColor(BLResUtils.getColor(R.color.main_c1))
            binding.tvSortName.bold = true
            binding.tvSortName.isSelected = true
        } else {
            binding.tvSortName.setTextColor(BLResUtils.getColor(R.color.main_c2))
            binding.tvSortName.bold = false
            binding.tvSortName.isSelected = false
        }
    }
}
