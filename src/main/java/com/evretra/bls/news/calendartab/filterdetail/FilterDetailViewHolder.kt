/*
 * Renders one sub-category row, showing its name and setting the check view from isSelect, so
 * rebinding after a toggle updates the check.
 */
package com.evretra.bls.news.calendartab.filterdetail

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendarhome.entity.SubCat
import com.evretra.bls.news.databinding.NewsItemCalendarDatePropertyBinding

class FilterDetailViewHolder(val binding: NewsItemCalendarDatePropertyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(subCat: SubCat) {
        binding.tvItemName.text = subCat.name
        binding.vCheck.isChecked = subCat.isSelect
    }

}
