/*
 * Renders a sub-category as a text chip whose outline, fill and text colors follow isSelect. Both
 * branches set all three colors, because a recycled holder keeps whatever colors a previous item
 * set.
 */
package com.evretra.bls.news.calendartab.filterdetail

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarhome.entity.SubCat
import com.evretra.bls.news.databinding.FlexItemTextBinding
import com.galvenia.common.utils.BLResUtils

class FlexTextViewHolder(val binding: FlexItemTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: SubCat) {
        binding.tvContent.text = item.name
        // Selected chips use theme colors with a tinted fill, while unselected chips use a grey
        // outline, a transparent fill and the main text color.
        if (item.isSelect) {
            binding.tvContent.setStrokeColor(BLResUtils.getColor(R.color.theme_c3))
            binding.tvContent.setSolidColor(BLResUtils.getColor(R.color.theme_c0_T0_08))
            binding.tvContent.setTextColor(BLResUtils.getColor(R.color.theme_c3))
        } else {
            binding.tvContent.setStrokeColor(BLResUtils.getColor(R.color.grey_4))
            binding.tvContent.setSolidColor(BLResUtils.getColor(R.color.transparent))
            binding.tvContent.setTextColor(BLResUtils.getColor(R.color.main_c1))
        }

    }

}
